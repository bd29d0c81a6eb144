/*
 * The uri-based document operations a storage back end provides: child lookup or creation, type,
 * size, name, free space, deletion, persisted permission, opening and path display.
 */
package storage;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Access to documents and folders by uri.
 */
public interface StorageAccess {
    /** The uri of the child named name below parentUri, created when asked; null when none. */
    Uri findChildDocument(Uri parentUri, String name, boolean create);

    boolean isDirectory(Uri uri);

    /** Free bytes on the storage holding the tree uri. */
    long getFreeSpace(Uri uri) throws IOException;

    String getDisplayName(Uri uri);

    long getSize(Uri uri);

    boolean deleteDocument(Uri uri) throws FileNotFoundException;

    void takePersistablePermission(Uri uri);

    DocumentHandle openDocument(Uri uri);

    /** A readable path for the document. */
    String getDocumentPath(Uri uri);
}
