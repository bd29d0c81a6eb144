/*
 * Holds a status together with optional data and a message. success leaves the message null, while
 * error keeps whatever data is passed alongside its message.
 */
package app.network;

/**
 * Wrapper for API responses with success/error status.
 */
public class Resource<T> {

    /**
     * LOADING has no factory method; only the public constructor can produce it.
     */
    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

}
