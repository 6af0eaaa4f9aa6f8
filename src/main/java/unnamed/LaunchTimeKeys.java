/*
 * Two string constants, each produced by StringDecoder.decode when the class loads, and a private
 * constructor that prevents instances.
 */
package unnamed;

/** Where the web task keeps the day it was last shown. */
public final class LaunchTimeKeys {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_TIMESTAMP = StringDecoder.decode("");

    private LaunchTimeKeys() {
    }
}
