/*
 * Document node backed by a tree URI, answering through ContentResolver queries. exists checks for
 * a row. listFiles wraps each child document ID in a new node whose parent is this one. getName
 * reads the display name. Query failures are caught, so exists gives false and listFiles returns
 * whatever children were read.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

public class TreeDocumentFile extends DocumentFile2 {
    public Context context;
    public Uri uri;

    public TreeDocumentFile(DocumentFile2 parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    public boolean exists() {
        ContentResolver resolver = context.getContentResolver();
        boolean exists = false;
        Cursor c = null;
        try {
            // Only the document ID column is requested, since only the presence of a row matters
            // here.
            c = resolver.query(uri, new String[] {
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID
            }, null, null, null);
            if (c.getCount() > 0) {
                exists = true;
            }
        } catch (Exception e) {
            // Any query failure, including a null cursor, leaves exists false.
            String message = "DocumentFile Failed query: " + e;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return exists;
    }

    @Override
    public DocumentFile2[] listFiles() {
        ContentResolver resolver = context.getContentResolver();
        // Children are listed through the tree's child-documents URI for this document's own ID.
        Uri resultUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                DocumentsContract.getDocumentId(uri));
        Cursor c = null;
        ArrayList<Uri> results = new ArrayList<Uri>();
        try {
            c = resolver.query(resultUri, new String[] {
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID
            }, null, null, null);
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                // Each child URI is built under the same tree, so the new node can list its own
                // children the same way.
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri,
                        documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
            StringHelper2.concatException("Failed query: ", e);
        }
        // The cursor is closed even after a failed query, and the array is sized from the children
        // that were collected.
        if (c != null) {
            c.close();
        }
        final DocumentFile2[] resultFiles = new DocumentFile2[results.size()];
        for (int i = 0; i < resultFiles.length; i++) {
            resultFiles[i] = new TreeDocumentFile(this, context, results.get(i));
        }
        return resultFiles;
    }

    @Override
    public String getName() {
        return DocumentQueries.queryForString(context, uri, "_display_name");
    }

    @Override
    public long lastModified() {
        // Reports 0 for every document.
        return 0L;
    }

}
