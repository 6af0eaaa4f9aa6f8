/*
 * A plain event object carrying the applied GlobalConfigBean. The reference is final and is set
 * only by the constructor.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * Posted on the event bus each time a global config has been applied.
 */
public class GlobalConfigEvent {
    public final GlobalConfigBean config;

    public GlobalConfigEvent(GlobalConfigBean config) {
        this.config = config;
    }
}
