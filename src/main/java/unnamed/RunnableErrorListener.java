/*
 * Volley error listener that runs the given Runnable on any error and ignores the VolleyError
 * itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RunnableErrorListener implements Response.ErrorListener {
    public final Runnable callback;

    public RunnableErrorListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.run();
    }
}
