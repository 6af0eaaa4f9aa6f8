/*
 * Renders an interstitial ad from a fixed layout, giving the base feed renderer the title,
 * description, button, icon, tag, banner, click and close views it fills. When ad data arrives,
 * setNativeDate starts an endless pulsing scale on the click view, hides the close button and
 * shows a seconds countdown driven by its own timer. After three seconds a delayed
 * ViewSwapAnimator swaps the countdown view for the close button. The renderer's own countdown
 * hooks return null and do nothing.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.BaseFeedRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;

/**
 * 插屏广告渲染
 */
public class InteractionAdRender extends BaseFeedRender implements IInteractionAdRender {
    /**
     * Seconds still to show; reset to 3 on each setNativeDate and decremented by the timer's
     * ticks.
     */
    public int countdownSeconds;

    public InteractionAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.layout_common_interaction_ad_style;
    }

    @Override
    public TextView getAdTitleTV() {
        // Views are looked up by id on every call rather than cached.
        return (TextView) mAdContainer.findViewById(R.id.tv_title);
    }

    @Override
    public TextView getDesTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_desc);
    }

    @Override
    public TextView getBtnTV() {
        return (TextView) mAdContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public ImageView getIconIV() {
        return (ImageView) mAdContainer.findViewById(R.id.app_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return (ImageView) mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.fl_banner_container);
    }

    @Override
    public TextView getCountdownTV() {
        // No countdown view is given to the base renderer; the countdown is handled in
        // setNativeDate instead.
        return null;
    }

    @Override
    public ImageView getBannerIV() {
        return (ImageView) mAdContainer.findViewById(R.id.iv_banner);
    }

    @NonNull
    @Override
    public View getClickView() {
        // The clickable view is the same view that setNativeDate animates.
        return mAdContainer.findViewById(R.id.lottie_view);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.iv_close);
    }

    @Override
    public void renderCountdownTime(int countdownTime) {
    }

    @Override
    public void setNativeDate(NativeAd<?> feedAdItem) {
        // The base class binds the ad content first, before the animation and countdown are set
        // up.
        super.setNativeDate(feedAdItem);
        final ImageView lottieView = (ImageView) mAdContainer.findViewById(R.id.lottie_view);
        // Each cycle scales from 1.0 up to 1.2 and back to 1.0; with infinite repeats the pulse
        // never stops on its own.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(lottieView, "scaleX", 1.0F, 1.2F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(lottieView, "scaleY", 1.0F, 1.2F, 1.0F);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        // The duration set on the AnimatorSet applies to both child animators, so each cycle lasts
        // 1000 ms.
        scaleAnimatorSet.setDuration(1000L);
        // Called just before the animation starts.
        RenderHooks.beforeAnimationStart();
        scaleAnimatorSet.start();
        final View closeBtn = mAdContainer.findViewById(R.id.iv_close);
        closeBtn.setVisibility(View.GONE);
        // Resetting here means every new ad starts counting from 3.
        countdownSeconds = 3;
        final TextView countdownTV = (TextView) mAdContainer.findViewById(R.id.tv_countdown);
        countdownTV.setVisibility(View.VISIBLE);
        // Each tick shows the current value and then decrements it, so successive ticks read "3s",
        // "2s", "1s".
        final CountDownTimer countDownTimer = new CountDownTimer(3000L, 1000L) {
            @Override public void onFinish() {
            }
            @Override public void onTick(long millisUntilFinished) {
                countdownTV.setText(countdownSeconds + "s");
                countdownSeconds--;
            }
        };
        // Show the close button once the countdown is over
        closeBtn.postDelayed(new ViewSwapAnimator(countdownTV, closeBtn), 3000L);
        // Started after the swap is posted; both use the same 3000 ms span.
        countDownTimer.start();
    }
}
