/*
 * Holds one constant, the log tag that other classes share.
 */
package unnamed;

/** The app's shared constants; OrderListClickListener reads its log tag. */
public final class AppConstants {
    public static final String TAG = "AppConstants";
}
