/*
 * Wraps a video ad worker so every ad callback passes through a VideoAdListener. That wrapper
 * records the load status, forwards each callback to the caller's listener, and defers show
 * requests until the ad has loaded. Each setAdListener call, including the one with null from the
 * constructor, installs a fresh wrapper around the given delegate. preloadForActivity hands off to
 * the base class when the status is LOADED. Otherwise it marks a pending show and restarts loading
 * unless a load is already running. onAdLoaded clears that mark and calls preloadForActivity
 * again, which now reaches super.
 */
package com.lorvaria.cleaner.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lorvaria.cleaner.view.AdTipView;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.BaseVideoAdWorker;
import unnamed.DebugConfig;
import unnamed.StringHelper2;
import unnamed.EventTracker3;

public class VideoAdWorker extends BaseVideoAdWorker {
    /**
     * Read by onAdLoaded. If it is null, that callback stops after setting LOADED, so neither the
     * delegate nor a pending show is handled.
     */
    public Activity activity;

    public VideoAdWorker(Activity activity, String positionId) {
        super(activity, positionId);
        this.activity = activity;
        // Any later setAdListener call replaces the wrapper, which drops its status and
        // pendingShow and starts the new one at null status.
        setAdListener(null);
    }

    /**
     * Only preloadForActivity sets LOADING. onAdLoaded sets LOADED, a load or show failure sets
     * LOADFAIL, and onAdClosed or onRewardFinish sets CLOSE.
     */
    public enum STATUS_VIDEO_AD {
        LOADING, LOADED, LOADFAIL, CLOSE
    }

    public static class VideoAdListener implements IAdListener {
        public VideoAdWorker worker;
        public IAdListener delegate;
        public AdTipView tipView;
        /**
         * Null until the first status-setting callback or deferred show request.
         */
        public STATUS_VIDEO_AD status;
        /**
         * Set when a show is requested before the ad has loaded, and cleared by onAdLoaded.
         */
        public boolean pendingShow;

        public VideoAdListener(VideoAdWorker worker) {
            this.worker = worker;
        }

        @Override
        public void onAdLoaded() {
            // The status is set before the activity check, so it becomes LOADED even when the
            // activity is null.
            status = STATUS_VIDEO_AD.LOADED;
            Activity activity = worker.activity;

            if (activity == null) {
                return;
            }
            if (!TextUtils.isEmpty(null)) {
                tipView = new AdTipView(activity);
                tipView.setup(worker.adPosId,null,null);
            }
            if (null != delegate) {
                delegate.onAdLoaded();
            }
            // A pending show is cleared once and handed to preloadForActivity;
            // status is LOADED here, so that call reaches super.
            if (pendingShow) {
                pendingShow = false;
                worker.preloadForActivity(activity);
            }
            // Debug-only trace of the current loader's source type, scene ad id and position id.
            // The null checks skip it when no loader is active.
            if (DebugConfig.DEBUG) {
                if (worker != null && worker.getCurrentLoader() != null) {
                    EventTracker3.log("appStartLog", StringHelper2.newBuilderWith("广告源:").append(worker.getCurrentLoader().getSource().getRealSourceType())
                            .append(",商业化广告位id:").append(worker.getCurrentLoader().getSceneAdId())
                            .append(",第三方广告位id:").append(worker.getCurrentLoader().getPositionId()).toString());
                }
            }
        }

        @Override
        public void onAdFailed(String s) {
            if (null != delegate) {
                // The delegate is notified before the status changes, so during this call the
                // public status still holds its previous value.
                delegate.onAdFailed(s);
            }
            status = STATUS_VIDEO_AD.LOADFAIL;
            // The failure message is logged in every build, not only in debug.
            EventTracker3.log("appStartLog", s);
        }

        @Override
        public void onAdClosed() {
            if (null != delegate) {
                delegate.onAdClosed();
            }
            // After CLOSE, the next preloadForActivity call is not LOADED, so it restarts loading.
            status = STATUS_VIDEO_AD.CLOSE;
            if (tipView != null)
                tipView.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked() {
            if (null != delegate) {
                delegate.onAdClicked();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (null != delegate) {
                delegate.onAdShowFailed();
            }
            // The status becomes LOADFAIL, so the next preloadForActivity call reloads instead of
            // showing again.
            status = STATUS_VIDEO_AD.LOADFAIL;
        }

        @Override
        public void onAdShowed() {
            if (null != delegate) {
                delegate.onAdShowed();
            }
            if (tipView != null)
                tipView.showTip(worker.adPosId);
        }

        @Override
        public void onRewardFinish() {
            if (null != delegate) {
                delegate.onRewardFinish();
            }
            // The status is CLOSE after the reward even if onAdClosed has not arrived yet.
            status = STATUS_VIDEO_AD.CLOSE;
        }

        @Override
        public void onSkippedVideo() {
            if (null != delegate) {
                delegate.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            if (null != delegate) {
                delegate.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (null != delegate) {
                delegate.onStimulateSuccess();
            }
        }
    }

    public VideoAdListener listenerWrapper;

    @Override
    public void preloadForActivity(Activity activity) {
        // Example: the first call at null status sets pendingShow, switches to LOADING and calls
        // restartLoad. A second call while LOADING only sets pendingShow again, with no second
        // restart. After onAdLoaded sets LOADED, the call goes straight to super.
        if (listenerWrapper.status == STATUS_VIDEO_AD.LOADED) {
            super.preloadForActivity(activity);
        } else {
            listenerWrapper.pendingShow = true;
            if (STATUS_VIDEO_AD.LOADING != listenerWrapper.status) {
                listenerWrapper.status = STATUS_VIDEO_AD.LOADING;
                restartLoad();
            }
        }
    }

    @Override
    public void setAdListener(IAdListener listener) {
        // Each call creates a new wrapper, so state from the previous one is not carried over.
        listenerWrapper = new VideoAdListener(this);
        listenerWrapper.delegate = listener;
        // The base class only ever sees the wrapper, which is how status tracking intercepts every
        // callback.
        super.setAdListener(listenerWrapper);
    }
}
