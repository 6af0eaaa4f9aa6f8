/*
 * Declares a callback that applies a scale and a scale factor to an ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageScaler {
    /**
     * 高级版的移动缩放
     */
    void applyZoom(ImageView view, float scale, float scaleFactor);
}
