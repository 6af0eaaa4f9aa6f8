/*
 * Volley callback pair that carries the owner ConfigLoader, context, RemoteConfig callback and
 * NetUrlBuilder captured at request time. A response and an error both end the same way, by
 * calling owner.fallbackLoad with the owner's targetPackage and those captured values.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener, Response.ErrorListener {
    public final ConfigLoader owner;
    public final Context context;
    public final RemoteConfig callback;
    public final NetUrlBuilder info;

    public LoginResponseListener(ConfigLoader owner, Context context, RemoteConfig callback, NetUrlBuilder info) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void onResponse(Object response) {
        ConfigLoader owner = this.owner;
        Context context = this.context;
        RemoteConfig callback = this.callback;
        NetUrlBuilder info = this.info;
        // A response that is not a JSONObject throws ClassCastException here, before the fallback
        // runs.
        JSONObject response1 = (JSONObject) response;
        // Throws NullPointerException if no owner was captured, so fallbackLoad is never reached
        // with a null owner.
        Objects.requireNonNull(owner);
        StringDecryptor.decrypt("");
        owner.fallbackLoad(owner.targetPackage, context, callback, info);
    }

    // The report of the found package failing ends the probe the same way
    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.fallbackLoad(owner.targetPackage, context, callback, info);
    }
}
