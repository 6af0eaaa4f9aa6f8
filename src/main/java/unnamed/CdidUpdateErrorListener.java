/*
 * Shared stateless Volley error listener for a failed cdid upload: it only logs the error, so the
 * config's pending cdid is left as it was.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * cdid 更新失败：只记日志
 */
public final class CdidUpdateErrorListener implements Response.ErrorListener {
    public static final CdidUpdateErrorListener INSTANCE = new CdidUpdateErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(StringDecryptor.decrypt(""), String.valueOf(error));
    }
}
