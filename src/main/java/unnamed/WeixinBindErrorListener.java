/*
 * One stateless instance, the only one since the constructor is private, serves every bind
 * request; a failure is only printed, and a null error is skipped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Binding the WeChat account failed: the stored user stays as it was. */
public final class WeixinBindErrorListener implements Response.ErrorListener {
    public static final WeixinBindErrorListener INSTANCE = new WeixinBindErrorListener();

    private WeixinBindErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            error.printStackTrace();
        }
    }
}
