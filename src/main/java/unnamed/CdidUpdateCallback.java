/*
 * Volley success listener for a cdid upload: when the server answers, it clears the config's
 * pending cdid, but only if that field still equals the value this request carried.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 用户的 cdid 已更新到服务器：不再待发
 */
public final class CdidUpdateCallback implements Response.Listener<JSONObject> {
    public final AppConfig config;
    public final String cdid;

    public CdidUpdateCallback(AppConfig config, String cdid) {
        this.config = config;
        this.cdid = cdid;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A different cdid queued meanwhile stays pending, since only an equal value is cleared; a
        // null cdid clears nothing.
        if (cdid != null && cdid.equals(config.pendingCdid)) {
            config.pendingCdid = null;
        }
    }
}
