/*
 * Empty StorageCallback implementation, used as the callback when the shared storage controller is
 * first built.
 */
package storage;

public class DefaultStorageImpl implements StorageCallback
{
}
