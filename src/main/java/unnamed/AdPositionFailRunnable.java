/*
 * Reports a failed ad position when run: it appends the position name to the worker's debug log
 * and, when a listener dispatcher is set, forwards a failure message built from that name.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;

public final class AdPositionFailRunnable implements Runnable {
    public final AdWorker.ConfigCallback adWorkerCallback;
    public final PositionConfigBean positionConfig;

    public AdPositionFailRunnable(AdWorker.ConfigCallback callback, PositionConfigBean bean) {
        this.adWorkerCallback = callback;
        this.positionConfig = bean;
    }

    @Override
    public final void run() {
        AdWorker.ConfigCallback configCallback = this.adWorkerCallback;
        PositionConfigBean positionConfigBean = this.positionConfig;
        configCallback.worker.appendDebugLog(positionConfigBean.getAdPosName());
        AdListenerDispatcher adLoaderWrapper = configCallback.worker.listenerWrapper;
        // The worker may have no dispatcher; then only the debug log entry is written.
        if (adLoaderWrapper != null) {
            adLoaderWrapper.onAdFailed(positionConfigBean.getAdPosName() + StringDecoder.decode(""));
        }
    }
}
