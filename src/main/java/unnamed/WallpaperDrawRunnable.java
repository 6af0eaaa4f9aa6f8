/*
 * Finishes one frame of a live wallpaper: run hands the locked canvas back to the surface holder,
 * then clears the engine's drawScheduled flag so the engine may schedule its next draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;

/** Posts the frame that {@link WallpaperDrawTask} drew and lets the engine draw again. */
public final class WallpaperDrawRunnable implements Runnable {
    public final ResetWallpaperService.WallpaperEngine engine;
    public final SurfaceHolder holder;
    public final Canvas canvas;

    public WallpaperDrawRunnable(ResetWallpaperService.WallpaperEngine engine, SurfaceHolder holder, Canvas canvas) {
        this.engine = engine;
        this.holder = holder;
        this.canvas = canvas;
    }

    @Override
    public void run() {
        try {
            holder.unlockCanvasAndPost(canvas);
        } catch (Exception ignored) {
        }
        // This runs after the try, so a post that throws still frees the engine to draw again.
        engine.drawScheduled = false;
    }
}
