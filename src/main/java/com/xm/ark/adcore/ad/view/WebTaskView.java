/*
 * Shows a timed web task card whose progress bar advances as browsing time is reported, and which
 * requests an award from the server. The constructors inflate the layout, bind the child views and
 * start a 2-second envelope animation. Callers then feed time through advanceProgress, which turns
 * elapsed milliseconds out of TASK_DURATION_MS into a percentage for WebTaskProgressView. When
 * that view runs its completion callback, requestAward is called if awardOnComplete is set.
 * retryArmer arms a retry that the next advanceProgress call performs once the network is
 * connected.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.xm.ark.R;
import com.xm.ark.adcore.web.net.Award;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.net.NetUtil;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AwardErrorCallback;
import unnamed.AwardSuccessCallback;
import unnamed.Consumer2;
import unnamed.EnvelopeAnimationListener;
import unnamed.FunNetController6;
import unnamed.ResultObservable;
import unnamed.StringDecryptor;

public class WebTaskView extends ConstraintLayout {
    public static final long TASK_DURATION_MS = TimeUnit.SECONDS.toMillis(20);

    public ImageView smallEnvelopeView;
    public RelativeLayout bigEnvelopeParent;
    public WebTaskProgressView progressView;
    public GifImageView starGifView;
    public Group gifGroup;
    public TextView rewardItemView;
    public TextView descriptionView;
    public TextView rewardAmountView;
    public FunNetController6 netController;
    public boolean awardPending;
    public long elapsedMillis = 0L;
    public boolean needsRetry = false;
    public boolean progressComplete = false;
    public boolean awardOnComplete = false;
    public boolean awardClaimed = false;
    public boolean detached = false;

    public WebTaskView(Context context) {
        super(context);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WebTaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        setBackgroundResource(R.drawable.scenesdk_web_activity_common_web_task_view_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_web_activity_common_webview_task_view, this, true);

        descriptionView = findViewById(R.id.webview_task_view_description);
        progressView = findViewById(R.id.webview_task_view_proress_view);
        bigEnvelopeParent = findViewById(R.id.webview_task_view_red_envelope_big_parent);
        rewardAmountView = findViewById(R.id.webview_task_view_rewardamount);
        rewardItemView = findViewById(R.id.webview_task_view_rewarditem);
        gifGroup = findViewById(R.id.webview_task_view_gifview_group);
        starGifView = findViewById(R.id.webview_task_view_gifview);
        smallEnvelopeView = findViewById(R.id.webview_task_view_red_envelope_small);
        netController = new FunNetController6(getContext());

        descriptionView.setText(Html.fromHtml(StringDecryptor.decrypt("")));
        // A GIF that fails to load is only logged; the star view is left without a drawable and
        // setup continues.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.scenesdk_webview_task_view_star);
            starGifView.setImageDrawable(gifDrawable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        progressView.setCompleRunnable(new Runnable() {
            @Override
            public void run() {
                // Completion alone does not request the award; awardOnComplete must already be
                // set, or the request is left to other callers.
                progressComplete = true;
                if (awardOnComplete) {
                    requestAward();
                }
            }
        });

        // Progress starts at 5 of the 20 seconds, which is 25 percent.
        elapsedMillis = TimeUnit.SECONDS.toMillis(5);

        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 17f);
        animator.setDuration(2000);
        animator.addUpdateListener(new EnvelopeAnimationListener(this));
        animator.start();

    }

    public final void requestAward() {
        // Once awardClaimed is set, repeated completions or retries post nothing.
        if (awardClaimed) {
            return;
        }
        BaseNetController controller = this.netController;
        // Hands the request result its success and error callbacks
        Consumer2 resultConsumer = new Consumer2() {
            @Override
            public void accept(Object result) {
                ((ResultObservable) result).subscribe(new AwardSuccessCallback(WebTaskView.this), new AwardErrorCallback(WebTaskView.this));
            }
        };
        controller.post(controller.getTag(), StringDecryptor.decrypt(""), Award.class, null,
                resultConsumer);
    }

    public void advanceProgress(long advanceDuration) {
        // This is checked before the completion test, so an armed retry still runs after the bar
        // is full.
        if (needsRetry && NetUtil.isNetworkConnected(getContext())) {
            needsRetry = false;
            requestAward();
        }
        if (progressComplete) {
            return;
        }
        // Clamped so the percentage never exceeds 100. For example, 5000 + 3000 ms gives 8000 /
        // 20000 * 100 = 40, and 8333 ms gives 41.665, which is truncated to 41.
        elapsedMillis += advanceDuration;
        if (elapsedMillis > TASK_DURATION_MS) {
            elapsedMillis = TASK_DURATION_MS;
        }
        setProgress((int) (elapsedMillis * 1d / TASK_DURATION_MS * 100));
    }

    private void setProgress(int progress) {
        progressView.setProgressWithAnim(progress);
    }

    public Runnable retryArmer = new Runnable() {
        @Override
        public void run() {
            // Only arms the retry; the request itself waits for the next advanceProgress call made
            // while the network is connected.
            needsRetry = true;
        }
    };
}
