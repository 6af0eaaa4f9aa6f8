/*
 * On any Volley request error, posts a new EventMessage built with 3 to the default EventBus,
 * whatever the error holds.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

public class VolleyErrorReporter implements Response.ErrorListener {
    public VolleyErrorReporter(VolleyRequestHolder volleyRequestHolder) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new EventMessage(3));
    }
}
