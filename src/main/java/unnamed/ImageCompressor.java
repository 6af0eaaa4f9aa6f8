/*
 * Compresses image files in the manner of the Luban library. A Builder collects file paths, and
 * compress() then builds an ImageCompressor that shares the builder's list and walks it in order.
 * For each input, Checker decides at the builder's quality whether compression is needed. If it
 * is, a CompressEngine writes a new file under the output directory; otherwise the original file
 * is returned. The output directory falls back to a folder in the app's external cache, results
 * come back in input order, and each handled input is removed from the shared list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Checker;

public class ImageCompressor implements Handler.Callback {

    private static final String TAG = "Luban";
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    public static class Builder {
        public String targetDir;
        public List<DataSource2> sources;
        /**
         * Starts at 100 and is passed to Checker.needCompress. targetDir starts null, so the
         * cache-folder fallback applies unless a caller sets it.
         */
        public int quality = 100;//default quality

        public Context context;

        public Builder(Context context) {
            this.context = context;
            sources = new ArrayList<>();
        }

        /**
         * Only records the path; nothing is opened until compress() runs. Returns this so calls
         * can be chained.
         */
        public Builder load(String path) {
            sources.add(new PathInputSource(this, path));
            return this;
        }

        /**
         * Runs on the calling thread. An IOException from compression ends the loop and discards
         * the results gathered so far.
         */
        public List<File> compress() throws IOException {
            ImageCompressor com = new ImageCompressor(this);

            Context context = this.context;
            ArrayList<File> results = new ArrayList<>();
            Iterator<DataSource2> iterator = com.inputs.iterator();

            while (iterator.hasNext()) {
                DataSource2 next = iterator.next();
                Checker checker = Checker.SINGLE;
                String extSuffix = checker.extSuffix(next);

                // Checked on every pass, but only the first pass fills it, because the result is
                // stored in com.outputDir.
                if (TextUtils.isEmpty(com.outputDir)){
                    com.outputDir = com.getDiskCacheDir(context).getAbsolutePath();
                }

                //generate target file name from the current time and a random number
                String cacheFilePath = com.outputDir + "/" + System.currentTimeMillis()
                        + ((int) (Math.random() * 1000)) + (TextUtils.isEmpty(extSuffix) ? ".jpg" : extSuffix);

                // The name is the current millis, then a random integer from 0 to 999, then
                // Checker's suffix, or .jpg when there is none. For example, 1234 ms and 42 give
                // "<dir>/123442.jpg".
                File file = new File(cacheFilePath);
                // When no compression is needed, the original path is wrapped as a File and the
                // generated target name is not used.
                results.add(checker.needCompress(com.quality, next.getPath())
                        ? new CompressEngine(next, file, false).compress()
                        : new File(next.getPath()));

                // com.inputs is the builder's own sources list, so this empties it, and a second
                // compress() on the same builder returns an empty list.
                iterator.remove();
            }
            return results;
        }
    }

    public List<DataSource2> inputs;
    public String outputDir;
    public int quality;

    /**
     * Shares builder.sources instead of copying it, which is why compress() drains the builder.
     */
    private ImageCompressor(Builder builder) {
        this.outputDir = builder.targetDir;
        this.inputs = builder.sources;
        this.quality = builder.quality;

        new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Returns <external cache>/luban_disk_cache, creating it when needed. It is returned when
     * mkdirs succeeds or the path already is a directory. It returns null when there is no
     * external cache or the folder can't be made.
     */
    public final File getDiskCacheDir(Context context) {
        String cacheDir = DEFAULT_DISK_CACHE_DIR;

        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File result = new File(externalCacheDir, cacheDir);
            if (result.mkdirs() || (result.exists() && result.isDirectory())) {
                return result;
            }
        } else {
            Log.isLoggable(TAG, Log.ERROR);
        }

        return null;
    }

    /**
     * Returning false lets Handler fall back to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
