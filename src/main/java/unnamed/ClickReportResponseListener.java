/*
 * Volley success callback for an ad click report; it does not read the response and changes no
 * state.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** The ad's click callback url answered. */
public class ClickReportResponseListener implements Response.Listener<JSONObject> {
    public ClickReportResponseListener(AdSdkManager2 manager) {
    }

    @Override
    public void onResponse(JSONObject response) {
        StringDecoder.decode("");
    }
}
