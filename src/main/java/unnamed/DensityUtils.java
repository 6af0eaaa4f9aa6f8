/*
 * Uses the system display density rather than an activity's, and rounds half up for non-negative
 * values.
 */
package unnamed;

import android.content.res.Resources;

/** dp and px conversions on the system display metrics. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds the result. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
