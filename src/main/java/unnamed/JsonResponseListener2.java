/*
 * On each successful Volley response, reports a statistics event through StatsReporter.report. The
 * response is cast to JSONObject, so any other type throws ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener2 implements Response.Listener {
    public final int requestCode;
    public final String tag;

    public JsonResponseListener2(int i, String str) {
        this.requestCode = i;
        this.tag = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        JSONObject object = (JSONObject) obj;
        StatsReporter.report("", "",
                "", "");
    }
}
