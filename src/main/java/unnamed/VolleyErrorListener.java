/*
 * On a Volley request failure, marks the config loader as having no config, notifies its listeners
 * with null, and writes a value derived from a decoded string through MmkvStore.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final ConfigLoader configLoader;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ConfigLoader configLoader = this.configLoader;
        // The flag is set before listeners run, so they see it when notified.
        configLoader.noConfig.set(true);
        // Listeners receive null in place of a config.
        configLoader.notifyListeners(null);
        MmkvStore.putValue(StringDecoder.decode(""));
    }

    public VolleyErrorListener(ConfigLoader configLoader) {
        this.configLoader = configLoader;
    }
}
