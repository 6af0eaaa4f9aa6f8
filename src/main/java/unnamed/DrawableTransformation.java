/*
 * Applies a Bitmap transformation to a Drawable. It converts the drawable to a bitmap using the
 * Glide bitmap pool, transforms that bitmap and wraps the result back as a drawable resource.
 * Equality, hashing and the disk cache key all delegate to the wrapped transformation. Two
 * wrappers around equal transformations therefore share cache entries even when isRequired
 * differs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    /**
     * When false, a drawable that cannot be converted passes through unchanged; when true, the
     * conversion failure throws.
     */
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        bitmapTransformation = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth,
                                        int outHeight) {
        BitmapPool pool = Glide.get(context).bitmapPool;
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(pool, drawable, outWidth, outHeight);
        // A null bitmap resource means the drawable could not be converted to a bitmap.
        if (bitmapResource != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
            // If the transformation returned its input unchanged, the converted bitmap is recycled
            // and the original drawable resource is returned. Otherwise the new bitmap is wrapped
            // lazily as a drawable.
            if (!transformed.equals(bitmapResource)) {
                return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), transformed);
            } else {
                transformed.recycle();
                return resource;
            }
        } else if (!isRequired) {
            return resource;
        } else {
            throw new IllegalArgumentException(
                    "Unable to convert " + drawable + " to a Bitmap");
        }
    }
}
