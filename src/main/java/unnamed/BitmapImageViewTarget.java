/*
 * Image target that shows a loaded resource in the ImageView given to the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * image target
 *
 */
public class BitmapImageViewTarget extends ViewTarget {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Object resource) {
        // A resource that is not a Bitmap, or a held view that is not an ImageView, throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap)resource;
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(bitmap);
    }
}
