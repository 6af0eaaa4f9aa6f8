// Stand-in for cleanwx.DataDirAccess (the WeChat-clean module's access helper, not served): asks,
// through the system's document-tree picker, for the folder Android/data/<package> of another app
// (request code 273) and keeps the permission the user grants.
package cleanwx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

public class DataDirAccess {
    public static final int REQUEST_CODE = 273;
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    public static Uri treeUri(String packageName) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:Android/data/" + packageName);
    }

    public static void requestAccess(Activity activity, String packageName) {
        Uri tree = treeUri(packageName);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** True when the user picked a folder: its read/write permission is then kept. */
    public static boolean handleAccessResult(Activity activity, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return false;
        }
        activity.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return true;
    }
}
