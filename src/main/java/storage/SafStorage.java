/*
 * Resolves child documents, directories, names, sizes, deletion and free space for document and
 * tree URIs through the context's content resolver and the StorageHelper singleton. DocumentFile
 * lookups go through StorageHelper's shared documentCache, keyed by the URI string or by parent
 * URI, separator and child name, so repeat lookups skip querying the provider.
 */
package storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructStatVfs;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

import documents.DocumentFile;
import strings.PathJoiner;

/**
 * Storage access through the Storage Access Framework.
 */
public class SafStorage implements StorageAccess
{
	/** Context used for content resolver access */
    public Context context;

	public SafStorage(Context con) {
		this.context = con;
	}

	/**
	 * Looks up a child document below a tree uri.
	 *
	 * parentUri base directory
	 * name name of the child
	 * create create a new file if it does not exist
	 * returns the child's uri or null
	 */
	@Override
	public Uri findChildDocument(Uri parentUri, String name, boolean create) {
	    Uri newChildLocation = null;
        final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
		Objects.requireNonNull(_storageHelper);
		// The key is joined from the parent URI string, the file separator and the child name, so
		// the same name under different parents gets different entries.
		final String key = PathJoiner.join(new StringBuilder().append(parentUri.toString()), File.separator, name);
		
		// A cache hit skips listing the tree altogether.
		DocumentFile child = StorageHelper.documentCache.get(key);
		
		if ( child == null)
		{
            final DocumentFile documentFile = DocumentFile.forTree(_storageHelper.context, parentUri);

            try
            {
                // Children are scanned in order and the first exact, case-sensitive name match
                // wins.
                for (final DocumentFile current : documentFile.children())
                {
                    if (name.equals(current.name()))
                    {
                        child = current;
                        break;
                    }
                }

                // A new file is created only when create is true and no match was found, with the
                // generic binary MIME type.
                if ( create && child == null )
                	child = documentFile.createChild("application/octet-stream", name);

                // A failed create, or a found child that no longer exists, yields null.
                if ( child == null || !child.exists())
                    child = null;
            }
            catch (final UnsupportedOperationException ignored)
            {
                // Trees that do not support listing or creating give null instead of an exception.
                child = null;
            }
            // Only found children are cached, so a miss is looked up again on the next call.
            if (child != null) {
                StorageHelper.documentCache.put(key, child);
            }
		}
		
        if ( child != null ) {
	        newChildLocation = child.uri();
        }
        return newChildLocation;
	}

	@Override
	public boolean isDirectory(Uri uri) {
        DocumentFile file = null;

        final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
        Objects.requireNonNull(_storageHelper);
        final String key = uri.toString();

        file = StorageHelper.documentCache.get(key);
        if (file == null) {
            // On a miss the URI is wrapped as a single document and cached under its string for
            // later calls.
            file = DocumentFile.forSingle(_storageHelper.context, uri);
            StorageHelper.documentCache.put(key, file);
        }

        return file.isDirectory();
	}

	@Override
	public long getFreeSpace(Uri uri) throws IOException {
		final ContentResolver _contentResolver = this.context.getContentResolver();
		final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);

		Objects.requireNonNull(_storageHelper);
		// The URI must be a tree URI or this throws IllegalArgumentException; free space is read
		// for the tree's root document, so any URI in the same tree gives the same answer.
		final String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
		final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId);
		try (ParcelFileDescriptor parcelFileDescriptor = _contentResolver.openFileDescriptor(documentUri, "r"))
        {
            // A provider that returns no descriptor gives -1.
            if (parcelFileDescriptor == null) return -1;
            final FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();

            try {
                final StructStatVfs stats = Os.fstatvfs(fd);
            	// Available blocks times block size, e.g. 1000 blocks of 4096 bytes give 4,096,000
            	// bytes; f_bavail counts blocks open to unprivileged callers.
            	return stats.f_bavail * stats.f_bsize;
            }
            catch (Exception e) {
            	// Errors from fstatvfs are wrapped as IOException; try-with-resources still closes
            	// the descriptor on every path.
            	throw new IOException(e);
            }
        }
    }

	@Override
	public String getDisplayName(Uri uri) {
        final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
        final StorageHelper.FileMetadata metadata = _storageHelper.queryMetadata(uri);
        // Missing metadata gives a null name, where getSize below gives -1 for the same case.
        return metadata == null ? null : metadata.name;
	}

	@Override
	public long getSize(Uri uri) {
        final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
        final StorageHelper.FileMetadata metadata = _storageHelper.queryMetadata(uri);
        return metadata == null ? -1 : metadata.size;
	}

	@Override
	public boolean deleteDocument(Uri uri) throws FileNotFoundException {
        final StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
		final ContentResolver contentResolver = _storageHelper.context.getContentResolver();
		// The resolver comes from StorageHelper's context, not this.context; the provider's result
		// is returned as is.
		return DocumentsContract.deleteDocument(contentResolver, uri);
	}

    /**
     * Keeps read and write access to the uri across restarts.
     *
     * @param uri uri to keep access to
     */
	@Override
	public void takePersistablePermission(Uri uri) {
		// Throws SecurityException when the grant for this URI is not persistable.
		context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	@Override
	public DocumentHandle openDocument(final Uri uri) {
		// Each call returns a new handle; nothing is cached.
		return new DocumentHandle(context, uri);
	}

	/**
	 * Returns the document's name, or the uri's path when no name is known.
	 *
	 * @param uri document uri
	 * @return path
	 */
	@Override
	public String getDocumentPath(Uri uri) {
		StorageHelper _storageHelper = StorageHelper.getInstance(this.context);
		Objects.requireNonNull(_storageHelper);
		final String key = uri.toString();
		DocumentFile file = StorageHelper.documentCache.get(key);
		if (file == null) {
			// A miss here wraps the URI as a tree, while isDirectory wraps it as a single
			// document; whichever runs first decides the object cached for that key.
			file = DocumentFile.forTree(_storageHelper.context, uri);
			StorageHelper.documentCache.put(key, file);
		}

		String path = null;
		final StorageHelper.FileMetadata fileMetadata = _storageHelper.getMetadata(file);
		if ((null != fileMetadata) && (null != fileMetadata.name)) {
			path = fileMetadata.name;
		} else {
			// Falls back to Uri.getPath, which can itself be null.
			path = uri.getPath();
		}
		return path;
	}
}
