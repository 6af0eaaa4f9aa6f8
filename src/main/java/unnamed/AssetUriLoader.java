package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * A ModelLoader that translates android_asset {@link Uri}s into loadable asset paths.
 *
 * @param <Data> The type of the resource fetched from an asset path.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
  public final AssetManager assetManager;
  public final DataFetcherFactory<Data> fetcherFactory;

  /**
   * Factory for loading {@link InputStream}s from Uris.
   */
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      DataFetcherFactory<InputStream> {
    public final AssetManager assetManager;

    public StreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      return new AssetStreamLoader(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Uris.
   */
  public static class FileDescriptorFactory implements
      ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final AssetManager assetManager;

    public FileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
      return new AssetFetcher(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }
  }

  /**
   * Factory interface for building {@link DataFetcher}s for asset paths.
   *
   * @param <Data> The type of data this factory will support loading.
   */
  public interface DataFetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
  }

  public AssetUriLoader(AssetManager assetManager, DataFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    fetcherFactory = factory;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // 22 is the length of "file:///android_asset/"
    return new LoadData<>(new ObjectKey(uri),
        fetcherFactory.buildFetcher(assetManager, uri.toString().substring(22)));
  }
}
