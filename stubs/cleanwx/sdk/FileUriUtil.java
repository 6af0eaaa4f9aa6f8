// Stand-in for cleanwx.sdk.FileUriUtil (the WeChat-clean module's helper, not served): the document
// URI, under the tree granted through cleanwx.DataDirAccess, of a file in another app's
// Android/data folder; a plain file URI for any other path.
package cleanwx.sdk;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

public class FileUriUtil {
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    public static Uri fromPath(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        String dataDir = "Android/data/";
        if (path != null && path.startsWith(root + dataDir)) {
            String relative = path.substring(root.length());
            int slash = relative.indexOf('/', dataDir.length());
            String packageDir = slash < 0 ? relative : relative.substring(0, slash);
            Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + packageDir);
            return DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + relative);
        }
        return Uri.fromFile(new File(path));
    }
}
