/*
 * Casts the source to File and wraps it in a FileFetcher returned as the Resource; width, height
 * and options are not used.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * 资源解码器，将 File 以 Resource 的形式返回
 */
public class FileResourceDecoder implements ResourceDecoder {
    @Override
    public boolean canDecode(@NonNull Object source, @NonNull Options options) throws IOException {
        // canDecode returns true for any File, and a non-File source throws ClassCastException at
        // this cast.
        File file = (File) source;
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height,
                           @NonNull Options options) throws IOException {
        File file = (File) source;
        return new FileFetcher(file);
    }
}
