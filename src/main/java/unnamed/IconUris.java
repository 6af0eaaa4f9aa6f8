/*
 * Two string constants used to build icon URIs, and a private constructor so the class is never
 * instantiated.
 */
package unnamed;

/** The image URIs AppIconBitmapDecoder reads: SCHEME://host for an app or a system item, APK_PREFIX + path for an APK file. */
public final class IconUris {
    public static final String SCHEME = "appicon";
    public static final String APK_PREFIX = "apkicon://";

    private IconUris() {
    }
}
