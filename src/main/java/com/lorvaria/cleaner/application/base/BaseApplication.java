/*
 * Sets up home-key monitoring, but only in the main process, where the process name equals the
 * package name. There it creates the process-wide HomeKeyMonitor, registers its home-key broadcast
 * receiver once, turns on top-activity reporting and installs an ActivityLifecycleTracker bound to
 * that monitor. Other processes return right after super.onCreate.
 */
package com.lorvaria.cleaner.application.base;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.device.AppUtils;

import unnamed.ActivityLifecycleTracker;
import unnamed.HomeKeyMonitor;

/**
 * 基础Application类
 */
public class BaseApplication extends MultiDexApplication {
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
        // This holds an empty string until onCreate sets it from AppUtils.
        currentProcessName = AppUtils.getCurProcessName(Utils.getApp());
        if (!getPackageName().equals(currentProcessName)) {
            return; //非主进程
        }
        // Double-checked locking creates the HomeKeyMonitor once per process.
        if (HomeKeyMonitor.mInstance == null) {
            synchronized (HomeKeyMonitor.class) {
                if (HomeKeyMonitor.mInstance == null) {
                    HomeKeyMonitor.mInstance = new HomeKeyMonitor(this);
                }
            }
        }
        HomeKeyMonitor homeKeyMonitor = HomeKeyMonitor.mInstance;
        // The null check keeps the receiver from being registered a second time with the same
        // monitor.
        if (homeKeyMonitor.receiver == null) {
            HomeKeyMonitor.HomeKeyReceiver receiver = homeKeyMonitor.receiver = homeKeyMonitor.new HomeKeyReceiver();
            homeKeyMonitor.context.registerReceiver(receiver, homeKeyMonitor.filter);
        }
        homeKeyMonitor.reportTopActivity = true;
        // Each pass through onCreate registers a new tracker instance.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(BaseApplication.this, homeKeyMonitor));
    }


}
