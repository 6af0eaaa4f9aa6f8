/*
 * Config callback that marks the attribution info active when the loaded config string is
 * non-empty, then passes the info on.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;

public final class NonEmptyStringCallback implements ConfigLoader.ConfigListener {
    public final Response.Listener listener;
    public final ConfigInfo info;

    public NonEmptyStringCallback(Response.Listener attributionListener, ConfigInfo configInfo) {
        this.listener = attributionListener;
        this.info = configInfo;
    }

    @Override
    public final void onResult(String str) {
        ConfigInfo info = this.info;
        // Both null and "" count as empty and leave active unchanged. The info is passed to
        // AttributionManager either way.
        if (!TextUtils.isEmpty(str)) {
            info.active = true;
        }
        AttributionManager.handleInstallAttribution(AttributionManager.getInstance(), info);
    }
}
