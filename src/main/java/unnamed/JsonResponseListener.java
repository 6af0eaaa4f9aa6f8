/*
 * A single shared instance serves as a Volley success listener that casts each response to a JSON
 * object.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {

    public static final JsonResponseListener instance = new JsonResponseListener();

    @Override
    public final void onResponse(Object arg0) {
        JSONObject jsonObject = (JSONObject) arg0;
    }
}
