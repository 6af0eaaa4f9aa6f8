/*
 * Runnable that logs a successful OkHttp call and then passes the listener one nested object from
 * the response.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

public final class SuccessCallbackTask implements Runnable {
    public final Call call;
    public final String url;
    public final JSONObject requestJson;
    public final JSONObject responseJson;
    public final Response.Listener listener;

    @Override
    public final void run() {
        OkhttpNetRequest.printSuccess(call, url, requestJson, responseJson);
        // optJSONObject yields null when the key is missing or not an object, so the listener must
        // accept a null response.
        listener.onResponse(responseJson.optJSONObject(StringDecryptor.decrypt("")));
    }

    public SuccessCallbackTask(Call call, String url, JSONObject requestJson, JSONObject responseJson, Response.Listener listener) {
        this.call = call;
        this.url = url;
        this.requestJson = requestJson;
        this.responseJson = responseJson;
        this.listener = listener;
    }
}
