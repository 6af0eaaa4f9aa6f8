/*
 * Holds immutable image-loader settings assembled by Builder. build fills each unset field with a
 * default, then the private constructor copies the fields and derives two downloader wrappers
 * around the chosen downloader. Pool size and priority are fixed at 3, whatever the builder holds.
 * Constructing a config also switches ImageLogger off globally.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Presents ImageLoader configuration. <br /> Please, use {@link Builder} for creating {@link ImageLoaderConfig}
 * instances.
 */
public final class ImageLoaderConfig {
	public final Resources resources;

	public final Executor taskExecutor;
	public final Executor taskExecutorForCachedImages;

	public final int threadPoolSize;
	public final int threadPriority;

	/**
	 * True only when the builder received an executor from outside instead of creating the default
	 * one.
	 */
	public final boolean customExecutor;
	public final boolean customExecutorForCachedImages;

	public final QueueProcessingType tasksProcessingType;

	public final MemoryCache memoryCache;
	public final DiskCache diskCache;

	public final ImageDownloader downloader;
	public final ImageDownloader networkDeniedDownloader;
	public final ImageDownloader slowNetworkDownloader;

	public final BitmapDecoder decoder;
	public final DisplayOptions defaultDisplayImageOptions;
	/**
	 * Fetches the stream from the wrapped downloader first. It then wraps the stream in
	 * SafeInputStream only for http and https URIs and returns other schemes unchanged.
	 */
	public static class SlowNetworkDownloader implements ImageDownloader {

		public final ImageDownloader downloader;

		public SlowNetworkDownloader(ImageDownloader downloader) {
			this.downloader = downloader;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			InputStream imageStream = downloader.getStream(imageUri, extra);
			Scheme scheme = Scheme.ofUri(imageUri);
			switch (scheme) {
				case HTTP:
				case HTTPS:
					return new SafeInputStream(imageStream);
				default:
					return imageStream;
			}
		}
	}

	public static class NetworkDeniedDownloader implements ImageDownloader {

		public final ImageDownloader downloader;

		public NetworkDeniedDownloader(ImageDownloader downloader) {
			this.downloader = downloader;
		}

		@Override
		public InputStream getStream(String imageUri, Object extra) throws IOException {
			// For http and https it throws IllegalStateException without calling the wrapped
			// downloader. Every other scheme is delegated.
			switch (Scheme.ofUri(imageUri)) {
				case HTTP:
				case HTTPS:
					throw new IllegalStateException();
				default:
					return downloader.getStream(imageUri, extra);
			}
		}
	}

	/**
	 * Relies on build having replaced null fields with defaults, which is why the constructor is
	 * private.
	 */
	private ImageLoaderConfig(final Builder builder) {
		resources = builder.context.getResources();
		taskExecutor = builder.taskExecutor;
		taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
		// Pool size and priority are fixed
		threadPoolSize = 3;
		threadPriority = 3;
		tasksProcessingType = builder.tasksProcessingType;
		diskCache = builder.diskCache;
		memoryCache = builder.memoryCache;
		defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
		downloader = builder.downloader;
		decoder = builder.decoder;

		customExecutor = builder.customExecutor;
		customExecutorForCachedImages = builder.customExecutorForCachedImages;

		networkDeniedDownloader = new NetworkDeniedDownloader(downloader);
		slowNetworkDownloader = new SlowNetworkDownloader(downloader);

		// This static flag is shared by all configs, so building any config disables logging for
		// the whole loader.
		ImageLogger.enabled = false;
	}

	/**
	 * Builder for {@link ImageLoaderConfig}
	 */
	public static class Builder {

		public static final QueueProcessingType DEFAULT_TASK_PROCESSING_TYPE = QueueProcessingType.FIFO;

		public Context context;

		public Executor taskExecutor = null;
		public Executor taskExecutorForCachedImages = null;
		public boolean customExecutor = false;
		public boolean customExecutorForCachedImages = false;

		public QueueProcessingType tasksProcessingType = DEFAULT_TASK_PROCESSING_TYPE;

		public MemoryCache memoryCache = null;
		public DiskCache diskCache = null;
		public HashGenerator diskCacheFileNameGenerator = null;
		public ImageDownloader downloader = null;
		public BitmapDecoder decoder;
		public DisplayOptions defaultDisplayImageOptions = null;

		public Builder(Context context) {
			// Keeping the application context stops the builder and the config's resources from
			// holding a shorter-lived Activity.
			this.context = context.getApplicationContext();
		}

		/**
		 * Defaults are written into the builder itself, so a second build reuses the same
		 * executors, caches and downloader.
		 */
		public ImageLoaderConfig build() {
			initEmptyFieldsWithDefaultValues();
			return new ImageLoaderConfig(this);
		}

		private void initEmptyFieldsWithDefaultValues() {
			// A null executor gets a default built with the same 3 and 3 used for the fixed
			// fields. A supplied executor is only flagged as custom.
			if (taskExecutor == null) {
				taskExecutor = DimensionParser.createExecutor(3, 3, tasksProcessingType);
			} else {
				customExecutor = true;
			}
			if (taskExecutorForCachedImages == null) {
				taskExecutorForCachedImages = DimensionParser.createExecutor(3, 3, tasksProcessingType);
			} else {
				customExecutorForCachedImages = true;
			}
			if (diskCache == null) {
				// The name generator is consulted only when a default disk cache is built. A
				// supplied disk cache keeps its own naming.
				if (diskCacheFileNameGenerator == null) {
					diskCacheFileNameGenerator = new HashGenerator();
				}
				File cacheDir = DimensionParser.getCacheDirectory(context, false);
				File individualCacheDir = new File(cacheDir, "uil-images");
				// Fall back to the parent directory if the sub directory cannot be created
				File reserveCacheDir = individualCacheDir.exists() || individualCacheDir.mkdir() ? individualCacheDir : cacheDir;
				File baseCacheDir = DimensionParser.getCacheDirectory(context, true);
				diskCache = new FileDiskCache(baseCacheDir, reserveCacheDir, diskCacheFileNameGenerator);
			}
			if (memoryCache == null) {
				// The string is the value of Context.ACTIVITY_SERVICE.
				ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
				int memoryClass = activityManager.getMemoryClass();
				// 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache takes 1/8 of the heap
				boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
				// Example: a memory class of 256 MB gives 256 * 1048576 / 8 = 33554432 bytes,
				// which is 32 MB of cache.
				int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
				memoryCache = new SizeLimitedMemoryCache(memoryCacheSize);
			}
			if (downloader == null) {
				downloader = new BaseImageDownloader(context);
			}
			if (decoder == null) {
				decoder = new BaseBitmapDecoder(false);
			}
			if (defaultDisplayImageOptions == null) {
				defaultDisplayImageOptions = new DisplayOptions.Builder().build();
			}
		}
	}
}
