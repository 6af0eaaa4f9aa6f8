/*
 * Passes a failed user query's VolleyError straight to the caller's error listener. When that
 * listener is null, the error is dropped. The success listener is held alongside it but is not
 * called here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 查询用户失败：交给调用方的失败回调
 */
public final class QueryUserErrorListener implements Response.ErrorListener {
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public QueryUserErrorListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
