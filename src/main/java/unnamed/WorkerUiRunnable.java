/*
 * Wraps an ad worker so that each run posts a new AdWorkerRunnable for that worker to the UI
 * thread through ThreadUtils, instead of running it on the calling thread.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

public final class WorkerUiRunnable implements Runnable {

    public final AdWorker worker;

    public WorkerUiRunnable(AdWorker adWorker) {
        this.worker = adWorker;
    }

    @Override
    public final void run() {
        ThreadUtils.runInUIThread(new AdWorkerRunnable(this.worker));
    }
}
