/*
 * Runnable that forwards a click to the native ad's listener, read at run time; nothing happens
 * when no listener is set.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

public final class NativeAdClickRunnable implements Runnable {
    public final NativeAd ad;

    public NativeAdClickRunnable(NativeAd nativeAd) {
        this.ad = nativeAd;
    }

    @Override
    public final void run() {
        IAdListener iAdListener = this.ad.mAdListener;
        if (iAdListener != null) {
            iAdListener.onAdClicked();
        }
    }
}
