/*
 * Turns content and file Uris into file-system paths, and decodes downscaled bitmaps from paths.
 * getPath sorts a Uri by document status, authority and scheme, comparing against strings from
 * StringDecryptor. It then either builds a path from the document id, queries a content provider
 * through getDataColumn, or returns the Uri's own path or last segment.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UriPathUtils {

    static {
        StringDecryptor.decrypt("");
    }

    /**
     * Decodes the file at a power-of-two inSampleSize so both dimensions stay at least w and h;
     * returns null when the file cannot be opened.
     */
    public static Bitmap decodeSampledBitmap(final String path, final int w, final int h) {
        try {
            final File file = new File(path);
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the image bounds into opts, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, opts);
            int scale = 1;
            // Scale doubles while one more halving still meets both minimums. For example,
            // 4000x3000 with w=h=1000: scale 1 passes (2000, 1500), and scale 2 fails because 750
            // < 1000, so scale ends at 2 and the result is 2000x1500.
            while (opts.outWidth / scale / 2 >= w &&
                    opts.outHeight / scale / 2 >= h) {
                scale *= 2;
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            // A fresh stream is opened because the bounds pass already read the first one.
            return BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Queries the uri for one column and returns the first row's string, or null for a null or
     * empty cursor; the finally block closes any cursor it got.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        StringDecryptor.decrypt("");
        String column = StringDecryptor.decrypt("");
        String[] projection = { column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the named column is not
                // in the result.
                int column_index = cursor.getColumnIndexOrThrow(StringDecryptor.decrypt(""));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // First document branch: splits the document id and, when its first part matches a
            // type string ignoring case, appends the second part to the external storage directory
            // path; other types fall through to the final null.
            if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecryptor.decrypt(""));
                String type = split[0];
                if (StringDecryptor.decrypt("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecryptor.decrypt("")
                            + split[1];
                }
            }
            else if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // Only an all-digit id is accepted, because it is parsed as a long and appended as
                // a row id; id "42" yields the base Uri plus /42.
                if (!id.matches("\\d+")) return null;
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecryptor.decrypt("")), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }

            else if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecryptor.decrypt(""));
                String type = split[0];

                Uri contentUri = null;
                // Chooses the external MediaStore images, video or audio table by the type part of
                // the document id.
                if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecryptor.decrypt("");
                // The part after the separator becomes the single selection argument bound into
                // the selection string.
                String[] selectionArgs = new String[] {
                        split[1]
                };
                String selection = StringDecryptor.decrypt("");

                // A type matching none of the three strings leaves contentUri null, which returns
                // null without a query.
                if (contentUri == null) return null;
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {

            // For this scheme, one authority returns the last path segment directly; other
            // authorities are resolved through getDataColumn with no selection.
            if (StringDecryptor.decrypt("").equals(uri.getAuthority()))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            // For the other scheme, the Uri's own path is returned unchanged.
            return uri.getPath();
        }
        // Reached by non-document Uris matching neither scheme and by document Uris whose
        // authority or type matched no branch.
        return null;
    }
}
