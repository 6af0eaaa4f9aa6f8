/*
 * An image target for Universal Image Loader that has no view behind it. It holds a URI, a target
 * size and a scale type, and reports width, height and scale from them. It accepts any bitmap or
 * drawable but displays nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public class ImageAwareWrapper implements ImageViewWrapper {

    public final Size2 imageSize;
    public final String imageUri;
    public final ViewScaleType scaleType;

    public ImageAwareWrapper(String imageUri, Size2 imageSize, ViewScaleType scaleType) {
        // Only scaleType is checked; a null imageSize makes getWidth and getHeight throw later.
        if (scaleType == null) {
            throw new IllegalArgumentException("scaleType must not be null");
        }
        this.imageUri = imageUri;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
    }

    @Override
    public int getHeight() {
        return imageSize.height;
    }

    @Override
    public boolean isCollected() {
        return false;
    }

    @Override
    public int getId() {
        // Wrappers with the same non-empty URI share an id. With an empty or null URI the id falls
        // back to this object's identity hash, so each such wrapper gets its own id.
        return TextUtils.isEmpty(imageUri) ? hashCode() : imageUri.hashCode();
    }

    @Override
    public ViewScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public int getWidth() {
        return imageSize.width;
    }


    @Override
    public View getWrappedView() {
        return null;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        // The image is reported as set even though it is dropped.
        return true;
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        return true;
    }
}
