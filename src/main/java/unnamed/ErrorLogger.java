/*
 * Volley error listener with no state, shared through the single INSTANCE; onErrorResponse decodes
 * two strings, reads the error message and returns.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求错误监听器
 */
public final class ErrorLogger implements Response.ErrorListener {
    
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    
    @Override
    public final void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
    }
}
