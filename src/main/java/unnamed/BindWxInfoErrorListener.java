/*
 * Volley error listener that forwards the error unchanged to the wrapped listener; with no wrapped
 * listener the error is dropped without a log.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 微信绑定失败：交给调用方
 */
public final class BindWxInfoErrorListener implements Response.ErrorListener {
    public final Response.ErrorListener errorListener;

    public BindWxInfoErrorListener(Response.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
