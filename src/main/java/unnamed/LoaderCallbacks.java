package unnamed;

/**
 * 加载流程的回调
 */
public interface LoaderCallbacks {
    void onStart();

    boolean onCancel();

    Runnable getTask();

    void onFinish();

    void onReset();
}
