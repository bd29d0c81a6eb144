package http;

import java.io.IOException;

/**
 * Http error.
 */
public class HttpStatusException extends IOException {

    /**
     * Creates an exception whose message includes the status and the URL.
     */
    public HttpStatusException(final String message, final int status, final String url) {
        // The message reads "<message>. Status=<status>, URL=[<url>]".
        super(message + ". Status=" + status + ", URL=[" + url + "]");
    }
}
