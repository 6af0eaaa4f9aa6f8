/*
 * Draws one frame of the live wallpaper's sphere onto its surface, but only for a visible, live
 * engine.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/** Redraws the live wallpaper when it becomes visible. */
public final class VisibilityRunnable implements Runnable {
    public final LiveWallpaperService.LiveEngine engine;
    public final boolean visible;

    public VisibilityRunnable(LiveWallpaperService.LiveEngine engine, boolean visible) {
        this.engine = engine;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Each early return skips the frame: the wallpaper is not visible, the engine is
        // destroyed, there is no holder yet, or the canvas could not be locked.
        if (!visible || engine.getDestroyed()) return;
        SurfaceHolder holder = engine.getSurfaceHolder();
        if (holder == null) return;
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        engine.drawSphere(canvas);
        // Any failure to post the frame is ignored, so that frame is simply not shown.
        try {
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception ignored) {
        }
    }
}
