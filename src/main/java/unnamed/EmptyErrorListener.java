/*
 * Volley error listener that ignores every error. The shared INSTANCE can be reused wherever a
 * no-op is needed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {

	public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

	@Override
	public final void onErrorResponse(final VolleyError volleyError) {
	}
}
