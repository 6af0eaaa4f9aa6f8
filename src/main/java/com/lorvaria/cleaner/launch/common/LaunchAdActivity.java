/*
 * Shows a splash ad, choosing between two startup views from the app service's isShowVipTicket
 * flag. In the VIP ticket path, onCreate drives the view itself. It builds a first AdWorker on the
 * view's adContainer, sets state to 0 and posts an animation task, then for non-VIP users builds a
 * second AdWorker on secondAdContainer. In the other path it sets up a StartupView and calls
 * loadSplashAd. Both views get this activity as their finish callback, and onComplete finishes it.
 * After either path, onCreate sets the go-home flag, copies backToHome into StateHolder and raises
 * a stored launch count.
 */
package com.lorvaria.cleaner.launch.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.corpu.gtsdehyd.R;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.launch.view.StartupView;
import com.lorvaria.cleaner.launch.view.VipTicketStartupView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.Objects;

import unnamed.AdFlags;
import unnamed.AppServiceProvider;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.CompletionCallback;
import unnamed.EventTracker;
import unnamed.EventTracker3;
import unnamed.MmkvStore2;
import unnamed.QuickenReminder;
import unnamed.SpConfigKt;
import unnamed.SplashAdListener;
import unnamed.SplashLog;
import unnamed.StateHolder;
import unnamed.VipTicketAdListener;
import unnamed.VipTicketAnimStarter;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity implements CompletionCallback {

    public StartupView startupView = null;
    /**
     * Filled from the is_back_to_home extra by the inject call in onCreate, and false when the
     * extra is absent.
     */
    @Autowired(name = "is_back_to_home")
    public boolean backToHome;

    /**
     * Injected the same way from BACK_INDEX_FROM_HOT_TYPE, and false when that extra is absent.
     */
    @Autowired(name = "BACK_INDEX_FROM_HOT_TYPE")
    public boolean backIndexFromHotType;

    public VipTicketStartupView vipTicketStartupView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before backToHome is read near the end of onCreate, or the field would still
        // hold its default false.
        ARouter.getInstance().inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.jjc7);
        SplashLog.log("appStartLog", "LaunchAdActivity onCreate");

        EventTracker.trackEvent("\u540e\u53f0\u56de\u524d\u53f0\u5c55\u793a\u5f00\u5c4f\u5e7f\u544a");

        if (AppServiceProvider.getInstance().getAppService().isShowVipTicket()) {
            vipTicketStartupView = findViewById(R.id.jjpmfa);
            if (vipTicketStartupView != null) {
                vipTicketStartupView.setVisibility(View.VISIBLE);
                vipTicketStartupView.setFinishCallback(this);
                vipTicketStartupView.directShowAd = true;
                EventTracker.trackEvent("\u52a0\u8f7d\u542f\u52a8\u5e7f\u544a");
                EventTracker3.markStart("\u5f00\u5c4f\u52a0\u8f7d\u5230\u52a0\u8f7d\u6210\u529f");
                EventTracker3.markStart("\u5f00\u5c4f\u52a0\u8f7d\u5230\u52a0\u8f7d\u5931\u8d25");
                EventTracker3.markStart("\u5f00\u5c4f\u52a0\u8f7d\u5230\u5c55\u793a\u6210\u529f");
                vipTicketStartupView.startTime = System.currentTimeMillis();
                // -1: the splash ad has not been requested yet
                if (vipTicketStartupView.state == -1) {
                    AdWorkerParams params = new AdWorkerParams();
                    params.setBannerContainer(vipTicketStartupView.adContainer);
                    // Falls back to the reminder config only when the view has no slot yet. The
                    // pair's first element becomes the SceneAdRequest argument.
                    if (vipTicketStartupView.adSlot == null) {
                        vipTicketStartupView.adSlot = QuickenReminder.getInstance().getReminderConfig();
                    }
                    if ((Activity) vipTicketStartupView.getContext() != null) {
                        vipTicketStartupView.firstAdWorker = new AdWorker(vipTicketStartupView.getContext(),
                                new SceneAdRequest(vipTicketStartupView.adSlot.first), params,
                                new SplashAdListener(vipTicketStartupView));
                        vipTicketStartupView.firstAdWorker.oO0oo0o();
                        // Moves the view off -1, the value this block checks before building
                        // workers.
                        vipTicketStartupView.state = 0;
                        Checks.postTask(new VipTicketAnimStarter(vipTicketStartupView), true);
                    }
                    // The second worker is created only when AdFlags.isVip is false. For VIP users
                    // only a debug log is written.
                    if (!AdFlags.isVip) {
                        AdWorkerParams bottomParams = new AdWorkerParams();
                        bottomParams.setBannerContainer(vipTicketStartupView.secondAdContainer);
                        if ((Activity) vipTicketStartupView.getContext() != null) {
                            // Uses the fixed slot string 30028 rather than adSlot, with its own
                            // listener and container.
                            vipTicketStartupView.secondAdWorker = new AdWorker(vipTicketStartupView.getContext(),
                                    new SceneAdRequest("30028"), bottomParams,
                                    new VipTicketAdListener(vipTicketStartupView));
                            vipTicketStartupView.secondAdWorker.oO0oo0o();
                        }
                    } else {
                        LogUtils.d("vipLog", "\u8be5\u7528\u6237\u662fVIP\u4e0d\u5c55\u793a30028\u5e7f\u544a");
                    }
                }
            } else {
                // finish does not return from onCreate, so the flag and counter updates below
                // still run.
                finish();
            }
        } else {
            startupView = findViewById(R.id.jjpmsy);
            if (startupView != null) {
                startupView.setVisibility(View.VISIBLE);
                startupView.setFinishCallback(this);
                startupView.directShowAd = true;
                // Set to false here, while ExitLaunchAdActivity sets it to true.
                startupView.useTestSlot = false;
                startupView.loadSplashAd();
            } else {
                finish();
            }
        }

        // 标记为应该返回首页
        SpConfigKt.setGoHome(true);
        // 标记为系统热启动展示开屏广告中
        StateHolder.getInstance().isShown = backToHome;
        Utils.getApp();

        // App启动次数
        int launchCount = MmkvStore2.getInt("KEY_APP_LAUNCH_NUMBER", 0);
        Utils.getApp();
        // The pre-increment stores the value read plus one: a stored 4 becomes 5, and on the first
        // run the default 0 becomes 1.
        MmkvStore2.putInt("KEY_APP_LAUNCH_NUMBER", ++launchCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Objects.requireNonNull(StateHolder.getInstance());
        super.onResume();
        CommonUtils.setFullScreenImmersive(this);
    }

    @Override
    public void onStop() {
        Objects.requireNonNull(StateHolder.getInstance());
        super.onStop();
    }

    @Override
    public void onComplete() {
        // Reached through whichever startup view received this activity as its finish callback in
        // onCreate.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 不退出
    }

}
