package util;

/**
 * App-wide settings read statically: where the backend is and the app's API code.
 */
public final class AppSettings {
    /**
     * The backend's base URL (ends with "/"); on this machine it is the local backend stand-in.
     */
    public static String baseUrl = "http://127.0.0.1:8710/api/";

    /**
     * The app's API code: the {code} path value of the backend's calls and the "token" header.
     */
    public static String apiToken = "pritania-local";

    private AppSettings() {
    }
}
