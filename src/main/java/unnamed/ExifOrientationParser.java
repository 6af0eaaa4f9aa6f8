/*
 * Glide header parser that reads only image orientation, available from API 27. Both getType
 * overloads return UNKNOWN whatever the input, so this class never identifies an image format.
 * getOrientation parses the stream with ExifInterface and reads its orientation tag.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the orientation with {@link ExifInterface}; image types are not detected.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
public final class ExifOrientationParser implements ImageHeaderParser {
    @NonNull
    @Override
    public ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @NonNull
    @Override
    public ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull KeyValueStore byteArrayPool)
            throws IOException {
        ExifInterface exifInterface = new ExifInterface(is);
        // A missing tag defaults to 1, meaning normal orientation. A stored 0 becomes -1, Glide's
        // unknown-orientation value, and every other value passes through unchanged.
        int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        return exifOrientation == 0 ? -1 : exifOrientation;
    }
}
