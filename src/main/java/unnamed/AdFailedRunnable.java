/*
 * Reports a failed ad load for the worker held by the config callback. With sync loading on, it
 * first passes the callback's session id to the worker's request-result handling. If a listener
 * wrapper is set, it then builds a message from the original position id and the position id and
 * passes it to the wrapper's onAdFailed.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;

public final class AdFailedRunnable implements Runnable {
    public final AdWorker.ConfigCallback callback;

    @Override
    public final void run() {
        AdWorker.ConfigCallback config = this.callback;
        if (config.worker.isSyncLoadEnabled()) {
            String logTag = config.worker.logTag;
            StringDecoder.decode("");
            config.worker.handleRequestResult(config.sessionId);
        }
        AdListenerDispatcher listenerHelper = config.worker.listenerWrapper;
        // Without a listener wrapper no failure callback is raised; only the sync-load step above
        // may run.
        if (listenerHelper != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            StringHelper2.appendWithLog(sb, config.worker.originalAdPosId, "");
            sb.append(config.worker.adPosId).append(StringDecoder.decode(""));
            listenerHelper.onAdFailed(sb.toString());
        }
    }

    public AdFailedRunnable(AdWorker.ConfigCallback configCallback) {
        this.callback = configCallback;
    }
}
