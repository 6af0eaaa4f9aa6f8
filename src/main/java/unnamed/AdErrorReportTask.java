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
        MTrackReporter reporter = worker.trackReporter;
        AdLoader loader = worker.getCurrentAdLoader();
        if (reporter.data.trackId != null && SdkParamsHolder.params.isEnableMTrack()) {
            if (loader != null) {
                reporter.data.adEcpm = loader.getStatisticsAdBean().getAdEcpm();
                reporter.data.adEcpmReveal = loader.getStatisticsAdBean().getAdEcpmReveal();
            }
            MTrackData data = reporter.data;
            data.success = false;
            int code = errorInfo.getCode();
            data.errorCode = code;
            // 按错误码归类
            if (code == 503 || code == 501 || code == 502 || code == 504 || code == 507 || code == 506) {
                data.errorType = 1;
            } else if (code == 500 || code == 509 || code == 505) {
                data.errorType = 2;
            } else if (code >= 1000) {
                data.errorType = 3;
            } else {
                data.errorType = 4;
            }
            reporter.data.errorMessage = errorInfo.getMessage();
            StringDecoder.decode("");
            reporter.report(worker);
        } else {
            StringDecoder.decode("");
        }
    }

    public AdErrorReportTask(AdWorker worker, ErrorInfo errorInfo) {

        this.worker = worker;
        this.errorInfo = errorInfo;
    }


}
