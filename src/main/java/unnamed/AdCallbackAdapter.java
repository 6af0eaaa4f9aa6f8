/*
 * Implements every IAdListener2 callback as empty, so a subclass, such as a page's banner
 * listener, overrides only the ones it uses.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/** Ad listener whose callbacks do nothing: subclasses override the ones they need. */
public class AdCallbackAdapter implements IAdListener2 {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo info) {
    }

    /**
     * This overload and the no-argument onAdShowFailed are separate methods; overriding one leaves
     * the other doing nothing.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }
}
