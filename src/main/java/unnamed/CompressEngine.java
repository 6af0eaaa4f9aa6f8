/*
 * Reads the image's bounds at construction; compress then decodes it with a sample size from
 * computeSize and encodes the result into the target file. The source is opened twice, so
 * DataSource2.open must return a new stream on each call. focusAlpha picks PNG, which keeps
 * transparency, over JPEG. Both the constructor and compress throw IOException for stream
 * failures.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Luban's engine: samples the image down by its size and writes it again at quality 60. */
public class CompressEngine {

    public final DataSource2 source;
    public final File target;
    public final boolean focusAlpha;
    public int srcWidth;
    public int srcHeight;

    public CompressEngine(DataSource2 source, File target, boolean focusAlpha) throws IOException {
        this.source = source;
        this.target = target;
        this.focusAlpha = focusAlpha;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels and only fills outWidth and outHeight, which
        // are -1 when the stream cannot be decoded.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        srcWidth = options.outWidth;
        srcHeight = options.outHeight;
    }

    public int computeSize() {
        // Rounds odd dimensions up to even (1081 becomes 1082); this changes the fields, so a
        // later call sees the rounded values.
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        // Ratio of short side to long side, at most 1; 0.5625 is 9:16.
        float scale = (float) shortSide / longSide;
        // Shapes between square and 16:9: 3000x4000 has scale 0.75 and long side 4000 below 4990,
        // so the sample size is 2.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            }
            // Reached by long sides of 10240 or more, and by exactly 4990: 12800 gives 10, and
            // 4990 gives 3.
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {
            // 1080x1920 has scale exactly 0.5625 and lands here: 1920/1280 gives 1.
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        }
        // Long, thin images: 1000x4000 has scale 0.25, so 4000/(1280/0.25) = 4000/5120 = 0.78,
        // rounded up to 1.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so 3 decodes at half size and 0
        // counts as 1.
        options.inSampleSize = computeSize();
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it can't read; the IOException keeps a null bitmap
        // from reaching compress.
        if (bitmap == null) {
            throw new IOException("cannot decode " + source.getPath());
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 60 applies to JPEG only; PNG is lossless and ignores it.
        bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
        // The pixels are freed at this point because the encoded bytes already sit in the stream.
        bitmap.recycle();
        // The target file is created, or overwritten if it already exists.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(stream.toByteArray());
        }
        return target;
    }
}
