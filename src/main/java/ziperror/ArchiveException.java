/*
 * Checked wrapper that keeps the underlying zip error as its cause.
 */
package ziperror;

/** A subtitle archive that cannot be read or extracted. */
public class ArchiveException extends Exception {
    public ArchiveException(Throwable cause) {
        super(cause);
    }
}
