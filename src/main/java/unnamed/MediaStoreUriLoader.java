/*
 * Glide model loader that maps a media-store content Uri to a local File. Factory builds the
 * loader, and handles accepts Uris that CommonUtils.isMediaUri approves. buildLoadData keys the
 * request on the Uri and hands Glide a MediaStoreFetcher, which queries the DATA column and
 * reports either a File or a FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Resolves a media store {@link Uri} to the {@link File} it points at.
 */
public final class MediaStoreUriLoader implements ModelLoader {
    public final Context context;

    public MediaStoreUriLoader(Context context) {
        this.context = context;
    }


    @Override
    public boolean handles(@NonNull Object o) {
        // The model is cast to Uri, so a model of any other type throws ClassCastException rather
        // than returning false.
        return CommonUtils.isMediaUri((Uri) o);
    }

    @Override
    public LoadData buildLoadData(@NonNull Object o, int i, int i1, @NonNull Options options) {
        Uri u =(Uri) o;
        // The cache key is built from the Uri alone, ignoring width, height and options, so every
        // requested size of one Uri shares a key.
        return new LoadData<>(new ObjectKey(u),new MediaStoreFetcher(context, u));

    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }
        @NonNull
        @Override
        public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(context);
        }
    }

    public static class MediaStoreFetcher implements DataFetcher<File> {
        public static final String[] PROJECTION = new String[] { MediaStore.MediaColumns.DATA };

        public final Context context;
        public final Uri uri;

        public MediaStoreFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
            // A null cursor leaves filePath null and leads to the failure callback.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty result keeps filePath null. The
                    // finally block closes the cursor even if getColumnIndexOrThrow throws.
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }

            // A null or empty path fails with the Uri in the message. A non-empty path is passed
            // on without checking that the file exists.
            if (!TextUtils.isEmpty(filePath)) {

                callback.onDataReady(new File(filePath));
            } else {
                String error = "Failed to find file path for: " + uri;
                callback.onLoadFailed(new FileNotFoundException(error));
            }
        }



        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
