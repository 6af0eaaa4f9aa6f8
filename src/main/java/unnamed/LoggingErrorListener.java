/*
 * Volley error listener that ignores its constructor argument; on an error it calls
 * StringDecoder.decode twice and reads the message, keeping none of the results.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoggingErrorListener implements Response.ErrorListener {
    public LoggingErrorListener(AdSdkManager2 adSdkManager2) {
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        volleyError.getMessage();
    }
}
