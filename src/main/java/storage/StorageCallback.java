package storage;

/**
 * Told by the storage controller about its storage; the default one does nothing.
 */
public interface StorageCallback {
}
