/*
 * Process-wide mutable statics with no instances. Network calls read the backend address and code.
 * The stream fields are overwritten by whichever screen picks a stream, then read by the player
 * and the link resolver, so the last write holds until the next one.
 */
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

    /**
     * The preference key under which the access code entered on the login screen is kept.
     */
    public static final String ACCESS_CODE = "access_code";

    /**
     * The user agent the link resolver sends: the platform's own HTTP agent.
     */
    public static String defaultAgent = agent.UserAgent.get();

    /**
     * The chosen stream's user agent, which the player sends; the default agent until a stream
     * names one.
     */
    public static String userAgent = defaultAgent;

    /**
     * The chosen stream's header: the Referer the player and the link resolver send.
     */
    public static String header;

    /**
     * The chosen episode's second referer.
     */
    public static String secondaryReferer;

    /**
     * The chosen server: its name, and the URL the link resolver asks.
     */
    public static String serverName;
    /**
     * Like serverName, set when a server is chosen and kept until another choice writes it.
     */
    public static String serverUrl;

    /**
     * The app's key and default parameter that the link resolver sends; none unless set (the
     * settings' own loader keys and parameters are used when present).
     */
    public static String appKey;
    public static String defaultParam;

    /**
     * No instances: every member is static.
     */
    private AppSettings() {
    }
}
