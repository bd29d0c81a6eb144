package http;

import java.io.IOException;

/**
 * Wraps an IOException in an unchecked exception.
 */
public class HttpIoException extends RuntimeException {
    /**
     * Creates a new HttpIoException
     */
    public HttpIoException(final IOException exception) {
        // Lets an IOException travel out of methods that declare no checked exceptions.
        super(exception);
    }
}
