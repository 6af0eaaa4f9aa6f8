/*
 * Asks the ad config server for the preload position list and hands the result to a
 * PreLoadCallback bound to AdPreloadManager's instance. Every path ends in onSuccess or onFail: a
 * good body, an empty body, a network failure, or an exception thrown while the request is being
 * built.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONObject;

/**
 * 预加载广告位列表的请求：拿到列表后交给 PreLoadCallback 依次预加载
 */
public final class AdPreloadTask {
    public static final AdPreloadTask INSTANCE = new AdPreloadTask();

    public void execute() {
        // One callback is made per execute call and shared by the success, failure and exception
        // paths.
        final PreLoadCallback callback = new PreLoadCallback(AdPreloadManager.InstanceHolder.INSTANCE, false);
        try {
            AdConfigNetController controller = AdConfigManager.getInstance(AdSdkManager.getApplication2()).requester;
            String url = controller.getNewUrl(StringDecoder.decode(""));
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkManager.getApplication()).Url(url).Json(new JSONObject())
                    .Success(response -> {
                        PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
                        // A null body or a missing positionList counts as failure, so onSuccess
                        // never receives a null list.
                        if (bean == null || bean.positionList == null) {
                            callback.onFail(StringDecoder.decode(""));
                            return;
                        }
                        callback.onSuccess(bean);
                    })
                    .Fail(error -> callback.onFail(error.getMessage()))
                    .Method(1).build()).request();
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request, such as one from a null
            // requester, go to the same onFail.
            callback.onFail(e.getMessage());
        }
    }
}
