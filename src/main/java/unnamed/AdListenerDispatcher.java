/*
 * Fans each ad lifecycle callback out to an optional primary listener first and then to each
 * non-null entry of a listener list, in list order. Callbacks declared only on IAdListener2, the
 * extra reward and stimulate failure events, reach only the listeners that implement IAdListener2;
 * the rest are passed over without error. The list reference given to the constructor is stored as
 * is, so later changes the caller makes to that list change who hears later events.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

public class AdListenerDispatcher implements IAdListener2 {

    /**
     * Notified before any list entry; null means only the list is notified. Public and non-final,
     * so it can be swapped between events.
     */
    public IAdListener primaryListener;

    /**
     * May be null, in which case only the primary listener is notified; null entries inside the
     * list are skipped.
     */
    public final List<IAdListener> listeners;


    public AdListenerDispatcher(IAdListener primaryListener, List<IAdListener> adListeners) {
        this.primaryListener = primaryListener;
        this.listeners = adListeners;
    }

    /**
     * Same two-stage pattern as the other callbacks: a null primary or a null list only skips that
     * stage and never stops the other.
     */
    @Override
    public void onAdClicked() {
        if (this.primaryListener != null) {
            this.primaryListener.onAdClicked();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        throw null;
    }

    @Override
    public void onAdFailed(String reason) {
        throw null;
    }

    @Override

    public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
        // The cast is guarded by instanceof, so a primary listener that only implements
        // IAdListener is simply not told about extra rewards.
        if (primaryListener != null && primaryListener instanceof IAdListener2) {
            ((IAdListener2) primaryListener).onAdExtraReward(rewardInfo);
        }
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null && adListener instanceof IAdListener2) {
                    ((IAdListener2) adListener).onAdExtraReward(rewardInfo);
                }
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        // With no error detail available, a default ErrorInfo with code -500 and an empty message
        // is built and passed to the detailed overload.
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setCode(-500);
        errorInfo.setMessage("");
        onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        throw null;
    }

    @Override
    public void onRewardFinish() {
        if (this.primaryListener != null) {
            this.primaryListener.onRewardFinish();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onRewardFinish();
                }
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (this.primaryListener != null) {
            this.primaryListener.onSkippedVideo();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }
    }

    /**
     * Like onAdExtraReward, this event reaches only listeners implementing IAdListener2; other
     * list entries are skipped while the loop continues.
     */
    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        if (primaryListener != null && primaryListener instanceof IAdListener2) {
            ((IAdListener2) primaryListener).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener adListener : listeners) {
                if (adListener != null && adListener instanceof IAdListener2) {
                    ((IAdListener2) adListener).onStimulateFail(errorInfo);
                }
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (this.primaryListener != null) {
            this.primaryListener.onStimulateSuccess();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (this.primaryListener != null) {
            this.primaryListener.onVideoFinish();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }
    }

    @Override
    public void onAdShowed() {
        if (this.primaryListener != null) {
            this.primaryListener.onAdShowed();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (this.primaryListener != null) {
            this.primaryListener.onAdClosed();
        }
        if (this.listeners != null) {
            for (IAdListener adListener : this.listeners) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        }
    }
}
