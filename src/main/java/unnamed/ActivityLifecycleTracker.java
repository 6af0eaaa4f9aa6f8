/*
 * Counts started activities to tell when the app goes to the background and comes back, and on a
 * qualifying return it routes to the launch ad screen. onActivityStopped stamps
 * application.startTime when the count falls to zero. onActivityStarted checks that time and a
 * stored last-shown time when the count climbs back to one. onActivityCreated sets the shared
 * shown-state flag and pushes matching activities onto the shared ActivityStackManager stack. The
 * count stays correct only if each start is matched by a stop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.application.base.BaseApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.velratix.clean_wx.global.IGlobalConsts;
import com.xmiles.tool.utils.permission.PermissionGuideActivity;

import java.util.Objects;
import java.util.Stack;

/**
 * 跟踪Activity生命周期，在应用从后台回到前台时决定是否展示开屏广告。
 * Activities are matched by their full class name (getLocalClassName drops the package's own
 * prefix, which the names below carry).
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared monitor whose reportTopActivity flag is set at the end of onActivityStarted, but only
     * when none of its early returns is taken.
     */
    public final HomeKeyMonitor launchState;
    /**
     * Holds the shared startedCount and startTime fields that the start and stop callbacks update.
     */
    public final BaseApplication application;

    public ActivityLifecycleTracker(BaseApplication application, HomeKeyMonitor launchState) {
        this.application = application;
        this.launchState = launchState;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The full class name, package included, is what all the later equals and contains tests
        // run against.
        String localClassName = activity.getClass().getName();

        ActivityShownState y = ActivityShownState.getInstance();
        if (!TextUtils.isEmpty(localClassName)) {
            // Exact matches only: the flag is set when the name equals one of the decoded names,
            // and nothing in this class ever clears it.
            if (localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))
                || localClassName.equals(EncodedStrings.decode(""))) {
                y.activityShown = true;
            }

        }

        // A substring test, so a class is pushed whenever any of these three prefixes appears
        // anywhere in its name.
        if (localClassName.contains("com.lorvaria") ||
                localClassName.contains("com.oppo") ||
                localClassName.contains("com.xmiles")) {
            ActivityStackManager stackManager = ActivityStackManager.getInstance();
            Objects.requireNonNull(stackManager);
            // The stack is created lazily on the first push, so a null stack here is normal rather
            // than an error.
            if (stackManager.activityStack == null) {
                stackManager.activityStack = new Stack<>();
            }
            stackManager.activityStack.push(activity);
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        // Counts up on every start, so moving between two visible activities briefly takes the
        // count to 2 before the matching stop brings it back.
        application.startedCount++;
        LogUtils.d("Rafe", "当前activity:" + activity.getClass().getName());
        // A value of exactly 1 means no activity was started before this one, so the app has just
        // come to the foreground.
        if (application.startedCount == 1) {//表示当前应用在前台
            Objects.requireNonNull(BackgroundTracker.getInstance());
            Objects.requireNonNull(ActivityStackManager.getInstance());
            ActivityStackManager.inForeground = true;
            // These activities never trigger the ad. Because && binds tighter than ||, only the
            // HomeActivity check also requires BaseApplication.initialized; every other entry
            // matches on its name alone.
            if (
                    activity.getClass().getName().contains("net.keep") ||
                            activity.getClass().getName().contains("com.abcde.xmoss") ||
                            activity.getClass().getName().contains("com.xm.ark.lockscreen") ||
                            activity.getClass().getName().contains("com.abcde.english") ||
                            activity.getClass().getName().contains("gggg.superlative.bbbb") ||
                            activity.getClass().getName().contains("com.abcde.something") ||
                            activity.getClass().getName().contains("com.abcde.something") ||
                            activity.getClass().getName().contains("com.fanjun.keeplive.activity") ||
                            activity.getClass().getName().contains("androidx.app.LSActivity") ||
                            activity.getClass().getName().contains("SuperLativeDSActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.launch.common.CleanerADStartActivity") ||
                            activity.getClass().getName().contains("org.job.state") ||
                            activity.getClass().getName().contains("cn.song.search.ui.activity.SongGuideInstallActivity") ||
                            activity.getClass().getName().contains("cn.song.search.ui.activity") ||
                            activity.getClass().getName().contains("gggg.superlative.bbbb.E") ||
                            activity.getClass().getName().contains(".cleaner.oa") ||
                            activity.getClass().getName().contains("ChargeActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.widget.wallpaper.WallpaperAnimActivity") ||
                            activity.getClass().getName().contains("com.kwad.sdk.api.proxy.app.KsRewardVideoActivity") ||
                            activity.getClass().getName().contains("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.base.web.OnlineCustomerServiceWebViewActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity") ||
                            activity.getClass().getName().contains("com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity") ||
                            activity.getClass().getName().contains(HomeActivity.class.getCanonicalName()) && BaseApplication.initialized
            ) {
                Objects.requireNonNull(BackgroundTracker.getInstance());
                return;
            }

            boolean isHome = activity.getClass().getName().contains("com.lorvaria.cleaner.home.HomeActivity");
            // The guide flag is used once: Home consumes it and skips the ad, and the next return
            // to the foreground is checked normally.
            if (isHome && IGlobalConsts.IS_SHOW_GUIDE_OPEN_PERMISSIONS_ACTIVITY) {
                IGlobalConsts.IS_SHOW_GUIDE_OPEN_PERMISSIONS_ACTIVITY = false;
                return;
            }

            // While this global gate is set, no return to the foreground shows the ad.
            if (ForegroundAdGate.blocked) {
                return;
            }

            // When HomeActivity comes up while the splash screen is still launching, no second
            // splash is started.
            if (isHome && CleanerADStartActivity.launching) {
                Objects.requireNonNull(BackgroundTracker.getInstance());
                return;
            }

            // Only activities in the app's own package prefix can trigger the ad; other foreground
            // activities fall through without one.
            if (activity.getClass().getName().contains("com.lorvaria")) {
                System.currentTimeMillis();
                Objects.requireNonNull(application);
                // A one-shot skip: the flag is cleared as it is read, so only the next qualifying
                // return is skipped.
                if (BackgroundTracker.getInstance().skipNextSplash) {
                    BackgroundTracker.getInstance().skipNextSplash = false;
                    Objects.requireNonNull(BackgroundTracker.getInstance());
                    return;
                }

                //展示开屏广告，间隔时间大于1分钟，大于10秒钟
                if (application.startTime != -1) {
                    // A missing key gives 0, so the one-minute test always passes until a
                    // timestamp is stored.
                    long lastShownTime = MmkvPrefs.getLong("SPLASH_AD_SHOWN_TIMESTAMP_20", 0L);
                    // Both limits must hold. Example: ad last shown 90 s ago and app backgrounded
                    // 12 s ago gives navigation; backgrounded only 8 s ago logs the line below and
                    // shows nothing.
                    if (System.currentTimeMillis() - lastShownTime > 60 * 1000) {//距上次展示时间超过1分钟
                        if (System.currentTimeMillis() - application.startTime >= 10 * 1000) {//退至后台超过10秒
                            // In review mode the check still runs, but it only logs and never
                            // navigates.
                            if (AppPrefs.isReviewMode(CommonApp.getInstance().getContext())) {
                                com.lorvaria.base.utils.LogUtils.log(BaseApplication.TAG, "审核模式，不触发后台回前台广告");
                                Objects.requireNonNull(BackgroundTracker.getInstance());
                            } else {
                                com.lorvaria.base.utils.LogUtils.log(BaseApplication.TAG, "===触发后台回前台展示开屏广告===");
                                // is_back_to_home tells the launch screen whether Home was the
                                // activity returning; BACK_INDEX_FROM_HOT_TYPE marks this as a
                                // return from the background rather than a cold start.
                                ARouter.getInstance().build("/launch/LaunchAdActivity").withBoolean("is_back_to_home", isHome).withBoolean("BACK_INDEX_FROM_HOT_TYPE", true).navigation();
                            }
                        } else {
                            LogUtils.d(BaseApplication.TAG, "退至后台时间:" + application.startTime + ",距上次退至后台时间小于10秒，不显示开屏");
                        }
                    } else {
                        LogUtils.d(BaseApplication.TAG, "上次展示时间:" + lastShownTime + ",距上次展示开屏小于1分钟，不显示开屏");
                    }

                }
            }
        } else {
            // A count above 1 means the app was already in the foreground, so no ad logic runs.
            Objects.requireNonNull(BackgroundTracker.getInstance());
        }
        // Reached after the foreground branch completes without an early return, and on every
        // start where the count is not 1.
        launchState.reportTopActivity = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Objects.requireNonNull(ActivityStackManager.getInstance());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Mirrors the increment in onActivityStarted; zero means no activity is visible.
        application.startedCount--;
        if (application.startedCount == 0) {//表示当前应用退到后台
            // Set on every move to the background, even for the excluded pages below, so the
            // 10-second check in onActivityStarted always measures from here.
            application.startTime = System.currentTimeMillis();
            BackgroundTracker backgroundTracker = BackgroundTracker.getInstance();
            Objects.requireNonNull(backgroundTracker);
            // 这些页面退到后台时不记录后台时间
            boolean excluded = activity instanceof PermissionGuideActivity
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().equals("com.lorvaria.cleaner.widget.notification.NotificationTaskAffinityTransitionActivity")
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""))
                    || activity.getClass().getName().contains(EncodedStrings.decode(""));
            // Excluded pages only skip updating lastBackgroundTime; inForeground is still cleared
            // below for every page.
            if (excluded) {
                com.lorvaria.base.utils.LogUtils.log(EncodedStrings.decode(""),
                        EncodedStrings.decode("") + activity.getClass().getSimpleName());
            } else {
                backgroundTracker.lastBackgroundTime = System.currentTimeMillis();
                com.lorvaria.base.utils.LogUtils.log(EncodedStrings.decode(""),
                        EncodedStrings.decode("") + backgroundTracker.lastBackgroundTime);
            }
            Objects.requireNonNull(ActivityStackManager.getInstance());
            // Cleared on every transition to zero, whether or not the page was excluded.
            ActivityStackManager.inForeground = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
