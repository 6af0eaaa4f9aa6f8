/*
 * Runnable that turns an ad worker's load error into a statistics report through the worker's
 * tracker. It reports only when the tracker's statistics record has a source and the scene params
 * enable tracking; it then copies eCPM data from the current loader, stores the error code, a
 * coarse error category and the message, and hands the worker to reportWorkerResult.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * description ：广告错误上报
 */
public final class AdErrorReportTask implements Runnable {

    public final AdWorker worker;
    public final ErrorInfo errorInfo;


    @Override
    public final void run() {
        AdWorker worker = this.worker;
        ErrorInfo errorInfo = this.errorInfo;
        AdReportTracker reporter = worker.tracker;
        AdLoader loader = worker.getCurrentLoader();
        if (reporter.statistics.source != null && AdSdkManager.sceneParams.isEnableMTrack()) {
            // With no current loader, score and ratio keep whatever the record already held.
            if (loader != null) {
                reporter.statistics.score = loader.getStatisticsAdBean().getAdEcpm();
                reporter.statistics.ratio = loader.getStatisticsAdBean().getAdEcpmReveal();
            }
            TimingRecord data = reporter.statistics;
            data.clicked = false;
            int code = errorInfo.getCode();
            // Categories: 501–504, 506 and 507 give 1; 500, 505 and 509 give 2; any code from 1000
            // up gives 3; everything else, such as 508 or 404, gives 4.
            data.sequence = code;
            // 按错误码归类
            if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
                data.height = 1;
            } else if (code == 500 || code == 509 || code == 505) {
                data.height = 2;
            } else if (code >= 1000) {
                data.height = 3;
            } else {
                data.height = 4;
            }
            reporter.statistics.errorCode = errorInfo.getMessage();
            StringDecoder.decode("");
            // Reports only after every field above is filled, since the tracker reads them from
            // the shared statistics record.
            reporter.reportWorkerResult(worker);
        } else {
            StringDecoder.decode("");
        }
    }

    public AdErrorReportTask(AdWorker worker, ErrorInfo errorInfo) {

        this.worker = worker;
        this.errorInfo = errorInfo;
    }


}
