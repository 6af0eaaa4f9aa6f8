/*
 * Volley error callback that reports a failed widget config request by calling
 * WidgetApi.handleConfigResponse with the stored context, a false success flag, no data and the
 * error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.widget.WidgetApi;

public final class WidgetErrorListener implements Response.ErrorListener {
    public final Context context;

    public WidgetErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        WidgetApi.handleConfigResponse(this.context, false, null, volleyError);
    }
}
