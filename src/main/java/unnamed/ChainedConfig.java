/*
 * Process-wide singleton reached through Holder.instance, holding a state code and two flags that
 * start as 0, inactive and enabled. The fields are public, so callers read and set them directly.
 */
package unnamed;

import android.app.Application;

public class ChainedConfig {
    public int state = 0;
    public boolean active = false;
    public boolean enabled = true;

    private ChainedConfig() {
    }

    public static class Holder {
        public static final ChainedConfig instance = new ChainedConfig();
    }

    /**
     * Only a change from active to inactive runs the extra step; repeating the same value or
     * turning on just stores it.
     */
    public final void setActive(boolean active) {
        boolean wasActive = this.active;
        this.active = active;
        if (!active && wasActive) {
            Application application = AdSdkManager.application;
            StringDecryptor.decrypt("");
        }
    }
}
