package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

/**
 * A general {@link ModelLoader} for translating models that are {@link String Strings} to file
 * paths into models that can be handled by other registered loaders.
 *
 * @param <Data> The type of data that will be loaded by other registered loaders once the
 *               model has been translated.
 */
public class UriModelLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public UriModelLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            uri = null;
        } else if (model.charAt(0) == '/') {
            uri = Uri.fromFile(new File(model));
        } else {
            uri = Uri.parse(model);
            String scheme = uri.getScheme();
            // Strings without a scheme are treated as file paths.
            if (scheme == null) {
                uri = Uri.fromFile(new File(model));
            }
        }
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Loads {@link AssetFileDescriptor}s from {@link String}s containing file paths.
     */
    public static final class UriAssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new UriModelLoader<>(
                    multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Loads {@link android.os.ParcelFileDescriptor}s from {@link String} file paths.
     */
    public static class UriParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull ModelLoaderRegistry multiFactory) {
            return new UriModelLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Loads {@link InputStream}s from {@link String} file paths.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry multiFactory) {
            return new UriModelLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }
}
