/*
 * Volley success listener that expects a JSONObject response and passes one array field from it to
 * the success callback. When that field is absent or not an array, the error callback receives a
 * CommonResp with code -1.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayResponseListener implements Response.Listener {
    public final CallBackListener successListener;
    public final CallBackErrorListener errorListener;

    public JsonArrayResponseListener(CallBackListener successListener, CallBackErrorListener errorListener) {
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(Object response) {
        CallBackListener successListener = this.successListener;
        CallBackErrorListener errorListener = this.errorListener;
        // The cast throws before either callback runs if the response is not an org.json
        // JSONObject.
        JSONObject it = (JSONObject) response;
        JSONArray optJSONArray = it.optJSONArray(StringDecoder.decode(""));
        // optJSONArray returns null for a missing key and for a non-array value alike, so both
        // cases take the error path.
        if (optJSONArray != null) {
            successListener.onSuccess(optJSONArray);
        } else {
            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
