/*
 * A process-wide flag kept in a static field, so every caller shares the one value.
 */
package tracks;

/** Whether a web ad shows in the player now (its page is then kept when the player stops). */
public final class AdWebState {
    private static boolean active;

    private AdWebState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
