/*
 * Wraps a storage location reached either through java.io.File or, on Android 11 and later for
 * paths under Android/data, through a Storage Access Framework DocumentFile built from a
 * hand-assembled tree URI. Each query method checks documentFile first and falls back to the File.
 * listChildFiles returns more instances of this wrapper: document children are Uri-based and file
 * children are path-based. Both kinds resolve through the application context held by
 * AppContextHolder.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CleanCompatFile {
    /**
     * Holds the path exactly as passed in, or the URI string when built from a Uri; toString
     * reports it.
     */
    public String filePath;
    public Uri uri;
    /**
     * A non-null value makes every query method use the document backend.
     */
    public DocumentFile documentFile;
    public File file;

    public CleanCompatFile(String filePath) {
        this.filePath = filePath;
        this.file = new File(filePath);
        boolean afterAndroid11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        // Matching ignores case. For example, "/storage/emulated/0/Android/data/pkg/cache"
        // qualifies on API 30 and above, while the same path on API 29 stays File-only.
        boolean needUri = afterAndroid11 && (filePath.toLowerCase(Locale.ROOT).contains("/android/data") || filePath.toLowerCase(Locale.ROOT).equals("/storage/emulated/0/android/data"));
        if (needUri) {
            // This reassigns the parameter, not the field, so the instance keeps the full original
            // path; in the example the local value becomes "/pkg/cache".
            filePath = filePath.replaceAll("(?i)/storage/emulated/0/android/data", "");
            String[] splits = filePath.split("/");
            // Each segment is appended after an encoded slash, so "/pkg/cache" yields a document
            // id ending in Android%2Fdata%2Fpkg%2Fcache; empty segments from leading or doubled
            // slashes are skipped.
            StringBuilder uriString = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
            for (String str : splits) {
                if (str.length() != 0) {
                    uriString.append("%2F").append(str);
                }
            }
            uri = Uri.parse(uriString.toString());
            documentFile = DocumentFile.fromSingleUri(AppContextHolder.Holder.INSTANCE.context, uri);
        }

    }

    public CleanCompatFile(Uri uri) {
        this.uri = uri;
        filePath = uri.toString();;
        documentFile = DocumentFile.fromSingleUri(AppContextHolder.Holder.INSTANCE.context, uri);
    }

    /**
     * Returns null instead of an empty array when nothing is found or listing fails, so callers
     * must null-check. The document branch queries only the children's document ids and rebuilds
     * each child URI from this tree URI plus that id.
     */
    public CleanCompatFile[] listChildFiles() {
        if (documentFile != null) {
            Context context = AppContextHolder.Holder.INSTANCE.context;
            Uri uri = this.uri;
            ContentResolver contentResolver = context.getContentResolver();
            ArrayList<DocumentFile> children = new ArrayList<>();
            Cursor cursor = null;
            try {
                String documentId = DocumentsContract.getDocumentId(uri);
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId);
                // 参数二，查询哪些列
                cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            } catch (Exception e) {
                e.getMessage();
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 这里只能获取documentId，知道了documentId，可以使用DocumentsContract.buildDocumentUriUsingTree(getUri(),id)再次构建一个Uri
                    String id = cursor.getString(0);
                    Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(
                            uri, id);
                    DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);

                    children.add(documentFile);
                }
                cursor.close();
            }
            if (children.size() <= 0) {
                return null;
            }
            List<CleanCompatFile> list = new ArrayList<>();
            for (DocumentFile childDocFile : children) {
                list.add(new CleanCompatFile(childDocFile.getUri()));
            }
            CleanCompatFile[] cleanCompatFileArray = list.toArray(new CleanCompatFile[0]);
            return cleanCompatFileArray;
        } else {
            try {
                // listFiles gives null for a non-directory or an I/O error, which leads to the
                // null return below.
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    List<CleanCompatFile> list = new ArrayList<>();
                    for (File file : files) {
                        list.add(new CleanCompatFile(file.getAbsolutePath()));
                    }
                    CleanCompatFile[] cleanCompatFileArray = list.toArray(new CleanCompatFile[0]);
                    return cleanCompatFileArray;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public boolean isDirectory2() {
        if (documentFile != null) {
            return documentFile.isDirectory();
        } else {
            return new File(filePath).isDirectory();
        }
    }

    public String getName() {
        if (documentFile != null) {
            String name = documentFile.getName();
            // DocumentFile.getName may return null; it is turned into an empty string here.
            return name == null ? "" : name;
        } else {
            return file.getName();
        }
    }

    public boolean exists() {
        if (documentFile != null) {
            return documentFile.exists();
        } else {
            return file.exists();
        }
    }

    public String getPath() {
        if (documentFile != null) {
            // For document-backed instances this is a content URI string, not a filesystem path.
            return documentFile.getUri().toString();
        } else {
            return file.getAbsolutePath();
        }
    }

    @Override
    public String toString() {
        return "CleanCompatFile{" +
                "filePath='" + filePath + '\'' +
                '}';
    }
}
