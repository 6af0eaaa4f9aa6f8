/*
 * Makes the result view of a CPUResultTextAnimView2 visible as soon as the listened animation
 * starts; end and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;

public class CpuTextAnimationListener implements Animation.AnimationListener {

    public final CPUResultTextAnimView2 view;

    public CpuTextAnimationListener(CPUResultTextAnimView2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shown at the start, so the view is already visible during the animation.
        this.view
                .resultView
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
