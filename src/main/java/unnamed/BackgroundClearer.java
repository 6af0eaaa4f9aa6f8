package unnamed;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.home.HomeActivity;

public class BackgroundClearer implements ViewListener {
    public final SecurityLottieAnimationView view;

    public BackgroundClearer(HomeActivity homeActivity, SecurityLottieAnimationView securityLottieAnimationView) {
        this.view = securityLottieAnimationView;
    }

    @Override
    public void onCompositionLoaded(o0oooO0O composition) {
        this.view.setBackground(null);
    }
}
