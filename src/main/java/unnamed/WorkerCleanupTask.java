/*
 * Tears down an AdWorker. It marks the worker destroyed, drops the primary listener reference,
 * decides whether the current loader may be destroyed, and then clears the worker's context and
 * params. The current loader survives only when the worker has a vAdPosId and the loader has not
 * transferred its show and is a cache loader or a vAdPosId request. Whenever a current loader
 * exists and those conditions do not hold, it is destroyed.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Objects;

/**
 * 释放资源的任务
 */
public final class WorkerCleanupTask implements Runnable {

    public final AdWorker worker;

    public WorkerCleanupTask(AdWorker worker) {
        this.worker = worker;
    }

    /**
     * 释放资源
     */
    @Override
    public final void run() {
        boolean shouldDestroy;
        AdWorker worker = this.worker;
        // Fails fast with a NullPointerException before any worker state is changed.
        Objects.requireNonNull(worker);
        StringHelper2.appendLoggedString("", new StringBuilder().append(worker));
        worker.destroyedFlag.set(true);
        if (worker.listenerWrapper != null) {
            // 去除引用
            worker.listenerWrapper.primaryListener = null;
        }
        AdLoader currentLoader = worker.getCurrentLoader();
        if (currentLoader != null) {
            // A worker without a vAdPosId always destroys its loader.
            if (worker.vAdPosId == null) {
                shouldDestroy = true;
            } else {
                AdLoader currentLoader2 = worker.getCurrentLoader();
                // A null result from the second lookup, or a loader that already transferred its
                // show, falls through to destruction.
                if (currentLoader2 != null && !currentLoader2.isHasTransferShow()) {
                    if (currentLoader2.isCache()) {
                        StringDecoder.decode("");
                        StringHelper2.appendLoggedString("", new StringBuilder().append(currentLoader2));
                        shouldDestroy = false;
                    } else if (currentLoader2.isVADPosIdRequest()) {
                        StringDecoder.decode("");
                        StringHelper2.appendLoggedString("", new StringBuilder().append(currentLoader2));
                        shouldDestroy = false;
                    } else {
                        shouldDestroy = true;
                    }
                } else {
                    shouldDestroy = true;
                }
            }
            if (!shouldDestroy) {
                StringHelper2.appendLoggedString("", new StringBuilder().append(worker));
            } else {
                String message = String.valueOf(worker) + StringDecoder.decode("") + String.valueOf(currentLoader);
                Object parentAdLoaderStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                currentLoader.destroy();
            }
        }
        // Context and params are cleared whether or not the loader was destroyed.
        worker.context = null;
        worker.params = null;
    }
}
