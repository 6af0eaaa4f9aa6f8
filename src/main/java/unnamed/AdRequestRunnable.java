/*
 * Sets shouldRefresh on the controller's task before calling requestWithEcpm, so the flag is
 * already set when that request runs.
 */
package unnamed;

/**
 * 等待竞价的时间到了：带着已有的竞价结果请求瀑布流配置
 */
public final class AdRequestRunnable implements Runnable {
    public final AdRequestController controller;

    public AdRequestRunnable(AdRequestController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.task.shouldRefresh = true;
        this.controller.requestWithEcpm();
    }
}
