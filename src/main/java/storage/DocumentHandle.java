/*
 * A handle created from a context and a uri, with nothing stored.
 */
package storage;

import android.content.Context;
import android.net.Uri;

/**
 * An opened document, reached through the given context.
 */
public class DocumentHandle {

    public DocumentHandle(Context context, Uri uri) {
    }
}
