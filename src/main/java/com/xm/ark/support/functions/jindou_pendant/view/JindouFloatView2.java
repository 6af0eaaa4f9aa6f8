/*
 * Shows a draggable pendant that counts down to the end of the day, counts taps against a
 * configured maximum and opens a video-ad transition on each tap. startListener fetches the config
 * and takes maxClickTimes from it. When remain is positive, it shows the view and calls
 * setCurrentClickTimes, which marks the view started, installs the DragTouchListener and starts
 * the countdown timer. Later JindouReminChangeEvents recompute clickTimes as maxClickTimes minus
 * remain and hide the view once the limit is reached. The first hide cancels the timer and sends
 * one hide report.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.DragTouchListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringDecoder;
import unnamed.StringHelper2;
import unnamed.UroiStatsManager;

public class JindouFloatView2
        extends FrameLayout
        implements View.OnClickListener {
    /**
     * Passed to reportEvent: clickEvent from setCurrentClickTimes, tapEvent from onClick, and
     * hideEvent from the first hide in setVisibility.
     */
    public static final String clickEvent = StringDecoder.decode("");
    public static final String hideEvent = StringDecoder.decode("");
    public static final String tapEvent = StringDecoder.decode("");
    public SceneAdRequest adRequest;
    public AppCompatTextView contentText;
    public CountDownTimer countDownTimer;
    public boolean countEnough;
    /**
     * Taps counted so far. At 0 the label shows the countdown; any positive value switches the
     * label to the click count.
     */
    public int clickTimes;
    public boolean closeReported;
    public View.OnClickListener clickListener;
    public DragTouchListener helper;
    /**
     * Taken from the config's config field; stays 0 until the fetch in startListener succeeds.
     */
    public int maxClickTimes;
    /**
     * Set by setCurrentClickTimes. It gates event reports, remain-change handling, shaking and the
     * limit check in setCountEnough.
     */
    public boolean started;
    /**
     * Milliseconds until the next shake, lowered by 1000 on each timer tick.
     */
    public int shakeIntervalMs;
    public ObjectAnimator shakeAnimator;

    public JindouFloatView2(Context context) {
        this(context, null);
    }

    public JindouFloatView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_jindou_floatwindow, this);
        // Creates the countdown without starting it; setCurrentClickTimes and onAttachedToWindow
        // start it.
        this.startDailyCountDown(Calendar.getInstance());
        this.shakeIntervalMs = 5000;
        this.closeReported = false;
    }

    private void setCountEnough(boolean enough) {
        this.countEnough = enough;
        // Once started with the limit reached, the argument is overridden and the view stays
        // hidden. For example, maxClickTimes 3 with clickTimes 3 still hides on
        // setCountEnough(true).
        if ((this.started) && (this.clickTimes >= this.maxClickTimes)) {
            this.countEnough = false;
            this.setVisibility(8);
            return;
        }
        if (this.countEnough) {
            this.setVisibility(0);
            return;
        }
        this.setVisibility(8);
    }

    private void setCurrentClickTimes(int times) {
        this.started = true;
        this.clickTimes = times;
        if (this.clickTimes < this.maxClickTimes) {
            // Reported after started is set, because reportEvent drops events before that.
            this.reportEvent(JindouFloatView2.clickEvent);
            if (this.helper == null) {
                // The plain click listener is removed, and the drag helper's swipeListener,
                // pointed at this view's onClick, takes over.
                this.setOnClickListener(null);
                this.helper = new DragTouchListener(this);
                this.helper.swipeListener = this::onClick;
            }

            this.updateCountText();
            this.countDownTimer.start();
            return;
        }
        this.setVisibility(8);
    }

    public final void updateCountText() {
        // At zero clicks the label is left to onTick, which writes the countdown instead.
        if (this.clickTimes > 0) {
            StringBuilder builder = new StringBuilder();
            // The text is clickTimes appended through StringHelper2, followed by maxClickTimes.
            StringHelper2.append(builder, this.clickTimes, "");
            this.contentText.setText(builder.append(this.maxClickTimes).toString());
        }
    }

    public void addOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        event.getAction();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every touch for this container, so children such as the text view never receive
        // touch events.
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Builds the drag helper for a started view that has none, which happens when
        // setCurrentClickTimes found the limit already reached.
        if ((this.helper == null) && (this.started)) {
            this.setOnClickListener(null);
            this.helper = new DragTouchListener(this);
            this.helper.swipeListener = this::onClick;
        }
        // Detaching cancels the timer, so reattaching builds a new one measured from the current
        // time.
        if ((this.started) && (this.clickTimes < this.maxClickTimes)) {
            this.countDownTimer.cancel();
            this.startDailyCountDown(Calendar.getInstance());
            this.countDownTimer.start();
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (view == this) {
            Activity activity;
            if ((this.getContext() instanceof Activity)) {
                activity = (Activity) this.getContext();
            } else {
                activity = AdSdkManager.getCurrentActivity();
            }

            if (activity != null) {
                VideoAdTransitionBean videoAdTransitionBean = new VideoAdTransitionBean();
                videoAdTransitionBean.setAdRequest(this.adRequest);
                videoAdTransitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                VideoAdTransitionController.getIns().showTransitionIfNeed(this.getContext(), videoAdTransitionBean, null);
            }

            // Counted even without an activity. The label is not refreshed here;
            // handleReminCountChange later recomputes clickTimes from the remain count.
            this.clickTimes += 1;
            // The tag carries the updated count to the external listener, which receives this
            // view.
            view.setTag(Integer.valueOf(this.clickTimes));
            this.reportEvent(JindouFloatView2.tapEvent);
            if (this.clickListener != null) {
                this.clickListener.onClick((view));
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Stops ticks while detached; onAttachedToWindow creates a fresh timer.
        this.countDownTimer.cancel();
        // Releases the helper's running animator, view reference, pooled velocity tracker and
        // callback; the helper object itself stays assigned.
        if (this.helper != null) {
            ValueAnimator releaseAnimator = this.helper.releaseAnimator;
            if (releaseAnimator != null && releaseAnimator.isRunning()) {
                this.helper.releaseAnimator.cancel();
            }
            this.helper.releaseAnimator = null;
            WeakReference<View> viewReference = this.helper.targetView;
            if (viewReference != null) {
                viewReference.clear();
                this.helper.targetView = null;
            }
            VelocityTracker velocityTracker = this.helper.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.clear();
                this.helper.velocityTracker.recycle();
                this.helper.velocityTracker = null;
            }
            this.helper.swipeListener = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.setOnClickListener(this);
        this.setVisibility(8);
        this.contentText = (AppCompatTextView) this.findViewById(R.id.tv_content);
        // Swings between -10 and 10. At 100 ms per run with three repeats in REVERSE mode, one
        // shake lasts about 400 ms. The end listener then sets rotation back to 0.
        this.shakeAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), new float[]{-10f, 10f});
        this.shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                JindouFloatView2.this.setRotation(0f);
            }
        });
        this.shakeAnimator.setDuration(100);
        this.shakeAnimator.setRepeatCount(3);
        this.shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(JindouReminChangeEvent event) {
        if (event == null) {
            return;
        } else if (this.started) {
            int remain = event.getData().intValue();
            // Clicks used come from remain. maxClickTimes 5 with remain 2 gives 3; a remain above
            // the maximum gives a negative value, which is clamped to 0.
            int times = this.maxClickTimes - remain;
            if (times < 0) {
                times = 0;
            }

            this.clickTimes = times;
            if (this.clickTimes >= this.maxClickTimes) {
                this.setVisibility(8);
            } else {
                this.updateCountText();
            }

            // A remain of 0 or less passes false and hides the view. With clickTimes at the limit,
            // setCountEnough hides the view regardless.
            this.setCountEnough(remain > 0 ? true : false);
        }
    }

    public String padTime(int time) {
        // Values below 10 get a decoded prefix; larger values are printed as they are.
        return time < 10 ? StringDecoder.decode("") + time : String.valueOf(time);
    }

    public final void reportEvent(String event) {
        if (!this.started) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the statistics dispatch still goes out with
            // whatever the object holds.
            jsonObject.put(StringDecoder.decode(""), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UroiStatsManager.getInstance(this.getContext()).dispatch(StringDecoder.decode(""), jsonObject);
    }

    // Counts down to 23:59:59 of the given day and restarts when finished.
    public final void startDailyCountDown(Calendar calendar) {
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND; milliseconds keep the
        // given calendar's value.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        // Span from now to the target. For a view created at 23:00:00, this is about 3,599,000 ms.
        long spanMin = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        this.countDownTimer = new CountDownTimer(spanMin, 1000) {
            @Override
            public void onFinish() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                Calendar tempCalendar = Calendar.getInstance();
                // One extra second moves a timer ending at 23:59:59 into the next day, so the new
                // timer targets that day's 23:59:59. startDailyCountDown replaces countDownTimer,
                // so the following start runs the new timer.
                tempCalendar.add(Calendar.SECOND, 1);
                JindouFloatView2.this.startDailyCountDown(tempCalendar);
                JindouFloatView2.this.countDownTimer.start();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits whole seconds into hours, minutes and seconds. For example, 3,725,000 ms
                // is 3725 s, which gives 1 h, 2 min and 5 s, each passed through padTime.
                int tempSecond = ((int) (millisUntilFinished / 1000L));
                int tempHour = tempSecond / 3600;
                tempSecond -= tempHour * 3600;
                int tempMin = tempSecond / 60;
                String totalTime = JindouFloatView2.this.padTime(tempHour) + StringDecoder.decode("") + JindouFloatView2.this.padTime(tempMin) + StringDecoder.decode("") + JindouFloatView2.this.padTime(tempSecond - tempMin * 60);
                if (JindouFloatView2.this.clickTimes == 0) {
                    JindouFloatView2.this.contentText.setText(totalTime);
                }

                if (JindouFloatView2.this.started) {
                    // Starting from 5000, the fifth tick brings this to 0, so a shake plays about
                    // every five seconds while started.
                    JindouFloatView2.this.shakeIntervalMs -= 1000;
                    if (JindouFloatView2.this.shakeIntervalMs == 0) {
                        JindouFloatView2.this.shakeIntervalMs = 5000;
                        JindouFloatView2.this.shakeAnimator.start();
                    }
                }
            }
        };
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE with countEnough set shows the view; every other call hides it as GONE.
        if ((visibility == 0) && (this.countEnough)) {
            super.setVisibility(0);
            return;
        }

        // The first hide stops the timer and reports hideEvent once. closeReported is set even
        // when reportEvent drops the event because the view has not started.
        if (!this.closeReported) {
            this.closeReported = true;
            this.countDownTimer.cancel();
            this.reportEvent(JindouFloatView2.hideEvent);
        }

        super.setVisibility(8);
    }

    public void startListener(SceneAdPath scenePath) {
        this.adRequest = new SceneAdRequest(StringDecoder.decode(""), scenePath);
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(String message) {
            }

            @Override
            public void onSuccess(JindouFloatConfig jindouFloatConfig) {
                if (jindouFloatConfig != null) {
                    // Must be set before setCountEnough and setCurrentClickTimes, which both
                    // compare against it.
                    JindouFloatView2.this.maxClickTimes = jindouFloatConfig.getConfig();
                    if (jindouFloatConfig.getRemain() > 0) {
                        // Runs while started may still be false, so on the first fetch the limit
                        // check in setCountEnough is skipped.
                        JindouFloatView2.this.setCountEnough(true);
                        JindouFloatView2 view = JindouFloatView2.this;
                        // For config 10 and remain 4, the view starts at 6 clicks and its label
                        // shows 6 against 10.
                        int times = JindouFloatView2.this.maxClickTimes - jindouFloatConfig.getRemain();
                        if (times < 0) {
                            times = 0;
                        }

                        view.setCurrentClickTimes(times);
                    }
                }
            }
        });
    }
}
