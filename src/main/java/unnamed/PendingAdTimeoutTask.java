package unnamed;

import com.xm.ark.adcore.core.AdWorker;


public final class PendingAdTimeoutTask implements Runnable {
    public final AdWorker worker;

    public PendingAdTimeoutTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        AdWorker adWorker = this.worker;
        adWorker.requesting.compareAndSet(true, false);
    }
}
