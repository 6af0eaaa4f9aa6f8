/*
 * When run, it gives the task a new StatReportListener, built from the dispatcher and the task, as
 * its error listener.
 */
package unnamed;

import java.util.Objects;

public final class DeferredDispatchRunnable implements Runnable {
    public final AdLoaderContext dispatcher;
    public final AdLoadRequester task;

    public DeferredDispatchRunnable(AdLoaderContext dispatcher, AdLoadRequester task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        AdLoaderContext dispatcher = this.dispatcher;
        AdLoadRequester task = this.task;
        // A null dispatcher throws NullPointerException here, before any listener is attached.
        Objects.requireNonNull(dispatcher);
        task.setErrorListener(new StatReportListener(dispatcher, task));
    }
}
