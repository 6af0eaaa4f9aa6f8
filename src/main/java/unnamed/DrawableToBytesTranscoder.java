/*
 * Turns a decoded drawable into bytes by choosing a transcoder from the drawable's runtime type.
 * The drawable's bitmap is wrapped with the pool into a bitmap resource before it goes to the
 * bitmap transcoder. A GIF resource is handed on unchanged. Any other drawable type yields null
 * instead of throwing. The pool and both transcoders are fixed at construction, and each call
 * reuses them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Converts {@link Drawable}s to bytes: a {@link BitmapDrawable} goes through the bitmap transcoder,
 * a {@link GifDrawable} through the GIF transcoder.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(
            @NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and paired with the pool so it matches the
            // input type the bitmap transcoder takes.
            Resource<Bitmap> bitmapResource = BitmapResources.obtain(
                    ((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The double cast is unchecked at run time and reinterprets the same resource object.
            // It holds here because this branch is reached only when the drawable is a
            // GifDrawable.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Resource<?>) resource, options);
        } else {
            // Only bitmap and GIF drawables are supported.
            return null;
        }
    }
}
