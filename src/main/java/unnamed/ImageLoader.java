package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 单例类，用以加载图片并显示在ImageViews中
 * <p/>
 * <b>NOTE:</b> {@link #init(ImageLoaderConfig)} method must be called before any other method.
 */
public class ImageLoader {

    public static final String TAG = "rs0";

    /**
     * volatile is required for the double-checked locking below to publish a fully built instance.
     */
    public static volatile ImageLoader instance;

    /**
     * Returns singleton class instance
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public ImageLoaderConfig configuration;
    public LoadingListener defaultListener = new SimpleLoadingListener();
    public ImageLoadEngine engine;

    /**
     * Initializes ImageLoader instance with configuration.<br />
     * 通过配置信息初始化ImageLoader实例，多次设置的结果等同于被丢弃的
     *
     * @param configuration ImageLoader configuration
     */
    public synchronized void init(ImageLoaderConfig configuration) {
        // Only the first configuration takes effect; later calls just log.
        if (this.configuration == null) {
            ImageLogger.d("Initialize ImageLoader with configuration");
            // The engine is created before configuration is set, so once checkInit passes the
            // engine exists.
            engine = new ImageLoadEngine(configuration);
            this.configuration = configuration;
        } else {
            ImageLogger.log(5, null,
                    "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
        }
    }

    /**
     * 将展示图片任务添加到执行线程池，当图片准备好后将被显示到View上，options为null时使用配置中的默认选项
     *
     * @param uri       Image URI
     * @param imageView {@link ImageView} which should display image
     * @param options   {@link DisplayOptions} for image display
     * @throws IllegalStateException if {@link #init(ImageLoaderConfig)} method wasn't called before
     */
    public void displayImageInView(String uri, ImageView imageView, DisplayOptions options) {
        displayImageOnView(uri, new ImageViewAwareWrapper(imageView), options, null, null);
    }

    /**
     * 将展示图片任务添加到执行线程池，当图片准备好后将被显示到View上，选项或监听为null时使用默认值
     *
     * @param uri              Image URI
     * @param imageAware       wrapper of the view which should display image
     * @param options          {@link DisplayOptions} for image display. If <b>null</b> - default display image options
     *                         from the configuration will be used.
     * @param listener         {@link LoadingListener} for image loading process
     * @param progressListener {@link ProgressListener} for image loading progress
     * @throws IllegalStateException if {@link #init(ImageLoaderConfig)} method wasn't called before
     */
    public void displayImageOnView(String uri, ImageViewWrapper imageAware, DisplayOptions options,
                                 LoadingListener listener, ProgressListener progressListener) {
        checkInit();


        if (listener == null) {
            listener = defaultListener;
        }
        if (options == null) {
            options = configuration.defaultDisplayImageOptions;
        }

        // Empty uri: the view's pending key is dropped, the empty placeholder is shown (resource
        // id wins over drawable), and completion fires at once with a null bitmap.
        if (TextUtils.isEmpty(uri)) {
            engine.idToString.remove(imageAware.getId());
            listener.onLoadingStarted(uri, imageAware.getWrappedView());
            if (options.emptyUriDrawable != null || options.emptyUriResId != 0) {
                imageAware.setImageDrawable(options.emptyUriResId != 0
                        ? configuration.resources.getDrawable(options.emptyUriResId)
                        : options.emptyUriDrawable);
            } else {
                imageAware.setImageDrawable(null);
            }
            listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
            return;
        }

        DisplayMetrics metrics = configuration.resources.getDisplayMetrics();
        // Reading the field makes sure TextureSizeHolder's static initializer has run
        Size2 maxImageSize = TextureSizeHolder.maxSize;
        int width = imageAware.getWidth();
        // An unmeasured view (size 0 or less) falls back to screen size.
        if (width <= 0) {
            width = metrics.widthPixels;
        }
        int height = imageAware.getHeight();
        if (height <= 0) {
            height = metrics.heightPixels;
        }
        Size2 targetSize = new Size2(width, height);

        // Key is uri_WxH, e.g. "a.png_1080x1920", so one uri at different target sizes is cached
        // separately.
        String memoryCacheKey = StringHelper2.newBuilderPlus(uri, "_").append(targetSize.width).append("x").append(targetSize.height).
                toString();

        // The view id is mapped to the key it now wants before any loading starts, which lets
        // tasks tell whether the view still wants this image.
        engine.idToString.put(imageAware.getId(), memoryCacheKey);
        listener.onLoadingStarted(uri, imageAware.getWrappedView());

        // Assumes the configured memory cache is a BitmapMemoryCache; anything else throws
        // ClassCastException.
        Bitmap bmp = ((BitmapMemoryCache) configuration.memoryCache).get(memoryCacheKey);
        // A recycled bitmap counts as a miss.
        if (bmp != null && !bmp.isRecycled()) {
            ImageLogger.d("Load image from memory cache [%s]", memoryCacheKey);

            if (options.postProcessor != null) {
                // One lock per uri, shared by all requests for it.
                ReentrantLock lock = engine.lockMap.get(uri);
                if (lock == null) {
                    lock = new ReentrantLock();
                    engine.lockMap.put(uri, lock);
                }
                ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(uri, imageAware, targetSize, memoryCacheKey, options, listener,
                        progressListener, lock);
                ProcessAndDisplayImageTask displayTask = new ProcessAndDisplayImageTask(engine, bmp, imageLoadingInfo,
                        getHandler(options));
                // syncLoading runs the task on the caller's thread.
                if (options.syncLoading) {
                    displayTask.run();
                } else {
                    engine.resetExecutors();
                    engine.imageExecutor.execute(displayTask);
                }
            } else {
                // Without a post processor, a cache hit is displayed right away on the caller's
                // thread.
                options.displayer.display(bmp, imageAware, LoadedFrom.MEMORY_CACHE);
                listener.onLoadingComplete(uri, imageAware.getWrappedView(), bmp);
            }
        } else {
            // The loading placeholder prefers the resource id over the drawable.
            if (options.loadingDrawable != null || options.loadingResId != 0) {
                imageAware.setImageDrawable(options.loadingResId != 0
                        ? configuration.resources.getDrawable(options.loadingResId)
                        : options.loadingDrawable);
            } else if (options.resetViewBeforeLoading) {
                imageAware.setImageDrawable(null);
            }

            ReentrantLock lock = engine.lockMap.get(uri);
            if (lock == null) {
                lock = new ReentrantLock();
                engine.lockMap.put(uri, lock);
            }
            ImageLoadingInfo imageLoadingInfo = new ImageLoadingInfo(uri, imageAware, targetSize, memoryCacheKey, options, listener,
                    progressListener, lock);
            LoadAndDisplayImageTask displayTask = new LoadAndDisplayImageTask(engine, imageLoadingInfo, getHandler(options));
            if (options.syncLoading) {
                displayTask.run();
            } else {
                engine.taskDistributor.execute(new DistributeTask(engine, displayTask));
            }
        }
    }

    /**
     * 将加载图片任务添加到执行池中，不绑定View，使用屏幕尺寸作为默认目标尺寸
     *
     * @param uri              Image URI
     * @param targetSize       Minimal size for the loaded {@link Bitmap}. If <b>null</b> - screen size will be used.
     * @param options          {@link DisplayOptions} for image display. If <b>null</b> - default display image options
     *                         from the configuration will be used.
     * @param listener         {@link LoadingListener} for image loading process
     * @param progressListener not passed on to the loading task
     * @throws IllegalStateException if {@link #init(ImageLoaderConfig)} method wasn't called before
     */
    public void loadImage(String uri, Size2 targetSize, DisplayOptions options, LoadingListener listener,
                              ProgressListener progressListener) {
        checkInit();

        // With no target size, the screen size is used.
        if (targetSize == null) {
            DisplayMetrics dm = configuration.resources.getDisplayMetrics();
            targetSize = new Size2(dm.widthPixels, dm.heightPixels);
        }
        if (options == null) {
            options = configuration.defaultDisplayImageOptions;
        }

        // The wrapper has no real view; the progress listener is not forwarded.
        displayImageOnView(uri, new ImageAwareWrapper(uri, targetSize, ViewScaleType.CROP), options, listener,
                null);
    }

    /**
     * 将加载图片任务添加到执行池中，在图片加载完成后触发监听事件，此方法使用配置中默认的选项
     *
     * @param uri      Image URI to load
     * @param listener {@link LoadingListener} for image loading process
     * @throws IllegalStateException if {@link #init(ImageLoaderConfig)} method wasn't called before
     */
    public void loadImageWithListener(String uri, LoadingListener listener) {
        loadImage(uri, null, null, listener, null);
    }

    /**
     * 将加载图片任务添加到执行池中，在图片加载完成后触发监听事件，options为null时使用配置中默认的选项
     *
     * @param uri      Image URI to load
     * @param options  {@link DisplayOptions} for image decoding and scaling
     * @param listener {@link LoadingListener} for image loading process
     * @throws IllegalStateException if {@link #init(ImageLoaderConfig)} method wasn't called before
     */
    public void loadImage(String uri, DisplayOptions options, LoadingListener listener) {
        loadImage(uri, null, options, listener, null);
    }

    /**
     * 同步加载并解码图片，使用默认选项
     *
     * @param uri Image URI
     * @return Result image Bitmap. Can be <b>null</b> if image loading/decoding was failed or cancelled.
     */
    public Bitmap loadImageSync(String uri) {
        // This path skips checkInit, so the configuration must already be set.
        DisplayOptions options = configuration.defaultDisplayImageOptions;

        // The shared defaults are copied, not changed. syncLoading makes the listener filled
        // before loadImage returns.
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.copyFrom(options);
        builder.syncLoading = true;
        options = builder.build();

        SyncImageLoadingListener listener = new SyncImageLoadingListener();
        loadImage(uri, null, options, listener, null);
        // Null when loading or decoding failed or was cancelled.
        return listener.loadedBitmap;
    }

    public final void checkInit() {
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public static class SyncImageLoadingListener extends SimpleLoadingListener {

        public Bitmap loadedBitmap;

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
            this.loadedBitmap = loadedBitmap;
        }
    }

    /**
     * Sync loads get no handler. Async loads without a handler get a new one only on the main
     * thread; elsewhere null is returned.
     */
    public static Handler getHandler(DisplayOptions options) {
        Handler handler = options.handler;
        if (options.syncLoading) {
            handler = null;
        } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler();
        }
        return handler;
    }

}
