/*
 * Holds the engine, source bitmap, loading info and handler for one image request. run logs the
 * path and passes the bitmap through the options' post-processor. It wraps the result in an
 * ImageDisplayTask and gives it to LoadAndDisplayImageTask.runTask, together with the sync-loading
 * flag, the handler and the engine.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Runs the configured post-processor on a cached bitmap and then hands the result to a display
 * task.
 */
public final class PostProcessDisplayTask implements Runnable {

    public final ImageLoadEngine task;

    public final Bitmap bitmap;

    public final FileTaskConfig loadingInfo;

    public final Handler handler;

    public PostProcessDisplayTask(ImageLoadEngine task, Bitmap bitmap,
        FileTaskConfig loadingInfo, Handler handler) {
        this.task = task;
        this.bitmap = bitmap;
        this.loadingInfo = loadingInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLogger.oo0o000O("PostProcess image before displaying [%s]", loadingInfo.path);
        // The processed bitmap, not the original, is the one displayed. Processing happens on
        // whatever thread executes this Runnable.
        Bitmap processedBitmap = loadingInfo.options.postProcessor.process(bitmap);
        ImageDisplayTask displayBitmapTask =
            new ImageDisplayTask(processedBitmap, loadingInfo, task, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, loadingInfo.options.isSyncLoading,
            handler, task);
    }
}
