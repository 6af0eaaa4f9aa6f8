/*
 * Draws the wallpaper's Lottie drawable onto the SurfaceHolder on every animator update: it locks
 * the canvas, draws, then posts.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/** Draws each frame of the wallpaper's Lottie animation onto its surface. */
public final class LottieListener implements ValueAnimator.AnimatorUpdateListener {
    public final LiveWallpaperService.LiveEngine.SurfaceViewTemplate view;
    public final SurfaceHolder holder;

    public LottieListener(LiveWallpaperService.LiveEngine.SurfaceViewTemplate view, SurfaceHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Skips the frame when there is no holder or no drawable yet.
        if (holder == null || view.getLottieDrawable() == null) return;
        Canvas canvas = holder.lockCanvas();
        // lockCanvas can return null when the surface is not available; the frame is then dropped.
        if (canvas == null) return;
        view.getLottieDrawable().draw(canvas);
        try {
            // An exception from posting is swallowed, so one bad frame doesn't stop the animation;
            // the next update draws again.
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception ignored) {
        }
    }
}
