/*
 * The instance holds nothing; the static getBaseUrl forwards to AdFlags, so callers need not
 * obtain the singleton.
 */
package unnamed;

/** The address of the app's server (its H5 pages and APIs): the setting AdFlags reads. */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        return AdFlags.getBaseUrl();
    }
}
