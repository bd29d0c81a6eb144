/*
 * Wraps the androidx DocumentFile so callers use these names. Every instance holds a non-null
 * document, because only of, which maps null to null, and children build one.
 */
package documents;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A document of the Storage Access Framework under the names the code uses; hands on to
 * androidx.documentfile.provider.DocumentFile.
 */
public final class DocumentFile {
    /**
     * Never null, because of checks before construction and listFiles gives no null entries.
     */
    private final androidx.documentfile.provider.DocumentFile file;

    private DocumentFile(androidx.documentfile.provider.DocumentFile file) {
        this.file = file;
    }

    /**
     * Lets the factory methods and createChild return null instead of a wrapper around null.
     */
    private static DocumentFile of(androidx.documentfile.provider.DocumentFile file) {
        return file == null ? null : new DocumentFile(file);
    }

    /** The document a tree uri (one the user picked a folder with) points at. */
    public static DocumentFile forTree(Context context, Uri treeUri) {
        return of(androidx.documentfile.provider.DocumentFile.fromTreeUri(context, treeUri));
    }

    /** A single document, without access to the tree around it. */
    public static DocumentFile forSingle(Context context, Uri uri) {
        return of(androidx.documentfile.provider.DocumentFile.fromSingleUri(context, uri));
    }

    /** The documents directly inside this one. */
    public List<DocumentFile> children() {
        List<DocumentFile> children = new ArrayList<>();
        // A document that is not a directory gives an empty array, so the result is an empty list,
        // never null.
        for (androidx.documentfile.provider.DocumentFile child : file.listFiles()) {
            children.add(new DocumentFile(child));
        }
        return children;
    }

    /** Creates a document inside this one; null when the provider did not create it. */
    public DocumentFile createChild(String mimeType, String displayName) {
        return of(file.createFile(mimeType, displayName));
    }

    /**
     * May be null when the provider reports no display name.
     */
    public String name() {
        return file.getName();
    }

    public Uri uri() {
        return file.getUri();
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }
}
