/*
 * Encodes a Bitmap resource to a JPEG byte array at quality 100 and wraps it in a
 * ByteArrayResource.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
                                      @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency in the bitmap is lost.
        toTranscode.get().compress(compressFormat, quality, os);
        // The source resource is recycled once its bytes are copied, so callers must not use it
        // afterwards.
        toTranscode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
