/*
 * Reports a failed request: it logs the call, URL, params and exception through
 * OkhttpNetRequest.printError, then passes the VolleyError to the error listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

public final class ErrorResponseTask implements Runnable {

    public final Call call;

    public final Response.ErrorListener listener;

    public final JSONObject params;

    public final String url;

    public final VolleyError error;
    public final Exception exception;

    /**
     * The task holds every value it needs, so run() reads nothing outside its own fields.
     */
    public ErrorResponseTask(Call call, String url, JSONObject params, Exception exception, Response.ErrorListener listener, VolleyError error) {
        this.call = call;
        this.url = url;
        this.params = params;
        this.exception = exception;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        OkhttpNetRequest.printError(this.call, this.url, this.params, this.exception);
        // Logging runs first; a null listener makes run() throw NullPointerException after the
        // error is printed.
        this.listener.onErrorResponse(this.error);
    }
}
