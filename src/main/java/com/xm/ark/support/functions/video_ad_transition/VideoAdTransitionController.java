/*
 * Process-wide singleton that runs a transition around a video ad. showTransitionIfNeed ignores
 * calls within 2000 ms of the previous accepted one and creates a WatchAdDelegateDialog. If the
 * bean has an ad id, it builds an AdWorker, listened to by $2, and starts loading; otherwise it
 * schedules dismissRunnable. A decoded notice value then decides between showing the dialog and
 * setting pendingShow, so that $2 shows the ad as soon as it loads. lastShowTime, pendingShow,
 * adRequest and adWorker are shared with $2 and $3, and each accepted call overwrites them.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.lang.ref.WeakReference;

import unnamed.StringDecoder;
import unnamed.TransitionCleanupTask;

public class VideoAdTransitionController {

    /**
     * volatile lets the double-checked locking in getIns publish a fully built instance.
     */
    public volatile static VideoAdTransitionController instance;

    public WatchAdDelegateDialog watchAdDialog;
    /**
     * Time of the last accepted call; $2 also reads it to work out its remaining delay.
     */
    public long lastShowTime;


    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    public boolean pendingShow = false;

    /**
     * The activity is stored as a weak reference before run, so run can reach it without keeping
     * it alive.
     */
    public abstract static class RunnableWithContext implements Runnable {
        public WeakReference<Activity> mActivityWeakReference;

        public void runWithContext(Activity activity) {
            this.mActivityWeakReference = new WeakReference<>(activity);
            run();
        }
    }

    public SceneAdRequest adRequest;
    public AdWorker adWorker;

    public final RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            // run expects runWithContext to have set the reference first, as $2 does; the get()
            // check covers an activity that has been collected.
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.preloadForActivity(mActivityWeakReference.get());
            }
        }
    };
    /**
     * Runs when the ad is closed or fails, and is scheduled directly when no ad is loaded.
     */
    public Runnable dismissRunnable = new TransitionCleanupTask(this);

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean transitionBean, TransitionDismissListener dismissListener) {
        // With lastShowTime at 10000 and now at 11500, the 1500 ms gap is under 2000, so the call
        // returns without changing any state.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        // pendingShow is reset before loading starts, so $2 never sees a value left over from a
        // previous call.
        pendingShow = false;
        this.dismissListener = dismissListener;

        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);
            if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                final Activity activity = (Activity) context;
                adRequest = transitionBean.getAdRequest();
                adWorker = new AdWorker(activity, adRequest, null, null);
                adWorker.setAdListener(new VideoAdTransitionController$2(this, activity));

                adWorker.restartLoad();
            } else {
                // Without an ad id, the transition is cleaned up after 2000 ms.
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }

            String LOGIN_NOTICE = StringDecoder.decode("");
            // The first two decoded values lead to showing the dialog with tips; every other value
            // shows no dialog and relies on the ad.
            if (TextUtils.equals(LOGIN_NOTICE, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(transitionBean);
            } else if (TextUtils.equals(LOGIN_NOTICE, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty("")) {
                    transitionBean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(transitionBean);
            } else {
                if (!TextUtils.isEmpty(transitionBean.getAdId())) {
                    // $2's onAdLoaded will see this flag and show the ad as soon as it loads.
                    pendingShow = true;
                } else {
                    ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
                }
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // A context that is not an Activity shows nothing and is cleaned up at once.
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
    }


    public interface TransitionDismissListener {
        void dismiss();
    }

    /**
     * Holds the listener from the last accepted showTransitionIfNeed call.
     */
    public TransitionDismissListener dismissListener;

}
