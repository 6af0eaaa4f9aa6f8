/*
 * A splash-screen view that loads one startup ad through an AdWorker, records each step of the
 * ad's life in the State constants and reports completion through a one-shot callback.
 * loadSplashAd builds the worker only while state is NO_INIT and no worker exists yet, resolves
 * the ad slot, sets LOADING and posts a LoadAdRunnable. The SDK callbacks then move state and call
 * finish on close, video end or show failure, and on load success or failure only when
 * directShowAd is set. finish removes the posted finishRunnable, stops the loading animation,
 * calls cancelAd and then calls and clears the callback.
 */
package com.lorvaria.cleaner.launch.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.corpu.gtsdehyd.R;
import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdCallbackAdapter;
import unnamed.AdSdkManager;
import unnamed.Checks;
import unnamed.CompletionCallback;
import unnamed.EventTracker;
import unnamed.FinishRunnable;
import unnamed.LoadAdRunnable;
import unnamed.MmkvPrefs;
import unnamed.QuickenReminder;
import unnamed.SplashLog;
import unnamed.StringHelper2;

public class StartupView extends RelativeLayout {
    /**
     * 当前的状态
     */
    @State
    public volatile int state = State.NO_INIT;

    /**
     * 是否直接在当前组件中开始显示广告，默认是隐藏。
     */
    public volatile boolean directShowAd = false;

    /**
     * Called by finish and then set to null, so a second finish does not call it again unless
     * setFinishCallback is called again.
     */
    public CompletionCallback finishCallback;

    public FrameLayout bannerContainer;

    public AdWorker adWorker;

    public ObjectAnimator animator;
    public TextView loadingText;
    public ProgressBar progressBar;
    public long startTime;
    /**
     * Resolved in loadSplashAd only if still null, so a pair set beforehand wins; only first is
     * passed to SceneAdRequest here.
     */
    public Pair<String, Integer> adSlot = null;
    /**
     * finish removes this runnable from the Checks queue, so it cannot run after finish has
     * already run.
     */
    public Runnable finishRunnable = new FinishRunnable(this);
    public long lastShowTime;
    /**
     * When true and adSlot is unset, loadSplashAd uses the fixed pair ("30035", 15) instead of the
     * QuickenReminder config.
     */
    public boolean useTestSlot = false;

    public StartupView(Context context) {
        super(context);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void cancelAd() {
        // A null worker makes this a no-op; ooOOooOo runs only when o0OO0000 returns false.
        if (adWorker != null && !adWorker.o0OO0000()) {
            adWorker.ooOOooOo();
        }
    }

    public void loadSplashAd() {
        // Each SplashLog.start label is closed by a SplashLog.end in onAdLoaded, onAdFailed or
        // onAdShowed, and startTime feeds the cost logged in onAdLoaded.
        EventTracker.trackPenguinCommon("加载启动广告");
        SplashLog.start("开屏加载到加载成功");
        SplashLog.start("开屏加载到加载失败");
        SplashLog.start("开屏加载到展示成功");
        startTime = System.currentTimeMillis();
        // 仅在尚未初始化时创建广告实例
        if (state == State.NO_INIT && adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bannerContainer);
            if (adSlot == null) {
                if (useTestSlot) {
                    adSlot = new Pair<>("30035", 15);
                } else {
                    adSlot = QuickenReminder.getInstance().getReminderConfig();
                }
            }

            // The callbacks below run when the SDK reports events, and they read directShowAd at
            // that moment rather than when the worker was built.
            adWorker = new AdWorker(getContext(), new SceneAdRequest(adSlot.first), params, new AdCallbackAdapter() {

                @Override
                public void onAdClosed() {
                    LogUtils.logD("appStartLog", " 20广告 关闭");
                    // Set before finish so the state finish logs is CLOSE.
                    state = State.CLOSE;
                    finish();
                }

                @Override
                public void onAdFailed(String msg) {
                    EventTracker.trackPenguinCommon("启动广告加载失败");
                    SplashLog.end("开屏加载到加载失败");
                    AdSdkManager.requestConfig();
                    LogUtils.logD("appStartLog", StringHelper2.builder(" 20广告 加载失败").append(String.format(" msg=%s", msg)).toString());

                    // Without directShowAd the view is not finished here; only state records the
                    // failure.
                    state = State.LOAD_FAILED;
                    if (directShowAd) {
                        finish();
                    }
                }

                @Override
                public void onAdLoaded() {
                    SplashLog.end("开屏加载到加载成功");
                    EventTracker.trackPenguinCommon("启动广告加载成功");
                    AdSdkManager.requestConfig();
                    state = State.LOADED;
                    stopAnimation();
                    LogUtils.logD("appStartLog", " 20广告 加载成功" + " cost time" + (System.currentTimeMillis() - startTime) + ",directShowAd=" + directShowAd);

                    // Needs the view's context to be an Activity because of the cast; the return
                    // skips finish, so the view stays until a later callback such as onAdClosed or
                    // onVideoFinish finishes it.
                    if (directShowAd && adWorker != null && !adWorker.o0OO0000()) {
                        adWorker.oO0O0O0((Activity) getContext());
                        return;
                    }
                    // Reached when directShowAd is set but the worker is null or o0OO0000 returns
                    // true, so the view finishes at once.
                    if (directShowAd) {
                        finish();
                    }

                }

                @Override
                public void onAdShowFailed() {
                    state = State.SHOW_FAIL;
                    long time = System.currentTimeMillis();
                    // A show failure stores the current time under the same key as onAdShowed.
                    MmkvPrefs.mmkv.encode("SPLASH_AD_SHOWN_TIMESTAMP_20", time);
                    finish();
                }

                @Override
                public void onAdShowed() {
                    SplashLog.end("开屏加载到展示成功");
                    LogUtils.logD("appStartLog", " 20广告 开始展示");
                    state = State.SHOWING;
                    long time = System.currentTimeMillis();
                    MmkvPrefs.mmkv.encode("SPLASH_AD_SHOWN_TIMESTAMP_20", time);
                }

                @Override
                public void onVideoFinish() {
                    LogUtils.logD("appStartLog", " 20广告 播放完成");
                    state = State.VIDEO_FINISHED;
                    finish();
                }
            });
        }

        // Runs on every call, whether the worker was just created or kept from an earlier call.
        adWorker.oO0oo0o();
        adWorker.trackMGet();
        // Set after the worker calls, so the callbacks can later replace LOADING with their own
        // state.
        state = State.LOADING;
        Checks.postTask(new LoadAdRunnable(this), true);
    }

    public void initView() {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.xymn, this, true);
        // Clickable, so touches on the splash view are consumed and do not reach the views beneath
        // it.
        setClickable(true); // 拦截点击事件，防止透传.
        bannerContainer = findViewById(R.id.wku6);
        progressBar = findViewById(R.id.jjpmh3);
        loadingText = findViewById(R.id.jj54z3);
    }

    public final void stopAnimation() {
        // A null animator leaves the progress bar and text as they are; nulling it makes a second
        // call a no-op.
        if (animator != null) {
            animator.cancel();
            animator = null;

            progressBar.setVisibility(GONE);
            loadingText.setVisibility(GONE);
        }

    }

    public final void finish() {
        LogUtils.logD("Alex", StringHelper2.builder("当前的状态位：=").append(state).toString());
        // Removed first, so the runnable cannot run once this finish is under way.
        Checks.removeTask(finishRunnable);
        LogUtils.logD("appStartLog", "start up view finish");
        stopAnimation();
        cancelAd();

        if (finishCallback != null) {
            finishCallback.onComplete();
            finishCallback = null;
        }
    }

    /**
     * 设置开屏结束后的回调.
     *
     * @param callback 结束回调
     */
    public void setFinishCallback(CompletionCallback callback) {
        finishCallback = callback;
    }

    /**
     * SOURCE retention keeps the annotation only for compile-time checks of the int values;
     * LOAD_FAILED is 3 and SHOWING is 2, so the numbers do not follow the declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /**
         * 没有初始化
         */
        int NO_INIT = -1;

        /**
         * 广告正在加载中
         */
        int LOADING = 0;

        /**
         * 广告加载成功
         */
        int LOADED = 1;

        /**
         * 加载失败
         */
        int LOAD_FAILED = 3;

        /**
         * 广告展示中
         */
        int SHOWING = 2;

        /**
         * 展示失败
         */
        int SHOW_FAIL = 4;

        /**
         * 广告视屏播放完毕
         */
        int VIDEO_FINISHED = 5;

        /**
         * 用户主动关闭
         */
        int CLOSE = 6;
    }

}
