/*
 * Reads the system property on every call, treating empty as unset, then the environment variable;
 * nothing is cached.
 */
package unnamed;

/** The server address set for this run (setting cleaner.h5.server / CLEANER_H5_SERVER); "" when none is set. */
public final class BaseUrlStore {
    private BaseUrlStore() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty(AdFlags.BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = System.getenv(AdFlags.BASE_URL_ENV);
        }
        return url == null ? "" : url;
    }
}
