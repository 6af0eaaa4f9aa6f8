/*
 * A splash view with two ad containers, each paired with its own AdWorker, that shows the ad at
 * index 1 or 2 on the host Activity. showAd shows the requested worker when it is present and
 * o0OO0000 returns false; otherwise it sets that index's static flag and reposts
 * delayedLoadRunnable through scheduleAdLoad. onFinish calls the completion callback at most once,
 * resets both static flags, removes timeoutRunnable and stops the loading animation.
 * onDetachedFromWindow calls destroyAds, which calls ooOOooOo on each worker and drops its
 * reference when o0OO0000 returns false.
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdFlags;
import unnamed.Checks;
import unnamed.CompletionCallback;
import unnamed.DelayedLoadRunnable;
import unnamed.StartupAdTimeoutTask;

public class VipTicketStartupView extends RelativeLayout {

    /**
     * 第一个广告位无法展示时置位，结束时重置
     */
    public static boolean firstAdShown = false;
    /**
     * 第二个广告位无法展示时置位，结束时重置
     */
    public static boolean secondAdShown = false;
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
     * onFinish calls and clears it; both static flags are reset only on that call.
     */
    public CompletionCallback finishCallback;
    /* 动画相关*/
    public ObjectAnimator animator;
    public TextView loadingText;
    public ProgressBar progressBar;
    /**
     * 放置第一个开屏广告位的 FrameLayout
     */
    public FrameLayout adContainer;
    /**
     * 放置第二个开屏广告位的 FrameLayout
     */
    public FrameLayout secondAdContainer;
    /**
     * 两个广告位的广告实例
     */
    public AdWorker firstAdWorker; // 第一个广告位显示的 AdWorker
    public AdWorker secondAdWorker; // 第二个广告位显示的 AdWorker
    public long startTime;
    public Pair<String, Integer> adSlot = null;
    /**
     * onFinish removes this task from the Checks queue.
     */
    public Runnable timeoutRunnable = new StartupAdTimeoutTask(this);
    /**
     * Posted by scheduleAdLoad each time showAd cannot show its ad.
     */
    public Runnable delayedLoadRunnable = new DelayedLoadRunnable(this);
    public long lastShowTime;

    public VipTicketStartupView(Context context) {
        super(context);
        initView();
    }

    public VipTicketStartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipTicketStartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 销毁两个广告位的广告实例
     */
    public final void destroyAds() {
        if (firstAdWorker != null) {
            firstAdWorker.o0OO0000();
        }
        if (secondAdWorker != null) {
            secondAdWorker.o0OO0000();
        }
        boolean enabled = AdFlags.enabled;

        // 销毁第一个广告
        if (firstAdWorker != null && !firstAdWorker.o0OO0000()) {
            firstAdWorker.ooOOooOo();
            firstAdWorker = null; // 释放引用
        }
        // 销毁第二个广告
        if (secondAdWorker != null && !secondAdWorker.o0OO0000()) {
            secondAdWorker.ooOOooOo();
            secondAdWorker = null; // 释放引用
        }
    }

    /**
     * 初始化视图，加载布局并绑定控件
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.xy_j, this, true);
        setClickable(true); // 拦截点击事件，防止透传

        adContainer = findViewById(R.id.wku6); // 第一个广告容器
        secondAdContainer = findViewById(R.id.wk54); // 第二个广告容器
        progressBar = findViewById(R.id.jjpmh3); // 进度条（加载动画）
        loadingText = findViewById(R.id.jj54z3); // 加载文字提示
    }

    /**
     * 当视图从窗口中分离时调用，确保广告资源被释放
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // super runs first, then both workers are released whenever the view leaves its window.
        destroyAds();
    }

    /**
     * 调度延迟加载任务 delayedLoadRunnable
     */
    public final void scheduleAdLoad() {
        // Posts the task again on each call, with the same true flag as the other startup view.
        Checks.postTask(delayedLoadRunnable, true);
    }

    /**
     * 完成开屏页逻辑，触发完成回调并清理状态
     */
    public final void onFinish() {
        // 触发回调
        if (finishCallback != null) {
            // A second onFinish skips this block, so the static flags are not reset then, but it
            // still removes the timeout and stops the animation.
            finishCallback.onComplete();
            finishCallback = null; // 避免重复回调
            // 重置标志位
            firstAdShown = false;
            secondAdShown = false;
        }
        // 完成后清理延迟任务和动画
        Checks.removeTask(timeoutRunnable); // 取消超时任务
        LogUtils.logD("appStartLog", "start up view finish");
        stopAnimation(); // 停止动画
    }


    /**
     * 显示指定广告位的广告
     *
     * @param adIndex 要显示的广告位索引 (1 或 2)
     */
    public final void showAd(int adIndex) {

        // The context must be an Activity; showing is skipped if it is finishing or destroyed.
        if ((Activity) getContext() == null) return;
        // 检查 Activity 的状态
        if ((Activity) getContext() == null || ((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed()) {
            return;
        }

        // Any exception thrown while showing falls through to scheduleAdLoad instead of leaving
        // the call.
        try {
            // Indexes other than 1 or 2 do nothing.
            if (adIndex == 1) {
                // 如果第一个广告可用，直接展示
                if (firstAdWorker != null && !firstAdWorker.o0OO0000()) {
                    firstAdWorker.oO0O0O0((Activity) getContext());
                } else {
                    // 不可用时置位标志并重新调度
                    firstAdShown = true;
                    scheduleAdLoad();
                }
            } else if (adIndex == 2) {
                // 如果第二个广告可用，直接展示
                if (secondAdWorker != null && !secondAdWorker.o0OO0000() && secondAdContainer != null) {
                    if ((Activity) getContext() == null) return;

                    // The second container is made visible before showing; the first container's
                    // visibility is not changed here.
                    secondAdContainer.setVisibility(VISIBLE); // 确保容器可见
                    secondAdWorker.oO0O0O0((Activity) getContext());
                } else {
                    // 不可用时置位标志并重新调度
                    secondAdShown = true;
                    scheduleAdLoad();
                }
            }
        } catch (Exception e) {
            scheduleAdLoad();
        }
    }


    /**
     * 停止加载动画并隐藏进度条和文字提示
     */
    public final void stopAnimation() {
        // A null animator skips hiding the views; nulling it makes a repeat call a no-op.
        if (animator != null) {
            animator.cancel();
            animator = null;
            progressBar.setVisibility(GONE);
            loadingText.setVisibility(GONE);
        }
    }

    /**
     * 设置开屏结束后的回调
     *
     * @param callback 回调实例
     */
    public void setFinishCallback(CompletionCallback callback) {
        finishCallback = callback;
    }

    /**
     * 开屏广告位的状态常量，用于跟踪广告加载和展示过程
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /**
         * LOAD_FAILED is 3 and SHOWING is 2, so the numbers do not follow the declaration order.
         */
        int NO_INIT = -1;          // 未初始化状态
        int LOADING = 0;           // 广告正在加载中
        int LOADED = 1;            // 广告加载成功
        int LOAD_FAILED = 3;       // 广告加载失败
        int SHOWING = 2;           // 广告正在展示
        int SHOW_FAIL = 4;         // 广告展示失败
        int VIDEO_FINISHED = 5;    // 广告视频播放完毕
        int CLOSE = 6;             // 用户主动关闭广告
    }
}
