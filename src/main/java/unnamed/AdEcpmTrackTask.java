/*
 * Runs once to report a tracking event for the worker's ad. It proceeds only when the tracker's
 * shared statistics record already has a source and the scene params enable the tracking switch.
 * It then copies the current loader's eCPM figures into that record, marks it clicked with
 * sequence 200, and hands the worker to reportWorkerResult.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerCompositeListener;

public final class AdEcpmTrackTask implements Runnable {
    public final AdWorkerCompositeListener worker;

    public AdEcpmTrackTask(AdWorkerCompositeListener worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        AdWorker adWorker = worker.adWorker;
        AdReportTracker adStatisticsHelper = adWorker.tracker;
        AdLoader sourceLoader = adWorker.getCurrentLoader();
        if (adStatisticsHelper.statistics.source != null && AdSdkManager.sceneParams.isEnableMTrack()) {
            // Without a current loader, score and ratio keep whatever values the record already
            // holds.
            if (sourceLoader != null) {
                adStatisticsHelper.statistics.score = sourceLoader.getStatisticsAdBean().getAdEcpm();
                adStatisticsHelper.statistics.ratio = sourceLoader.getStatisticsAdBean().getAdEcpmReveal();
            }

            // The record is changed in place, so reportWorkerResult sees these values through the
            // tracker's own statistics object.
            TimingRecord timingRecord200 = adStatisticsHelper.statistics;
            timingRecord200.clicked = true;
            timingRecord200.height = 0;
            timingRecord200.sequence = 200;
            timingRecord200.errorCode = "";
            StringDecryptor.decrypt("");
            adStatisticsHelper.reportWorkerResult(adWorker);
        } else {
            StringDecryptor.decrypt("");
        }
    }
}
