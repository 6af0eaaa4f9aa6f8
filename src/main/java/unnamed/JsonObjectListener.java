/*
 * Handles a successful string response by parsing it as JSON and pulling out the nested object
 * under one key. The success listener receives that object. If the key is missing, its value is
 * not an object, or the text is not valid JSON, the error listener gets a new VolleyError instead.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectListener implements Response.Listener {
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;

    public JsonObjectListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.successListener = listener;
        this.errorListener = errorListener;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        Response.Listener listener = this.successListener;
        Response.ErrorListener errorListener = this.errorListener;
        // The response must be a String, and any other type throws ClassCastException.
        String str = (String) obj;
        try {
            JSONObject object = new JSONObject(str).optJSONObject(StringDecryptor.decrypt(""));
            if (object != null) {
                listener.onResponse(object);
                return;
            }
        } catch (JSONException ignored) {
        }
        // Reached only when no nested object was delivered. That happens after a parse failure or
        // when optJSONObject returned null.
        errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
    }
}
