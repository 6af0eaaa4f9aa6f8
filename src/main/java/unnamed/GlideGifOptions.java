package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Options for loading animated GIFs.
 */
public final class GlideGifOptions {
  /**
   * The format to decode animated GIF frames into. Defaults to
   * {@link com.bumptech.glide.load.DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> decodeFormat =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * Disables animation for a given request. Defaults to false.
   */
  public static final Option<Boolean> disableAnimation =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
