/*
 * Adapts an IResponse from the network tool to Volley listeners: a business failure becomes a
 * VolleyError carrying the message, and a success passes the fastjson JSONObject on unchanged.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xmiles.tool.network.response.IResponse;

public class JsonResponseAdapter implements IResponse {
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public JsonResponseAdapter(RequestHelper helper, Response.Listener successListener, Response.ErrorListener errorListener) {

        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void onFailure(String bizErrorCode, String bizErrorMsg) {
        if (errorListener != null) {
            // The business error code is dropped; only the message reaches the listener.
            errorListener.onErrorResponse(new VolleyError(bizErrorMsg));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the null check, so a result that is not a JSONObject throws even
        // when no success listener is set.
        JSONObject jsonObject = (JSONObject) obj;
        if (successListener != null) {
            successListener.onResponse(jsonObject);
        }
    }
}
