/*
 * Abstract node of a document tree; each node holds its parent, and subclasses supply the name,
 * modification time and children.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class DocumentFile2 {
    public final DocumentFile2 parent;

    public DocumentFile2(DocumentFile2 parent) {
        this.parent = parent;
    }

    public abstract String getName();

    public abstract long lastModified();

    public abstract DocumentFile2[] listFiles();

    /**
     * Converts a tree Uri into the Uri of its top document using the tree's document id, and wraps
     * it with a null parent so it acts as the root.
     */
    public static DocumentFile2 fromTreeUri(Context context, Uri treeUri) {
        return new TreeDocumentFile(null, context,
                DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        DocumentsContract.getTreeDocumentId(treeUri)));
    }
}
