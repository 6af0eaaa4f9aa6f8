/*
 * Reports a failed Volley request back through a dsbridge CompletionHandler as a JSON string
 * holding the error message and status 0.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class ErrorCallbackListener implements Response.ErrorListener {
    public final CompletionHandler completionHandler;

    public ErrorCallbackListener(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override public final void onErrorResponse(VolleyError e) {
        CompletionHandler handler = this.completionHandler;
        JSONObject err = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so an error without a message
            // yields a result holding only status.
            err.put("msg", e.getMessage());
            err.put("status", 0);
        } catch (JSONException ee) {
            ee.printStackTrace();
        }
        handler.complete(err.toString());
    }
}
