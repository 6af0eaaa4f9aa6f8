/*
 * Static-only holder with a private constructor; toBitmap passes straight through to the utilcode
 * ImageUtils.drawable2Bitmap conversion.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;

/** Bitmap helpers of the web bridge's image tasks. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }
}
