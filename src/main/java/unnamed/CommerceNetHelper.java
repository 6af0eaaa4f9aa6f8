/*
 * Sends JSON bodies to a commerce host through one shared network controller, in three shapes: an
 * AES-encrypted upload tagged with a type, a body with a boolean flag beside the raw data, and a
 * body holding only the raw data. Each method builds its body and looks up the host URL from the
 * controller. It then passes both to the controller's request builder with the same timeout and
 * single-retry policy. The object is created lazily by getInstance, and every call goes through
 * its apiClient.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;
import com.xm.ark.encode.AESUtils;

public class CommerceNetHelper {

    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    public static volatile CommerceNetHelper instance;

    public FunNetController5 apiClient = new FunNetController5(AdSdkGlobals.getApplication());

    public static CommerceNetHelper getInstance() {
        if (instance == null) {
            synchronized (CommerceNetHelper.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new CommerceNetHelper();
                }
            }
        }
        return instance;
    }

    public void uploadEncrypted(String type, JSONObject data) {
        BaseNetController controller = this.apiClient;
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {}
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {}
        };
        String host = controller.getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecryptor.decrypt(""), type);
            String encrypted = com.xm.ark.encode.AESUtils.encrypt(data.toString());
            body.put(StringDecryptor.decrypt(""), encrypted);
            body.put(StringDecryptor.decrypt(""), true);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Fall back to sending the payload unencrypted
            try {
                body.put(StringDecryptor.decrypt(""), data);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // In debug builds a readable copy holding the unencrypted data is formatted. Any exception
        // there is swallowed, so it cannot stop the upload.
        if (AdSdkGlobals.isDebug()) {
            try {
                JSONObject debugBody = new JSONObject();
                debugBody.put(StringDecryptor.decrypt(""), type);
                debugBody.put(StringDecryptor.decrypt(""), data);
                com.blankj.utilcode.util.JsonUtils.formatJson(debugBody.toString());
            } catch (Exception exception) {}
        }
        // Volley's policy: a 15000 ms initial timeout, one retry, and a backoff multiplier of 1.0.
        // Volley adds timeout × multiplier before retrying, so the retry waits up to 30000 ms.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        // Method 1 is Volley's POST code, and request() queues the call as soon as the builder is
        // done.
        controller.requestBuilder()
                .Url(host)
                .Json(body)
                .retryPolicy(defaultRetryPolicy)
                .Success(successListener)
                .Fail(errorListener)
                .Method(1)
                .build().request();
    }

    public void postJsonWithFlag(JSONObject data, Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener failListener) {
        Response.Listener<JSONObject> listener = successListener;
        // Null listeners are replaced by shared defaults, so the builder always receives
        // callbacks.
        if (successListener == null) {
            listener = JsonResponseListener.instance;
        }
        Response.ErrorListener errorListener = failListener;
        if (failListener == null) {
            errorListener = EmptyErrorListener.INSTANCE;
        }
        BaseNetController controller = this.apiClient;
        String host = controller.getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject body = new JSONObject();
        try {
            // The flag sits beside the data, which is nested as a JSON object and is not
            // encrypted.
            body.put(StringDecryptor.decrypt(""), true);
            body.put(StringDecryptor.decrypt(""), data);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        com.blankj.utilcode.util.JsonUtils.formatJson(body.toString());
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        controller.requestBuilder()
                .Url(host)
                .Json(body)
                .retryPolicy(defaultRetryPolicy)
                .Success(listener)
                .Fail(errorListener)
                .Method(1)
                .build().request();
    }

    /**
     * Works like postJsonWithFlag, but adds no flag, and a null failure listener defaults to
     * ErrorLogger.INSTANCE rather than EmptyErrorListener.INSTANCE.
     */
    public void postPlainJson(JSONObject data, Response.Listener<JSONObject> successListener,
                              Response.ErrorListener failListener) {
        Response.Listener<JSONObject> listener = successListener;
        if (successListener == null) {
            listener = JsonResponseListener.instance;
        }
        Response.ErrorListener errorListener = failListener;
        if (failListener == null) {
            errorListener = ErrorLogger.INSTANCE;
        }
        BaseNetController controller = this.apiClient;
        String host = controller.getHostCommerceNew(StringDecryptor.decrypt(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecryptor.decrypt(""), data);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        com.blankj.utilcode.util.JsonUtils.formatJson(body.toString());
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);
        controller.requestBuilder()
                .Url(host)
                .Json(body)
                .retryPolicy(defaultRetryPolicy)
                .Success(listener)
                .Fail(errorListener)
                .Method(1)
                .build().request();
    }
}
