/*
 * Copies an InputStream into a file through a 65536-byte buffer borrowed from a pool and reports
 * whether the whole copy succeeded. The buffer goes back to the pool on every path.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 将 {@link InputStream} 类型的数据写入到 File
 */
public class StreamToFileEncoder implements Encoder {
    private static final String TAG = "StreamEncoder";
    public final KeyValueStore bytePool;

    public StreamToFileEncoder(KeyValueStore byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull Object object, @NonNull File file, @NonNull Options options) {
        InputStream data = (InputStream) object;
        // The loop stops when read returns -1 and writes only the bytes read each time.
        byte[] buffer = bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure while closing count as a failure. The close
            // in finally covers the error path and ignores its own exception.
            os.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The buffer returns to the pool on success and on failure, so no reference to it may
            // be kept after encode returns.
            bytePool.put(buffer);
        }
        return success;
    }
}
