/*
 * Loads video thumbnails from media-store URIs. handles accepts media URIs whose path contains a
 * "video" segment. buildLoadData builds a MediaStoreFetchers fetcher only for a valid size with
 * TARGET_FRAME set to -1, and otherwise returns null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class VideoUriLoader implements ModelLoader {
    public final Context appContext;

    public static class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new VideoUriLoader(this.context);
        }
    }

    public VideoUriLoader(Context context) {
        // Keeps the application context so the loader does not retain the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    @Nullable
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        if (CommonUtils.isValidSize(width, height)) {
            Long frame = options.get(LoadOptionKeys.TARGET_FRAME);
            // Only an exact -1 proceeds. An unset option (null) or any other frame, for example 0,
            // falls through to return null.
            if (frame != null && frame.longValue() == -1L) {
                return new LoadData<>(new ObjectKey(uri), MediaStoreFetchers.buildFetcher(this.appContext, uri, new MediaStoreFetchers.ContentResolverHolder(this.appContext.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The path must contain a whole segment equal to "video"; a segment that merely contains
        // the word does not match.
        return CommonUtils.isMediaUri(uri) && uri.getPathSegments().contains("video");
    }
}
