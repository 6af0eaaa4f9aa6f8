/*
 * Runnable that forwards a load-complete event to the listener held by an ad request, and does
 * nothing further when that request has no listener.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

/**
 * 通知广告加载完成的回调任务
 */
public final class AdLoadedNotifier implements Runnable {
    public final AdRequestBase adRequest;
    public final AdLoader adLoader;

    public AdLoadedNotifier(AdRequestBase adRequestBase, AdLoader adLoader) {
        this.adRequest = adRequestBase;
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adRequest;
        AdLoader adLoader = this.adLoader;
        // A null request fails fast here with a NullPointerException, before the listener field is
        // read.
        Objects.requireNonNull(adLoaderStratifyGroup);
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        // The loader is not passed on, because onAdLoaded is called with no arguments.
        IAdListener listener = adLoaderStratifyGroup.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }

    }
}
