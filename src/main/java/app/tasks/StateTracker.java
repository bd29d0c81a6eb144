/*
 * Holds a mutable selection index in a nested State object that starts with nothing chosen.
 */
package app.tasks;

/**
 * Tracks which entry of a list is current; TaggedRunnable's kind 0 clears the choice.
 */
public final class StateTracker {
    public static final class State {
        /** The current entry, -1 when none is chosen. */
        public int index = -1;
    }
}
