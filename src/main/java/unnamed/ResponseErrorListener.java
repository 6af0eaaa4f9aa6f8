package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that sets the receiver's requesting flag back to false on any error, so
 * the flag does not stay set after a failed request.
 */
public final class ResponseErrorListener implements Response.ErrorListener {
    public final ResponseKeys receiver;

    public ResponseErrorListener(final ResponseKeys receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        this.receiver.requesting.set(false);
    }
}
