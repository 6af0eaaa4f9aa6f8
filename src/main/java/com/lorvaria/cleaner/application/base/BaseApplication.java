package com.lorvaria.cleaner.application.base;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.device.AppUtils;

import unnamed.ActivityLifecycleTracker;
import unnamed.HomeKeyMonitor;
import unnamed.StateHolder;

/**
 * 基础Application类
 */
public class BaseApplication extends MultiDexApplication {
    /**
     * Holds HomeKeyMonitor's simple name, not this class's.
     */
    public static final String TAG = HomeKeyMonitor.class.getSimpleName();
    public static boolean initialized = false;
    public int startedCount;
    public long startTime;

    public BaseApplication() {
        System.currentTimeMillis();
        startTime = -1;
    }

    public String currentProcessName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        currentProcessName = AppUtils.getCurProcessName(Utils.getApp());
        // Everything below runs only in the process named after the package.
        if (!getPackageName().equals(currentProcessName)) {
            return; //非主进程
        }
        // Double-checked locking creates the StateHolder once per process.
        if (StateHolder.instance == null) {
            synchronized (StateHolder.class) {
                if (StateHolder.instance == null) {
                    StateHolder.instance = new StateHolder(this);
                }
            }
        }
        StateHolder stateHolder = StateHolder.instance;
        // The receiver field guards against registering the same receiver twice.
        if (stateHolder.receiver == null) {
            StateHolder.StateReceiver receiver = stateHolder.receiver = stateHolder.new StateReceiver();
            stateHolder.context.registerReceiver(receiver, stateHolder.intentFilter);
        }
        stateHolder.paused = false;
        // A new tracker is registered on every pass through onCreate.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(BaseApplication.this, stateHolder));
    }


}
