/*
 * Looks up an ad platform's component through AdComponentLoaderFactory and reports its version
 * number and name, next to a shared map of minimum versions by platform.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.source.AdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Versions of the ad-network components in the app: a component's version is the one its AdSource reports.
 */
public final class AdComponentVersions {

    /** The lowest component version this SDK works with, by platform (none are named in the tree). */
    public static final Map<String, AdVersion> targetVersions = new ConcurrentHashMap<>();

    private AdComponentVersions() {
    }

    /** The component of the platform, or null when the app has none. */
    public static AdComponentInfo getComponentInfo(String platform) {
        // A null source gives null; every call builds a new info object from the source's version
        // code and version name.
        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(platform);
        return source == null ? null : new AdComponentInfo(source.getVersionCode(), source.getVersionName());
    }

    public static final class AdComponentInfo {
        public final int version;
        public final String versionName;

        /**
         * The constructor is package-private, so only code in this package creates instances, and
         * both fields are final.
         */
        AdComponentInfo(int version, String versionName) {
            this.version = version;
            this.versionName = versionName;
        }
    }
}
