/*
 * Volley error callback for an ad click report; it does not read the error and changes no state.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The ad's click callback url failed; nothing else depends on it. */
public class ClickReportErrorListener implements Response.ErrorListener {
    public ClickReportErrorListener(AdSdkManager2 manager) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
    }
}
