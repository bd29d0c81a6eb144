/*
 * Reads the http.agent system property and falls back to the fixed name when it is unset.
 */
package agent;

/**
 * The User-Agent the app sends to its backend: the platform's own HTTP agent.
 */
public final class UserAgent {
    private UserAgent() {
    }

    public static String get() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Pritania";
    }
}
