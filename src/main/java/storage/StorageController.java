package storage;

/**
 * The shared storage: documents reached through an access, with a callback told about it.
 */
public class StorageController implements StorageManager {
    public final StorageCallback callback;
    public final StorageAccess access;

    public StorageController(StorageCallback callback, StorageAccess access) {
        this.callback = callback;
        this.access = access;
    }
}
