/*
 * Wraps a Volley error listener and passes each VolleyError on unchanged to the wrapped listener.
 * With a null delegate, the error goes no further.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    public final Response.ErrorListener delegate;

    public ErrorLogListener(Response.ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Response.ErrorListener listener = this.delegate;
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        volleyError.getMessage();
        if (listener != null) {
            listener.onErrorResponse(volleyError);
        }
    }
}
