package unnamed;

public final class ResumeTask implements Runnable {
    public final AdLoaderController target;

    public final AdRequestController request;

    public ResumeTask(AdLoaderController adLoaderController) {
        this.target = adLoaderController;
        this.request = null;
    }

    public ResumeTask(AdRequestController controller) {
        this.target = null;
        this.request = controller;
    }

    @Override
    public final void run() {
        if (request != null) {
            request.task.shouldRefresh = true;
            request.requestWithEcpm();
            return;
        }
        this.target.worker.shouldRefresh = true;
        StringCodec.decode("");
        this.target.reportEcpm();
    }
}
