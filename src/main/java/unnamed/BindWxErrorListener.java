/*
 * Shared stateless Volley error listener; the tag comes from StringDecryptor and the message is
 * the error's string form, "null" when the error is null.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * bindWeChat 失败：只记日志
 */
public final class BindWxErrorListener implements Response.ErrorListener {
    public static final BindWxErrorListener INSTANCE = new BindWxErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(StringDecryptor.decrypt(""), String.valueOf(error));
    }
}
