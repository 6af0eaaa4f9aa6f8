/*
 * Holds one preference key name. The membership page base address always equals
 * AdFlags.getBaseUrl, looked up again on every call.
 */
package unnamed;

/** Keys and addresses of the app's configuration. */
public final class ConfigFlags {
    /** Set once the user has refused the storage permission. */
    public static final String KEY_STORAGE_PERMISSION_REFUSED = "KEY_STORAGE_PERMISSION_REFUSED";

    private ConfigFlags() {
    }

    /** Base address of the membership H5 pages. */
    public static String getVipH5Prefix() {
        return AdFlags.getBaseUrl();
    }
}
