package com.lorvaria.base.ad.style;

import android.app.Activity;

import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.BaseVideoAdWorker;
import unnamed.DebugConfig;
import unnamed.StringHelper2;

/**
 * Wraps every listener in a VideoAdListener that tracks load status. A show request made before
 * loading completes is then deferred instead of dropped.
 */
public class VideoAdWorker extends BaseVideoAdWorker {

    public Activity activity;
    public VideoAdListener listener;

    public VideoAdWorker(Activity activity, String appId) {
        super(activity, appId);
        this.activity = activity;

        // Installs a wrapper with no delegate, so listener is never null when oO0O0O0 reads its
        // status.
        oOO00Ooo(null);
    }

    @Override
    public void oO0O0O0(final Activity activity) {
        STATUS_VIDEO_AD status = listener.status;
        if (status == STATUS_VIDEO_AD.LOADED) {
            super.oO0O0O0(activity);
        } else {
            // Not ready yet: show as soon as the ad has loaded
            listener.showWhenLoaded = true;
            // Status starts as null and becomes LOADFAIL or CLOSE after a load or show failure, a
            // close or a reward. Each of those states makes oO0oo0o run again; only LOADING skips it.
            if (status != STATUS_VIDEO_AD.LOADING) {
                listener.status = STATUS_VIDEO_AD.LOADING;
                oO0oo0o();
            }
        }
    }

    @Override
    public void setAdListener(IAdListener listener) {
        // A fresh wrapper is created on every call, so a later call resets status to null and
        // drops any pending showWhenLoaded.
        this.listener = new VideoAdListener(this);
        this.listener.delegate = listener;
        super.setAdListener(this.listener);
    }

    public static class VideoAdListener implements IAdListener {
        public VideoAdWorker worker;
        public STATUS_VIDEO_AD status;
        public boolean showWhenLoaded;
        public IAdListener delegate;

        public VideoAdListener(VideoAdWorker worker) {
            this.worker = worker;
        }

        @Override
        public void onAdLoaded() {
            // Set before the activity check, so the status records the load even when no show can
            // follow.
            status = STATUS_VIDEO_AD.LOADED;
            Activity activity = worker.activity;
            if(activity == null) return;

            if (delegate != null) {
                delegate.onAdLoaded();
            }

            // Status is already LOADED here, so this call takes the direct show branch rather than
            // deferring again. showWhenLoaded is cleared first.
            if (showWhenLoaded) {
                showWhenLoaded = false;
                worker.oO0O0O0(activity);
            }

            if (DebugConfig.DEBUG && worker != null && worker.oo000ooo() != null) {
                LogUtils.log("appStartLog", StringHelper2.newBuilderWith("广告源:")
                        .append(worker.oo000ooo().getSource().getRealSourceType())
                        .append(",商业化广告位id:").append(worker.oo000ooo().getSceneAdId())
                        .append(",第三方广告位id:").append(worker.oo000ooo().getPositionId())
                        .toString());
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (delegate != null) {
                delegate.onAdFailed(msg);
            }
            status = STATUS_VIDEO_AD.LOADFAIL;

            LogUtils.log("appStartLog",msg);
        }

        @Override
        public void onAdClicked() {
            if (delegate != null) {
                delegate.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (delegate != null) {
                delegate.onAdShowed();
            }
        }

        @Override
        public void onAdClosed() {
            if (delegate != null) {
                delegate.onAdClosed();
            }
            status = STATUS_VIDEO_AD.CLOSE;
        }

        @Override
        public void onVideoFinish() {
            if (delegate != null) {
                delegate.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (delegate != null) {
                delegate.onSkippedVideo();
            }
        }

        @Override
        public void onRewardFinish() {
            if (delegate != null) {
                delegate.onRewardFinish();
            }
            // Set after the delegate has run. A later show request then calls oO0oo0o again.
            status = STATUS_VIDEO_AD.CLOSE;
        }

        @Override
        public void onStimulateSuccess() {
            if (delegate != null) {
                delegate.onStimulateSuccess();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (delegate != null) {
                delegate.onAdShowFailed();
            }
            status = STATUS_VIDEO_AD.LOADFAIL;
        }
    }

    public enum STATUS_VIDEO_AD{
        LOADING,
        LOADED,
        LOADFAIL,
        CLOSE
    }
}
