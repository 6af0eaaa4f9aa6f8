/*
 * Runnable that reports an ad-load failure for a request. When run, it appends a debug line to the
 * request's worker and calls the listener's onAdFailed, skipping either step if the field is null.
 * Both fields are read at run time, not at construction.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailureNotifier implements Runnable {
    public final AdRequestBase state;

    @Override
    public final void run() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.state;
        AdWorker adWorker = adLoaderStratifyGroup.worker;
        if (adWorker != null) {
            adWorker.appendDebugLog(StringDecoder.decode(""));
        }
        StringDecoder.decode("");
        IAdListener iAdListener = adLoaderStratifyGroup.listener;
        if (iAdListener != null) {
            iAdListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    public AdFailureNotifier(AdRequestBase adRequestBase) {
        this.state = adRequestBase;
    }
}
