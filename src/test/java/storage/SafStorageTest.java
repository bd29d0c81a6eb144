/*
 * Runs SafStorage against a fake documents provider under Robolectric. setUp registers
 * FolderProvider for the test authority, so the storage's queries and create calls on tree URIs
 * reach it through the application's content resolver. The provider keeps its documents in a
 * static name-to-size map that setUp refills before each test. It answers document and children
 * queries from that map and adds a zero-size entry for each create call. The last test uses an
 * authority with no provider, to check the values the storage falls back to.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafStorageTest {
    static final String AUTHORITY = "com.pritania.test.documents";

    /** A folder "root" of documents, answered the way a documents provider answers. */
    public static class FolderProvider extends ContentProvider {
        /**
         * This map is static so that the provider instance Robolectric creates and the test share
         * one map. A LinkedHashMap keeps insertion order, so children are listed in the order
         * setUp put them.
         */
        static final Map<String, Long> files = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Tree document URIs have the path tree/{treeId}/document/{documentId}, with children
            // appended when the children of a document are listed.
            List<String> path = uri.getPathSegments();
            MatrixCursor cursor = new MatrixCursor(columns);
            if (path.get(path.size() - 1).equals("children")) {
                for (String name : files.keySet()) {
                    // Each child row holds a single value, and MatrixCursor refuses rows whose
                    // length differs from the column count. The storage's children query must
                    // therefore project exactly one column, which is filled with the child's
                    // document id.
                    cursor.addRow(new Object[]{"root/" + name});
                }
                return cursor;
            }
            // This is the document id segment. For example, "root/movie.mp4" gives the name
            // "movie.mp4", and "root", which has no slash, gives "root" itself because indexOf
            // returns -1.
            String id = path.get(3);
            String name = id.substring(id.indexOf('/') + 1);
            // An id that is neither the root nor a stored file gets an empty cursor, which the
            // storage reads as a missing child; the null expected for other.mp4 relies on this.
            if (!id.equals("root") && !files.containsKey(name)) {
                return cursor;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case Document.COLUMN_DOCUMENT_ID: row[i] = id; break;
                    case Document.COLUMN_DISPLAY_NAME: row[i] = name; break;
                    case Document.COLUMN_SIZE: row[i] = files.get(name); break;
                    case Document.COLUMN_MIME_TYPE:
                        // Only the root reports the directory MIME type; every stored file reports
                        // itself as an mp4 video.
                        row[i] = id.equals("root") ? Document.MIME_TYPE_DIR : "video/mp4"; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name and arg are ignored, so every call is treated as a create. It
            // records the display name with size 0 and answers with the new document's URI under
            // the same tree, which the caller reads from EXTRA_URI.
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            files.put(name, 0L);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI,
                    DocumentsContract.buildDocumentUriUsingTree(TREE, "root/" + name));
            return out;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The tree id "root" is also the document id of the tree itself, which is why
     * getDocumentPath(TREE) gives "root".
     */
    static final Uri TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");

    private SafStorage storage;

    @Before
    public void setUp() {
        // The map is refilled before the provider is registered and the storage is built, so every
        // test starts with the same two files whatever an earlier test created.
        FolderProvider.files.clear();
        FolderProvider.files.put("notes.txt", 12L);
        FolderProvider.files.put("movie.mp4", 1234L);
        Robolectric.setupContentProvider(FolderProvider.class, AUTHORITY);
        storage = new SafStorage(RuntimeEnvironment.getApplication());
    }

    @Test
    public void findsChildOfFolderByNameAndReadsItsNameAndSize() {
        Uri movie = storage.findChildDocument(TREE, "movie.mp4", false);

        assertEquals(DocumentsContract.buildDocumentUriUsingTree(TREE, "root/movie.mp4"), movie);
        assertEquals("movie.mp4", storage.getDisplayName(movie));
        assertEquals(1234L, storage.getSize(movie));
        assertEquals("root", storage.getDocumentPath(TREE));
        // A name with no row is not created when the last argument is false, so the lookup gives
        // null.
        assertNull(storage.findChildDocument(TREE, "other.mp4", false));
    }

    @Test
    public void createsMissingChildWhenAsked() {
        Uri created = storage.findChildDocument(TREE, "new.bin", true);

        assertEquals(DocumentsContract.buildDocumentUriUsingTree(TREE, "root/new.bin"), created);
        // The created entry's size comes from the map, where call stored 0.
        assertEquals(0L, storage.getSize(created));
    }

    @Test
    public void documentNoProviderKnowsHasNoMetadata() {
        // No provider is registered for this authority, so every query on the URI finds nothing.
        Uri unknown = DocumentsContract.buildTreeDocumentUri("com.pritania.test.none", "x");

        assertNull(storage.getDisplayName(unknown));
        assertEquals(-1L, storage.getSize(unknown));
        // With no document id from a provider, the path falls back to the URI's own path, which
        // for this tree URI is "/tree/x".
        assertEquals("/tree/x", storage.getDocumentPath(unknown));
    }
}
