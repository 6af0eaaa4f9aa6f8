// Stands for Luban's (top.zibin.luban, not served) Checker: the suffix of an image and whether
// it is large enough to be compressed.
package top.zibin.luban;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;

/**
 * Luban's Checker also detects JPEG files and reads their EXIF orientation. This one has only the
 * suffix and size checks.
 */
public enum Checker {
    SINGLE;

    /** ".png", ".jpeg"… from the image's MIME type, ".jpg" when it can't be read. */
    public String extSuffix(InputStreamProvider input) {
        try (InputStream in = input.open()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return ".jpg";
        }
    }

    /** True when the file is larger than leastCompressSize KB (always true for 0 or less). */
    public boolean needCompress(int leastCompressSize, String path) {
        if (leastCompressSize > 0) {
            File source = new File(path);
            return source.exists() && source.length() > ((long) leastCompressSize << 10);
        }
        return true;
    }
}
