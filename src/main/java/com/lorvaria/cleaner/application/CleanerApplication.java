package com.lorvaria.cleaner.application;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.launch.LaunchActivity;
import com.lorvaria.cleaner.widget.notification.NewNotificationManager;
import com.tencent.mmkv.MMKV;
import com.velratix.clean_wx.WxClean;

import unnamed.ColdStartOptimizer;
import unnamed.CrashHandlerInitTask;
import unnamed.MmkvStore2;
import unnamed.PrivacyManager;
import unnamed.QuickenReminder;

/**
 * The application named in the manifest. Starts what the app needs in its main process.
 */
public class CleanerApplication extends BaseApplication {

    public static CleanerApplication instance;

    /**
     * Answers for the application as a whole: it is in the foreground while one of its activities
     * is started (the started count that ActivityLifecycleTracker keeps).
     */
    public static final BaseApplicationProxy baseApplicationProxy = new BaseApplicationProxy();

    public static final class BaseApplicationProxy {
        public boolean isForeground() {
            return instance != null && instance.startedCount > 0;
        }
    }

    @Override
    public void onCreate() {
        instance = this;
        MMKV.initialize(this);
        super.onCreate();
        if (!getPackageName().equals(currentProcessName)) {
            return;
        }
        ARouter.init(this);
        new CrashHandlerInitTask(this, new Intent(this, LaunchActivity.class)).run();
        // Statistics stay restricted until the privacy agreement is accepted (PrivacyAgreedTask).
        setPrivacyMode(MmkvStore2.getBool("is_first_show_privacy_dialog", true));
        WxClean.INSTANCE.init(this);
        NewNotificationManager.SingletonHolder.INSTANCE.showNotification(false);
        QuickenReminder.getInstance().schedule();
        new ColdStartOptimizer(this).onAppCreate();
        initialized = true;
    }

    /**
     * Privacy mode on: the statistics keep their events back; off: they send them.
     */
    public void setPrivacyMode(boolean privacyMode) {
        PrivacyManager.getInstance().updatePrivacyState(privacyMode, true);
    }
}
