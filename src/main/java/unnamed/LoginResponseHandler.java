/*
 * Volley response listener that takes each reply as a JSONObject; a reply of any other type makes
 * the cast throw ClassCastException.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class LoginResponseHandler implements Response.Listener {

    public LoginResponseHandler(AdSdkManager2 sdkManager) {
    }

    @Override
    public void onResponse(Object responseArg) {
        JSONObject response = (JSONObject) responseArg;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
