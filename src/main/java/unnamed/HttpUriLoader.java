/*
 * Model loader for http and https Uris. It checks the Uri's scheme and, when accepted, turns the
 * Uri into a UrlCacheKey built from its string form and hands loading to a delegate loader for
 * UrlCacheKey to InputStream. Factory builds that delegate from the registry.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader {

    /**
     * The scheme match is case-sensitive, and a Uri with no scheme never matches.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlCacheKey, InputStream> delegate;

    public HttpUriLoader(ModelLoader<UrlCacheKey, InputStream> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // A model that is not a Uri throws ClassCastException here.
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData buildLoadData(
            @NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        // Width, height and options pass through to the delegate unchanged.
        return delegate.buildLoadData(new UrlCacheKey(uri.toString()), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // Asks the registry for whatever loader it has for UrlCacheKey to InputStream.
            return new HttpUriLoader(multiFactory.build(UrlCacheKey.class, InputStream.class));
        }

    }
}
