/*
 * Adapts Volley's success callback to ConfigFetchCallback. The JSON response, null included, is
 * passed on unchanged.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ConfigSuccessListener implements Response.Listener<JSONObject> {
    public final ConfigFetchCallback callback;

    public ConfigSuccessListener(ConfigFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        callback.onResult(response);
    }
}
