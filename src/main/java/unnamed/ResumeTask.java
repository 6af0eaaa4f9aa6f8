/*
 * Runnable that marks a controller's worker for refresh and then calls the controller's
 * reportEcpm.
 */
package unnamed;

public final class ResumeTask implements Runnable {
    public final AdLoaderController target;

    public ResumeTask(AdLoaderController adLoaderController) {
        this.target = adLoaderController;
    }

    @Override
    public final void run() {
        // The refresh flag is set before reportEcpm runs, so the report sees the worker already
        // marked.
        this.target.worker.shouldRefresh = true;
        StringCodec.decode("");
        this.target.reportEcpm();
    }
}
