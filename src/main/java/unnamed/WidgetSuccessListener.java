/*
 * The success side of the widget config request: the response goes to
 * WidgetApi.handleConfigResponse with the stored context, true for success and null as the last
 * argument.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.support.functions.widget.WidgetApi;

import org.json.JSONObject;

public final class WidgetSuccessListener implements Response.Listener<JSONObject> {
    public final Context context;

    public WidgetSuccessListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        WidgetApi.handleConfigResponse(context, true, response, null);
    }
}
