/*
 * Posts work either to the main thread, through a Handler on the main looper, or to a single
 * background HandlerThread created on first use. Tasks on the work thread run one at a time, in
 * the order they were posted.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程工具：主线程与全局工作线程的任务投递
 */
public class ThreadUtils {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static Handler workHandler;

    private static synchronized Handler getWorkHandler() {
        // Created lazily under the class lock, so only one work thread and looper ever exist, and
        // nothing here quits that thread.
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("scenead-global-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param runNowIfInUiThread 已在主线程时是否直接执行，否则总是投递到消息队列
     */
    public static void runInUIThread(Runnable runnable, boolean runNowIfInUiThread) {
        if (runnable == null) {
            return;
        }
        if (runNowIfInUiThread && isMainThread()) {
            runnable.run();
        } else {
            // Passing false defers the task even on the main thread, so it runs after the current
            // message finishes.
            UI_HANDLER.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delay) {
        UI_HANDLER.postDelayed(runnable, delay);
    }

    public static void removeFromUiThread(Runnable runnable) {
        // Removes only the pending posts of this exact Runnable instance from the main handler.
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        getWorkHandler().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delay) {
        getWorkHandler().postDelayed(runnable, delay);
    }
}
