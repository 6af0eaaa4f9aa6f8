/*
 * Runnable that reports an ad load failure for an AdLoadTask: when run, it adds a debug entry to
 * the task's worker and then calls the task's listener with onAdFailed, skipping whichever of the
 * two is null.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailTask implements Runnable {
    public final AdLoadTask state;

    public AdFailTask(AdLoadTask adLoaderStratifyGroup) {
        this.state = adLoaderStratifyGroup;
    }

    @Override
    public final void run() {
        // Worker and listener are read from the task when run() executes, not when this runnable
        // is built, so later assignments on the task are seen.
        AdWorker adWorker = this.state.worker;
        if (adWorker != null) {
            adWorker.appendDebugLog(StringCodec.decode(""));
        }
        StringCodec.decode("");
        IAdListener listener = this.state.listener;
        if (listener != null) {
            listener.onAdFailed(StringCodec.decode(""));
        }
    }
}
