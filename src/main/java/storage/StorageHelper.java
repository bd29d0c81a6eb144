/*
 * A process-wide singleton bound to the application context, plus a static concurrent cache of
 * looked-up documents. It reads a document's display name and size from its content provider
 * through a cursor query.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import documents.DocumentFile;

/**
 * Shared state of the document storage: the application context, the documents already looked
 * up (by key), and the name and size of a document read from its provider.
 */
public class StorageHelper {
    /**
     * As a ConcurrentHashMap this map can be shared across threads, but it rejects null keys and
     * null values.
     */
    public static final Map<String, DocumentFile> documentCache = new ConcurrentHashMap<>();

    private static StorageHelper instance;

    public final Context context;

    private StorageHelper(Context context) {
        this.context = context;
    }

    public static synchronized StorageHelper getInstance(Context context) {
        if (instance == null) {
            // getInstance is synchronized, so only one instance is ever created. Later calls
            // ignore their context argument.
            instance = new StorageHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Name and size of a document; null when the provider tells nothing about it. */
    public FileMetadata queryMetadata(Uri uri) {
        // Column order matters: getString(0) reads the name and getLong(1) reads the size.
        String[] columns = {DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_SIZE};
        // try-with-resources closes the cursor. A null cursor is allowed here because null
        // resources are simply skipped.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // An unknown size, meaning a null column, becomes -1, so callers must treat negative
            // values as unknown.
            return new FileMetadata(cursor.getString(0), cursor.isNull(1) ? -1 : cursor.getLong(1));
        }
    }

    public FileMetadata getMetadata(DocumentFile file) {
        return queryMetadata(file.uri());
    }

    /** What a provider tells of a document. */
    public static class FileMetadata {
        public final String name;
        public final long size;

        public FileMetadata(String name, long size) {
            this.name = name;
            this.size = size;
        }
    }
}
