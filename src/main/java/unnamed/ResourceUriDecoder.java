/*
 * Decodes android.resource URIs. The check method accepts only sources whose Uri scheme is
 * android.resource, and the decode method asks resourceLoader for a resource, unwraps its Drawable
 * and hands it, with bitmapPool and the target size, to d3.oo0o000O.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class ResourceUriDecoder implements o0O0o000 {
  public final y3 resourceLoader;
  public final p0 bitmapPool;

  public ResourceUriDecoder(y3 resourceLoader, p0 bitmapPool) {
    this.resourceLoader = resourceLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean oo0o000O(@NonNull Object source, @NonNull oOO0O options) throws IOException {
    return "android.resource".equals(((Uri) source).getScheme());
  }

  @Nullable
  @Override
  public f0 ooOo000o(@NonNull Object source, int width, int height,
      @NonNull oOO0O options) throws IOException {
    Uri uri = (Uri) source;
    f0 drawableResource = resourceLoader.oo0OOo(uri);
    // If the loader yields no resource, the method returns null rather than throwing.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = (Drawable) ((w3) drawableResource).get();
    return d3.oo0o000O(bitmapPool, drawable, width, height);
  }

}
