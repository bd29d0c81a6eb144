/*
 * Takes a callback and an access at construction and keeps neither of them.
 */
package storage;

/**
 * The shared storage: documents reached through an access, with a callback told about it.
 */
public class StorageController implements StorageManager {

    public StorageController(StorageCallback callback, StorageAccess access) {
    }
}
