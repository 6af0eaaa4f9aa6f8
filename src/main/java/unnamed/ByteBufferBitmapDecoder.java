/*
 * Bitmap decoder for API 28 and up that accepts every source, wraps it as an ImageDecoder source
 * from a ByteBuffer and hands decoding to an Api28BitmapResource.
 */
package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ResourceDecoder {
    public final Api28BitmapResource bitmapDecoder = new Api28BitmapResource();

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    @Nullable
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // The source must be a ByteBuffer; any other type throws ClassCastException here.
        ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) source);
        return this.bitmapDecoder.decode(imageSource, width, height, options);
    }
}
