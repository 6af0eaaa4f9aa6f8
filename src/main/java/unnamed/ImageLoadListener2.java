/*
 * Callback for a finished image load, receiving the bitmap, its ImageViewWrapper target and the
 * load source.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener2 {

    void onLoadingComplete(Bitmap loadedBitmap, ImageViewWrapper view, LoadedFrom from);

}
