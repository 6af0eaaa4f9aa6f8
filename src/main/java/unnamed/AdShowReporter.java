/*
 * Runnable that shows the ad held by an AdWorker's load chain, after recording tracking data when
 * tracking is enabled. It does nothing once the worker is destroyed or has no load chain. With
 * tracking on, it makes sure a tracker session and a load report exist and stamps the session
 * start time once. It then hands the activity and show flag to the chain's showAd.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;

import java.util.Objects;


public final class AdShowReporter implements Runnable {
    public final AdWorker adWorker;
    public final Activity activity;
    public final int showFlag;

    public AdShowReporter(AdWorker adWorker, Activity activity, int showFlag) {
        this.adWorker = adWorker;
        this.activity = activity;
        this.showFlag = showFlag;
    }

    @Override
    public void run() {
        AdWorker adWorker = this.adWorker;
        Activity activity = this.activity;
        int showFlag = this.showFlag;
        // A destroyed worker or a missing chain ends the task silently, so showAd is never
        // reached.
        if (!adWorker.isDestroyed()) {
            AdLoaderStratifyGroup loadChain = adWorker.loadChain;
            if (loadChain != null) {
                AdReportTracker adReportTracker = adWorker.tracker;
                String adPosId = adWorker.adPosId;
                String sessionId = loadChain.sessionId;
                Objects.requireNonNull(adReportTracker);
                if (AdSdkManager.sceneParams.isEnableMTrack()) {
                    boolean sessionStarted = adReportTracker.sessionStarted.get();
                    boolean loadStarted = adReportTracker.loadStarted.get();
                    // If either the session flag or the load flag is unset, a load report is sent
                    // for the current loader, and a new session is opened first only when none has
                    // started. Example: a started session whose load flag is unset gets only the
                    // report.
                    if (!sessionStarted || !loadStarted) {
                        if (!sessionStarted) {
                            StringDecoder.decode("");
                            adReportTracker.newSession();
                        } else {
                            StringDecoder.decode("");
                        }
                        AdLoader currentLoader = adWorker.getCurrentLoader();
                        AdWorkerParams params = adWorker.params;
                        StringDecoder.decode("");
                        adReportTracker.reportAdLoad(currentLoader, params);
                    }
                    // The start time is written only while it is null, so it records the first
                    // show of the session and later shows keep that value.
                    if (adReportTracker.sessionStartTime == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        adReportTracker.sessionStartTime = uptimeMillis;
                    } else {
                        String message = StringDecoder.decode("") + adPosId
                                + StringDecoder.decode("") + sessionId
                                + StringDecoder.decode("")
                                + SystemClock.uptimeMillis()
                                + StringDecoder.decode("") + adReportTracker.sessionStartTime;
                    }
                }
                // The show happens whether or not tracking is enabled, as long as the chain
                // exists.
                adWorker.loadChain.showAd(activity, showFlag);

            }

        }

    }
}
