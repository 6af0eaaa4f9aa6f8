package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads {@link InputStream}s for media store {@link Uri}s.
 */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context context;

  /** Factory for building a {@link ContentUriLoader}. */
  public static class ContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public ContentUriLoaderFactory(Context context) {
      this.context = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ContentUriLoader(context);
    }
  }

  public ContentUriLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // Uris with a "video" path segment are not handled here.
    return CommonUtils.isMediaUri(uri) && !uri.getPathSegments().contains("video");
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    return CommonUtils.isValidSize(width, height)
        ? new LoadData<>(new ObjectKey(uri),
        MediaStoreFetchers.createFetcher(context, uri,
            new MediaStoreFetchers.ThumbnailResolver(context.getContentResolver()))) : null;
  }
}
