/*
 * Runnable that puts a loaded bitmap into its target view only when the view wrapper is still
 * alive and still maps to this request's cache key in the engine. Both cancellation and completion
 * are reported to the loading listener. A successful display also removes the engine's entry for
 * that view id.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class ImageDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final String imageUri;
    public final ImageViewWrapper imageAware;
    public final String memoryCacheKey;
    public final ImageDisplayer displayer;
    public final LoadingListener listener;
    public final ImageLoadEngine engine;
    public final LoadedFrom loadedFrom;

    /**
     * The constructor reads the config's fields once, so reassigning those fields later does not
     * change this task.
     */
    public ImageDisplayTask(Bitmap bitmap, FileTaskConfig imageLoadingInfo, ImageLoadEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.imageUri = imageLoadingInfo.tag;
        this.imageAware = imageLoadingInfo.options;
        this.memoryCacheKey = imageLoadingInfo.path;
        this.displayer = imageLoadingInfo.listener.displayer;
        this.listener = imageLoadingInfo.state;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        // A collected wrapper is checked first. The listener is still told of the cancellation,
        // with whatever getWrappedView() returns.
        if (this.imageAware.isCollected()) {
            ImageLogger.log("ImageAware was collected by GC. Task is cancelled. [%s]", new Object[]{this.memoryCacheKey});
            this.listener.onLoadingCancelled(this.imageUri, this.imageAware.getWrappedView());
        } else if (!this.memoryCacheKey.equals(this.engine.idToString.get(this.imageAware.getId()))) {
            // the view now belongs to another image request
            ImageLogger.log("ImageAware is reused for another image. Task is cancelled. [%s]", new Object[]{this.memoryCacheKey});
            this.listener.onLoadingCancelled(this.imageUri, this.imageAware.getWrappedView());
        } else {
            ImageLogger.log("Display image in ImageAware (loaded from %1$s) [%2$s]", new Object[]{this.loadedFrom, this.memoryCacheKey});
            this.displayer.display(this.bitmap, this.imageAware, this.loadedFrom);
            // After removal, a second task for the same view and key finds null in the map, fails
            // the equals check and cancels instead of drawing again.
            this.engine.idToString.remove(this.imageAware.getId());
            this.listener.onLoadingComplete(this.imageUri, this.imageAware.getWrappedView(), this.bitmap);
        }
    }

}
