/*
 * Base for long-running tasks whose subclasses implement execute, returning success as a boolean,
 * and may override the empty onStart, cancel and onFinish hooks. Listener2 declares start, finish,
 * cancel and error callbacks, and the public listeners list holds them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 异步任务基类
 */
public abstract class AsyncTaskBase implements Cloneable{

    /**
     * 任务结果返回监听
     */
    public interface Listener2 {

        /**
         * 任务开始之前调用
         */
        void onStart(AsyncTaskBase task);

        /**
         * 当前任务处理完成
         */
        void onFinish(AsyncTaskBase task);

        /**
         * 当前任务取消
         */
        void onCancel(AsyncTaskBase task);

        /**
         * 当前任务有错误
         */
        void onError(AsyncTaskBase task);

    }


    // 监听器列表
    public ArrayList<Listener2> listeners = null;

    /**
     * 执行耗时任务
     */
    public abstract boolean execute();

    public void onStart() {}
    public void cancel() {}

    public void onFinish() {

    }

    @Override
    public AsyncTaskBase clone() {
        try {
            // super.clone copies fields shallowly, so the listeners reference would point at the
            // original's list until it is replaced below.
            AsyncTaskBase task = (AsyncTaskBase) super.clone();
            // 避免多个clone实例使用同一个listeners列表
            if (this.listeners != null) {
                // Only the list is new; the listener objects are shared between original and copy.
                // A null list stays null in the copy.
                task.listeners = new ArrayList<Listener2>();
                for (Listener2 listener : this.listeners) {
                    task.listeners.add(listener);
                }
            }

            return task;
        } catch (CloneNotSupportedException e) {
            // Cannot occur because the class implements Cloneable, so the checked exception
            // becomes an error.
            throw new AssertionError();
        }
    }
}
