package http;

/**
 * A runtime wrapper around another exception.
 */
public final class WrappedHttpException extends RuntimeException {
    /**
     * Unchecked, so callers can throw it through code that declares no exceptions.
     */
    public WrappedHttpException(final Throwable wrappedError) {
        super(wrappedError);
    }
}
