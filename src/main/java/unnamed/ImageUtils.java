/*
 * Static helpers for image loading: null-tolerant hash and equality, size checks, bitmap byte
 * counts from dimensions and config or from a live bitmap, main-thread checks, and a
 * null-filtering list copy.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] TEMP_CHARS = new char[64];

    public static int combineHashCode(@Nullable Object o, int result) {
        // Folds one value into a running hash with multiplier 31, a null counting as 0; e.g.
        // combineHashCode(null, 7) gives 217.
        return result * 31 + (o == null ? 0 : o.hashCode());
    }

    public static boolean safeEquals(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Integer.MIN_VALUE is accepted as a valid size for either dimension
    public static boolean isValidSize(int w, int h) {
        // Zero and negative sizes fail; e.g. (100, Integer.MIN_VALUE) passes, (100, 0) fails.
        return (w > 0 || w == Integer.MIN_VALUE) && (h > 0 || h == Integer.MIN_VALUE);
    }

    public static int getBitmapByteSize(int width, int height, @Nullable Bitmap.Config config) {
        // Four bytes per pixel holds for a null config, ARGB_8888 and any unlisted config; e.g.
        // 100x50 RGB_565 gives 100*50*2 = 10000 bytes.
        int sizeOfPixel = 4;
        if (config != null) {
            switch (config) {
                case RGBA_F16:
                    sizeOfPixel = 8;
                    break;
                case RGB_565:
                case ARGB_4444:
                    sizeOfPixel = 2;
                    break;
                case ALPHA_8:
                    sizeOfPixel = 1;
                    break;
                case ARGB_8888:
                default:
                    break;
            }
        }
        // The product is int arithmetic and wraps on overflow for very large dimensions.
        return width * height * sizeOfPixel;
    }

    @TargetApi(19)
    public static int getBitmapSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }

        try {
            // If this call throws NullPointerException, the size falls back to row bytes times
            // height.
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    public static boolean isOnMainThread() {
        // A thread with no looper compares as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotMainThread() {
        return !isOnMainThread();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    @NonNull
    public static <T> List<T> nonNullList(@NonNull Collection<T> collection) {
        // Returns a new list in iteration order with nulls dropped; an empty input gives an empty
        // list.
        List<T> list = new ArrayList<T>(collection.size());
        for (T item : collection) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
