/*
 * Attached to the bar's animator, it sets the engine's running flag true on start and false on
 * end. Since a cancelled animator also receives onAnimationEnd, the flag is cleared in that case
 * too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

/** Marks the wallpaper's bar animation as running while the bar slides out. */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final LiveWallpaperService.LiveEngine engine;

    public ShowAnimatorListener(LiveWallpaperService.LiveEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        engine.setAnimationRunning(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        engine.setAnimationRunning(false);
    }
}
