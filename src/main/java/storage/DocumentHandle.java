package storage;

import android.content.Context;
import android.net.Uri;

/**
 * An opened document: the uri and the context to reach it through.
 */
public class DocumentHandle {
    public final Context context;
    public final Uri uri;

    public DocumentHandle(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
