/*
 * Calls onAdShowed on the ad's current listener when run. If mAdListener is null at that moment,
 * nothing happens.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

public final class NativeAdShowRunnable implements Runnable {
    public final NativeAd ad;

    public NativeAdShowRunnable(NativeAd nativeAd) {
        this.ad = nativeAd;
    }

    @Override
    public final void run() {
        IAdListener iAdListener = this.ad.mAdListener;
        if (iAdListener != null) {
            iAdListener.onAdShowed();
        }
    }
}
