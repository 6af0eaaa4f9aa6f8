/*
 * Clears the animation view's background once its Lottie composition has finished loading, so any
 * background set before loading is removed.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.home.HomeActivity;

public class BackgroundClearer implements LottieOnCompositionLoadedListener {
    public final SecurityLottieAnimationView view;

    public BackgroundClearer(HomeActivity homeActivity, SecurityLottieAnimationView securityLottieAnimationView) {
        this.view = securityLottieAnimationView;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        // Passing null removes the background drawable entirely rather than replacing it.
        this.view.setBackground(null);
    }
}
