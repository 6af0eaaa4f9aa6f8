/*
 * Sends a request with an empty JSON body to an ad-config URL, picking one of two paths by whether
 * group packages are supported. Success and failure both reach one ConfigRequestCallback through
 * two listener wrappers. That callback also receives the GlobalConfigManager and a
 * StatisticsAdBean stamped with the start time.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.DefaultRetryPolicy;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONObject;

/**
 * Requests the ad config from the server and hands the result to a callback.
 */
public final class ReportRequestTask implements Runnable {
    public final GlobalConfigManager globalConfigManager;

    public ReportRequestTask(GlobalConfigManager context) {
        globalConfigManager = context;
    }

    @Override
    public void run() {
        GlobalConfigManager context = globalConfigManager;
        StatisticsAdBean map = new StatisticsAdBean();
        // uptimeMillis is monotonic and stops during deep sleep, so it measures elapsed time
        // rather than wall-clock time.
        map.setStartRequestTime(SystemClock.uptimeMillis());
        AdConfigManager configManager = AdConfigManager.getInstance(AdSdkManager.getApplication());
        ConfigRequestCallback callback = new ConfigRequestCallback(context, map);
        AdConfigNetController netController = configManager.requester;
        ConfigResponseListener successListener = new ConfigResponseListener(callback);
        ConfigErrorListener errorListener = new ConfigErrorListener(callback);
        String url = AdSdkManager.sceneAdParams.isSupportGroupPackages()
                ? netController.getNewUrl(StringDecryptor.decrypt(""))
                : netController.getNewUrl(StringDecryptor.decrypt(""));
        // Method 1 is Volley's POST code. The retry policy sets a 30000 ms initial timeout, 3
        // retries and a backoff multiplier of 1.0.
        JSONObject params = new JSONObject();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkManager.getApplication()).Url(url).Json(params)
                .Success(successListener).Fail(errorListener)
                .Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
    }
}
