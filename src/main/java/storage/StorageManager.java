package storage;

/**
 * The app's shared storage, as ImageLoader.getStorage hands it out.
 */
public interface StorageManager {
}
