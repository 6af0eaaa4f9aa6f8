/*
 * Sets up state needed in every process first: the static instance, CommonApp and MMKV. It then
 * stops unless it runs in the main process, whose name equals the package name. Only the main
 * process starts ARouter, the crash handler, the ad SDK with the ids from SdkIds, WxClean, the
 * privacy state and the activity callbacks. baseApplicationProxy lets other code ask whether the
 * app is in the foreground.
 */
package com.lorvaria.cleaner.application;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.application.init.BeforeLogoutHint;
import com.lorvaria.cleaner.launch.LaunchActivity;
import com.velratix.clean_wx.WxClean;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.SceneAdParams;

import unnamed.AdSdkManager;
import unnamed.AppState;
import unnamed.ColdStartOptimizer;
import unnamed.StatusBarLifecycleCallbacks;
import unnamed.CrashHandlerInitTask;
import unnamed.ForegroundTracker;
import unnamed.MmkvStore2;
import unnamed.PrivacyManager;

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
            // False until onCreate has set instance. Example: two started activities give a count
            // of 2, so the answer is true.
            return instance != null && instance.startedCount > 0;
        }
    }

    @Override
    public void onCreate() {
        instance = this;
        // CommonApp and MMKV are set up before super.onCreate and before the process check, so
        // they exist in every process of the app.
        CommonApp.getInstance().init(this);
        MMKV.initialize(this);
        super.onCreate();
        // Secondary processes return here and skip all the SDK and callback setup below.
        if (!getPackageName().equals(currentProcessName)) {
            return;
        }
        ARouter.init(this);
        new CrashHandlerInitTask(this, new Intent(this, LaunchActivity.class)).run();
        SceneAdParams.Builder adParams = SceneAdParams.builder();
        adParams.beforeLogoutHint = BeforeLogoutHint.class;
        // The three ids come from SdkIds. They are read from a system property or environment
        // variable, with defaults for any part left out.
        adParams.prdid = SdkIds.productId();
        adParams.channel = SdkIds.channel();
        adParams.wxAppId = SdkIds.wxAppId();
        AdSdkManager.init(this, adParams.build());
        WxClean.INSTANCE.init(this);
        // the privacy-gated statistics keep their events back until the agreement is accepted
        setPrivacyMode(MmkvStore2.getBool("is_first_show_privacy_dialog", true));
        // the launch times and the daily counters start anew when the app comes to the foreground
        registerActivityLifecycleCallbacks(new ForegroundTracker(new AppState()));
        // the SDK web pages get a transparent status bar with dark icons and the app's JS methods
        registerActivityLifecycleCallbacks(new StatusBarLifecycleCallbacks());
        // a cold start right after the deep boost's memory eat opens the boost result
        new ColdStartOptimizer(this).onAppCreate();
        // Hooks started here once their parts are in the build:
        //   the resident notification (NotificationChannelManager gets its system service by a hidden
        //   name, StringDecoder.decode(""), so its NotificationManager is null and posting fails):
        //   NewNotificationManager.SingletonHolder.INSTANCE.showNotification(false);
        //   QuickenReminder.getInstance().schedule();
    }

    /**
     * Privacy mode on: the statistics keep their events back; off: they send them.
     */
    public void setPrivacyMode(boolean privacyMode) {
        // Always passes true as the second argument; only the privacy flag varies.
        PrivacyManager.getInstance().updatePrivacyState(privacyMode, true);
    }
}
