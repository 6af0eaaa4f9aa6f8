/*
 * Tells the ad's listener that showing failed. An IAdListener2 receives the ErrorInfo, a plain
 * IAdListener gets the call without it, and a null listener gets nothing. The listener is read
 * when the task runs, not when it is built.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class NativeAdShowFailedRunnable implements Runnable {
    public final NativeAd ad;
    public final ErrorInfo error;

    public NativeAdShowFailedRunnable(NativeAd nativeAd, ErrorInfo error) {
        this.ad = nativeAd;
        this.error = error;
    }

    @Override
    public final void run() {
        IAdListener iAdListener = this.ad.mAdListener;
        // The IAdListener2 check must come first, since it is also an IAdListener and would
        // otherwise miss the error details.
        if (iAdListener instanceof IAdListener2) {
            ((IAdListener2) iAdListener).onAdShowFailed(error);
        } else if (iAdListener != null) {
            iAdListener.onAdShowFailed();
        }
    }
}
