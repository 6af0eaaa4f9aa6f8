/*
 * Carries a bitmap and its target ImageView so that tryAndShow on the listener's outer banner
 * render can be invoked later as a Runnable, passing both values unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender.BannerImageListener;

public final class BannerImageRunnable implements Runnable {

    public final BannerImageListener listener;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BannerImageRunnable(BannerImageListener listener, Bitmap bitmap, ImageView imageView) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Reaches the render through the listener's outer field, so the listener must still hold
        // that render when this runs.
        this.listener.outer.tryAndShow(this.bitmap, this.imageView);
    }
}
