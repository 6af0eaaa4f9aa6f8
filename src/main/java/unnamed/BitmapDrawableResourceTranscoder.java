/*
 * Wraps a decoded Bitmap resource in a BitmapDrawable resource bound to the Resources given at
 * construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts
 * {@link Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapDrawableResourceTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableResourceTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(
      @NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // Options are not consulted; conversion is delegated entirely to BitmapDrawableResource.create
    // with the stored Resources.
    return BitmapDrawableResource.create(resources, toTranscode);
  }
}
