/*
 * Passes a String response on to the listener stored on a GETNetRequest. When logging is enabled
 * it also reads the request's JSON data as text first.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class RequestResponseForwarder implements Response.Listener {
    public final GETNetRequest request;
    public final String url;

    @Override
    public final void onResponse(Object response) {
        AbstractNetRequest abstractNetRequest = request;
        // A response that is not a String throws ClassCastException before anything is forwarded.
        String str = (String) response;
        // A null request throws NullPointerException here, so the listener is never reached.
        Objects.requireNonNull(abstractNetRequest);
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSONObject requestData = abstractNetRequest.mRequestData;
            // Request data can be null, and the guard skips it.
            if (requestData != null) {
                requestData.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // The listener is read from the request when the response arrives. A null listener means
        // the response goes nowhere, with no error.
        Response.Listener listener = abstractNetRequest.mListener;
        if (listener != null) {
            listener.onResponse(str);
        }
    }

    public RequestResponseForwarder(GETNetRequest netRequest, String url) {
        this.request = netRequest;
        this.url = url;
    }
}
