/*
 * Volley response listener whose constructor discards its RequestOwner. onResponse casts the
 * response to JSONObject, so any other type throws ClassCastException, and then decodes two
 * strings.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * JSON 响应监听器3
 */
public class JsonResponseListener3 implements Response.Listener {
    
    public JsonResponseListener3(RequestOwner callback) {}
    
    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
