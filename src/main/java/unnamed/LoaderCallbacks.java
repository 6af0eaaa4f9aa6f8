/*
 * Hooks that control a load task and report whether it is running.
 */
package unnamed;

/**
 * 加载流程的回调
 */
public interface LoaderCallbacks {
    void onStart();

    void onCancel();

    Runnable getTask();

    void onFinish();

    boolean isRunning();
}
