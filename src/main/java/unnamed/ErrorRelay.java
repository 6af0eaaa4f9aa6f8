/*
 * Volley error listener that passes a failed request's error on to the NetRequest's own error
 * listener, if one is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;

import java.util.Objects;

import org.json.JSONObject;

public final class ErrorRelay implements Response.ErrorListener {

    public final NetRequest request;

    public final String url;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        NetRequest netRequest = request;
        // A relay built with a null request throws NullPointerException here, before anything is
        // passed on.
        Objects.requireNonNull(netRequest);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject jSONObject = netRequest.mRequestData;
        if (jSONObject != null) {
            jSONObject.toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (error != null) {
            error.getMessage();
        }
        StringDecoder.decode("");
        // The listener is read when the error arrives, so one attached after this relay was built
        // still receives it.
        Response.ErrorListener errorListener = netRequest.mErrorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public ErrorRelay(NetRequest netRequest, String str) {
        this.request = netRequest;
        this.url = str;
    }
}
