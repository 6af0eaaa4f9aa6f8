/*
 * Writes the bytes behind a GifDrawable's frame loader buffer to a file. The SOURCE strategy tells
 * Glide that what is stored is the original encoded data.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

/**
 * 写入 {@link GifDrawable} 类型数据到 File
 */
public class GifEncoder implements FileEncoder {

    @SuppressWarnings("unchecked")
    @Override
    public boolean encode(@NonNull Object r, @NonNull File file, @NonNull Options options) {
        GifDrawable drawable = ((Resource<GifDrawable>) r).get();
        boolean success = false;
        // The method returns true only if the write completes; an IOException gives false, and no
        // message is logged.
        try {
            ByteBufferUtils.writeToFile(drawable.state.frameLoader.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", Log.WARN);
        }
        return success;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return EncodeStrategy.SOURCE;
    }
}
