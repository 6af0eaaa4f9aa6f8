/*
 * Collects a URL, a method code and parameters, then sends them as one JSON request through a
 * shared Volley queue. execute creates the shared network client on first use and maps the method
 * code to a Volley method. It then wraps the parameters in a JSON body and enqueues the request.
 * Replies reach the caller's IResponse through ResponseParser or through the client's error
 * handler.
 */
package unnamed;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xmiles.tool.network.response.IResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求构建类
 */
public class HttpRequestBuilder {

    public String url;
    public int method;
    public HashMap<String, Object> params;

    /**
     * Creates the map on first use. A repeated key replaces the earlier value, and returning this
     * allows chained calls.
     */
    public HttpRequestBuilder addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public <T> RequestHandle execute(final IResponse<T> callback) {
        int method = this.method;
        String url = this.url;
        HashMap<String, Object> params = this.params;
        NetworkClientManager manager = NetworkClientManager.Holder.INSTANCE;
        // The client is built once from the manager's application and reused by later requests.
        if (manager.client == null) {
            Application application = manager.application;
            manager.client = new VolleyNetworkClient(application);
        }
        VolleyNetworkClient client = (VolleyNetworkClient) manager.client;
        RequestQueue requestQueue = client.requestQueue;
        // 转换为 Volley 的请求方法：0 GET，1 POST，2 PUT，3 DELETE，6 TRACE
        int volleyMethod;
        // Builder codes shift down by one: 2 becomes Volley 1, which is POST. Any code outside 1
        // to 4, including 0, falls to 6.
        if (method == 1) {
            volleyMethod = 0;
        } else if (method == 2) {
            volleyMethod = 1;
        } else if (method == 3) {
            volleyMethod = 2;
        } else if (method == 4) {
            volleyMethod = 3;
        } else {
            volleyMethod = 6;
        }
        // A parameter that JSONObject rejects is printed and left out, and the rest are still
        // sent.
        JSONObject data = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    data.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResponseParser responseListener = new ResponseParser(client, callback);
        Response.ErrorListener errorListener = (VolleyError error) -> client.onRequestError(callback, error);
        requestQueue.add(new ApiJsonRequest(volleyMethod, url, body, null, null, responseListener, errorListener));
        // The handle returned is the shared client itself, not an object per request.
        return client;
    }
}
