/*
 * Volley error listener for a SecurityNetRequest. When logging is enabled, it first builds log
 * output from the request data and the error. It then forwards the VolleyError to the request's
 * own mErrorListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class RequestErrorListener implements Response.ErrorListener {
    public final SecurityNetRequest request;
    public final String requestTag;

    public RequestErrorListener(SecurityNetRequest securityNetRequest, String str) {
        request = securityNetRequest;
        requestTag = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AbstractNetRequest AbstractNetRequest = request;
        // A null request fails here with NullPointerException, before any logging or forwarding.
        Objects.requireNonNull(AbstractNetRequest);
        // Everything inside this block depends on LogUtils reporting that logging is on;
        // forwarding below does not.
        if (LogUtils.isLogEnable()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            JSONObject jSONObject = AbstractNetRequest.mRequestData;
            // mRequestData may be null, so it is only turned into text when present.
            if (jSONObject != null) {
                jSONObject.toString();
            }
            StringHelper2.logFour("", "", "", "");
            // The error itself may be null, so its message is read only for a non-null error.
            if (volleyError != null) {
                volleyError.getMessage();
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        // Forwarding happens whether or not logging is enabled. When mErrorListener is null, the
        // error stops here.
        Response.ErrorListener errorListener = AbstractNetRequest.mErrorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
    }
}
