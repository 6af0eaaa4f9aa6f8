/*
 * Drives a horizontal slide of a live wallpaper's bar. On each animation frame the bar's left edge
 * moves to the animated value, and the icon, title and subtitle edges are laid out from it. The
 * engine's surface is then redrawn. Only left edges and the icon's right edge change here.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

public final class LiveEngineRectUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LiveWallpaperService.LiveEngine engine;

    public LiveEngineRectUpdater(LiveWallpaperService.LiveEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LiveWallpaperService.LiveEngine liveEngine = this.engine;
        // The animator must produce float values; any other type makes this cast throw.
        liveEngine.barRect.left = (float) animation.getAnimatedValue();
        // The icon starts 12 dp right of the bar and is 16 dp wide. The title starts 6 dp after
        // the icon, and the subtitle 4 dp further right. Example: at 2 px per dp with a bar left
        // of 100, the edges are 124, 156, 168 and 176.
        liveEngine.iconRect.left = (int) (liveEngine.barRect.left + DensityUtils.dpToPx(12));
        liveEngine.iconRect.right = liveEngine.iconRect.left + DensityUtils.dpToPx(16);
        liveEngine.titleRect.left = liveEngine.iconRect.right + DensityUtils.dpToPx(6);
        liveEngine.subtitleRect.left = liveEngine.titleRect.left + DensityUtils.dpToPx(4);

        SurfaceHolder surfaceHolder = liveEngine.getSurfaceHolder();
        if (surfaceHolder != null) {
            // lockCanvas can return null when the surface is not ready, and then this frame is
            // skipped.
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                liveEngine.drawSphere(canvas);
                try {
                    // Any exception while posting is swallowed, so a failed post skips only this
                    // frame and does not end the animation.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
