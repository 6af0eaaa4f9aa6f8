/*
 * Owns one Volley request queue built from the application, and routes a failed request's error to
 * its callback through ResponseTypeHelper's deliverError.
 */
package unnamed;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.xmiles.tool.network.response.IResponse;

/** The network client over Volley: one request queue; failed requests go to their callback. */
public class VolleyNetworkClient extends ResponseTypeHelper implements RequestHandle {
    public final RequestQueue requestQueue;

    public VolleyNetworkClient(Application application) {
        // Volley.newRequestQueue also starts the queue's dispatcher threads, so the client can
        // send requests as soon as it is built.
        requestQueue = Volley.newRequestQueue(application);
    }

    public void onRequestError(IResponse callback, VolleyError error) {
        deliverError(callback, error);
    }
}
