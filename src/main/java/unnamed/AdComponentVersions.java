package unnamed;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.source.AdSource;

/**
 * Versions of the ad-network components in the app: a component's version is the one its AdSource reports.
 */
public final class AdComponentVersions {

    private AdComponentVersions() {
    }

    /** The component of the platform, or null when the app has none. */
    public static AdComponentInfo getComponentInfo(String platform) {
        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(platform);
        return source == null ? null : new AdComponentInfo(source.getVersionCode(), source.getVersionName());
    }

    public static final class AdComponentInfo {
        public final int version;
        public final String versionName;

        AdComponentInfo(int version, String versionName) {
            this.version = version;
            this.versionName = versionName;
        }
    }
}
