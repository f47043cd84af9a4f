package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/** Folders and names inside a document tree the user granted (storage access framework). */
public final class DocumentHelper {
    private DocumentHelper() {}

    // The document of the relative folder path in the tree, each missing folder made on the way; null on failure.
    public static Uri resolveFolder(Context context, Uri treeUri, String path) {
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri folder = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            for (String name : (path == null ? "" : path).split("/")) {
                if (name.length() == 0) continue;
                Uri child = findChild(resolver, treeUri, folder, name);
                folder = child != null ? child
                        : DocumentsContract.createDocument(resolver, folder, DocumentsContract.Document.MIME_TYPE_DIR, name);
                if (folder == null) return null;
            }
            return folder;
        } catch (Exception e) {
            return null;
        }
    }

    static Uri findChild(ContentResolver resolver, Uri treeUri, Uri folder, String name) {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(folder));
        String[] columns = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE};
        try (Cursor cursor = resolver.query(children, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (name.equals(cursor.getString(1)) && DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2))) {
                    return DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0));
                }
            }
        }
        return null;
    }

    // The name the provider gave the document (it may differ from the one asked for); the fallback when unknown.
    public static String getDisplayName(Context context, Uri docUri, String fallback) {
        String[] columns = {DocumentsContract.Document.COLUMN_DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(docUri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return fallback;
    }
}
