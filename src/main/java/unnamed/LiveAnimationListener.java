/*
 * Each animation frame moves the bar and then lays out the icon, title and subtitle after it, then
 * redraws the sphere on the wallpaper surface.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/**
 * 根据动画值移动 {@link LiveWallpaperService.LiveEngine} 中各区域并重绘。
 */
public final class LiveAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final LiveWallpaperService.LiveEngine engine;


    public LiveAnimationListener(LiveWallpaperService.LiveEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or the cast fails.
        engine.barRect.left = (Float) animation.getAnimatedValue();
        // Each rectangle is offset from the previous one. For example, at 3x density with
        // barRect.left 100, icon left is 136, icon right 184, title left 202 and subtitle left
        // 214.
        engine.iconRect.left = (int) (engine.barRect.left + DensityUtils.dp2px(12.0F));
        engine.iconRect.right = DensityUtils.dp2px(16.0F) + engine.iconRect.left;
        engine.titleRect.left = DensityUtils.dp2px(6.0F) + engine.iconRect.right;
        engine.subtitleRect.left = DensityUtils.dp2px(4.0F) + engine.titleRect.left;

        SurfaceHolder holder = engine.getSurfaceHolder();
        if (holder != null) {
            // lockCanvas can return null, for example when the surface is not ready, and that
            // frame is skipped.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                engine.drawSphere(canvas);
                try {
                    // Any failure while posting the frame is ignored.
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
        }
    }
}
