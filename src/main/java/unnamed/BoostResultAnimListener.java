/*
 * Animation listener that reveals the result text of a BoostResultTextAnimView as soon as its
 * animation starts; end and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView;

public class BoostResultAnimListener implements Animation.AnimationListener {
  public final BoostResultTextAnimView view;

  public BoostResultAnimListener(BoostResultTextAnimView view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // The text is made visible at the start, not the end, so it shows for the whole animation.
    this.view.resultText.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    return;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    return;
  }
}
