/*
 * Holds one shared Runnable that does nothing, for use as a default action.
 */
package actions;

/**
 * Actions used where no other is given.
 */
public final class DefaultActions {
    private DefaultActions() {
    }

    /** Does nothing. */
    public static final Runnable runnable = () -> {
    };
}
