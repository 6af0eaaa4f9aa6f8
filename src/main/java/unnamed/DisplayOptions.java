/*
 * Immutable set of image display settings, built by the nested Builder. The constructor copies
 * every Builder field, so later Builder changes do not affect a built instance. copyFrom reloads a
 * Builder from an existing instance, so a variant can be derived by changing a few fields. Object
 * fields such as decodingOptions and the drawables are copied as references, so both instances
 * share the same objects.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class DisplayOptions {

	public final int loadingResId;
	public final int emptyUriResId;
	public final int failResId;
	public final Drawable loadingDrawable;
	public final Drawable emptyUriDrawable;
	public final Drawable failDrawable;
	public final boolean resetViewBeforeLoading;
	public final boolean cacheInMemory;
	public final boolean cacheOnDisk;
	public final ImageScaleType scaleType;
	public final BitmapFactory.Options decodingOptions;
	public final int delayBeforeLoading;
	public final boolean considerExifParams;
	public final Object extraData;
	/**
	 * preProcessor and postProcessor are Bitmap transforms, and both may be null.
	 */
	public final qt0 preProcessor;
	public final qt0 postProcessor;
	public final ImageLoadListener2 displayer;
	/**
	 * Null unless the Builder sets one.
	 */
	public final Handler handler;
	public final boolean syncLoading;

	private DisplayOptions(final Builder builder) {
		this.loadingResId = builder.loadingResId;
		this.emptyUriResId = builder.emptyUriResId;
		this.failResId = builder.failResId;
		this.loadingDrawable = builder.loadingDrawable;
		this.emptyUriDrawable = builder.emptyUriDrawable;
		this.failDrawable = builder.failDrawable;
		this.resetViewBeforeLoading = builder.resetViewBeforeLoading;
		this.cacheInMemory = builder.cacheInMemory;
		this.cacheOnDisk = builder.cacheOnDisk;
		this.scaleType = builder.scaleType;
		this.decodingOptions = builder.decodingOptions;
		this.delayBeforeLoading = builder.delayBeforeLoading;
		this.considerExifParams = builder.considerExifParams;
		this.extraData = builder.extraData;
		this.preProcessor = builder.preProcessor;
		this.postProcessor = builder.postProcessor;
		this.displayer = builder.displayer;
		this.handler = builder.handler;
		this.syncLoading = builder.syncLoading;
	}

	/**
	 * Defaults: caching off, no delay, no processors, no handler, resource ids 0 and drawables
	 * null. Fields are public and set directly, then build() takes a snapshot.
	 */
	public static class Builder {

		public int loadingResId = 0;
		public int emptyUriResId = 0;
		public int failResId = 0;
		public Drawable loadingDrawable = null;
		public Drawable emptyUriDrawable = null;
		public Drawable failDrawable = null;
		public boolean resetViewBeforeLoading = false;
		public boolean cacheInMemory = false;
		public boolean cacheOnDisk = false;
		public ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		/**
		 * Each Builder gets its own fresh Options object, but copyFrom replaces it with the source
		 * instance's reference.
		 */
		public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
		public int delayBeforeLoading = 0;
		public boolean considerExifParams = false;
		public Object extraData = null;
		public qt0 preProcessor = null;
		public qt0 postProcessor = null;
		/**
		 * Each Builder gets a new ImageLoadedCallback as its default displayer.
		 */
		public ImageLoadListener2 displayer = new ImageLoadedCallback();
		public Handler handler = null;
		public boolean syncLoading = false;

		/**
		 * Overwrites every field of this Builder and returns it so calls can be chained.
		 */
		public Builder copyFrom(final DisplayOptions displayOptions) {
			this.loadingResId = displayOptions.loadingResId;
			this.emptyUriResId = displayOptions.emptyUriResId;
			this.failResId = displayOptions.failResId;
			this.loadingDrawable = displayOptions.loadingDrawable;
			this.emptyUriDrawable = displayOptions.emptyUriDrawable;
			this.failDrawable = displayOptions.failDrawable;
			this.resetViewBeforeLoading = displayOptions.resetViewBeforeLoading;
			this.cacheInMemory = displayOptions.cacheInMemory;
			this.cacheOnDisk = displayOptions.cacheOnDisk;
			this.scaleType = displayOptions.scaleType;
			this.decodingOptions = displayOptions.decodingOptions;
			this.delayBeforeLoading = displayOptions.delayBeforeLoading;
			this.considerExifParams = displayOptions.considerExifParams;
			this.extraData = displayOptions.extraData;
			this.preProcessor = displayOptions.preProcessor;
			this.postProcessor = displayOptions.postProcessor;
			this.displayer = displayOptions.displayer;
			this.handler = displayOptions.handler;
			this.syncLoading = displayOptions.syncLoading;
			return this;
		}

		public DisplayOptions build() {
			return new DisplayOptions(this);
		}
	}

}
