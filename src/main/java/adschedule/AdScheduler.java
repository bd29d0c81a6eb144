/*
 * Tracks the mid-roll ad windows. isInRange tests whether a position falls inside any window
 * starting at the given times, nextWindow moves adIndex forward, and the constructor registers the
 * scheduler with the AdController it drives.
 */
package adschedule;

import adflow.AdController;

/**
 * The player's mid-roll ad windows: the ad of window i is called for when the position enters
 * startTimes[i] and shown when it enters endTimes[i] (times in ms, each window as long as one
 * progress tick). adIndex is the window whose ad comes next (negative: none left).
 */
public class AdScheduler {
    public static final long WINDOW_MS = 1000L;

    public final long[] startTimes;
    public final long[] endTimes;
    public final AdController adController;
    public int adIndex;
    public boolean pendingMidroll = true;
    public boolean pendingPostroll = true;

    public AdScheduler(long[] startTimes, long[] endTimes, AdController adController) {
        this.startTimes = startTimes;
        this.endTimes = endTimes;
        this.adController = adController;
        // An empty startTimes array starts at -1, meaning no ad at all.
        this.adIndex = startTimes.length > 0 ? 0 : -1;
        // Sets the controller's scheduler field to this scheduler, so the controller and its
        // states can reach it.
        adController.scheduler = this;
    }

    public boolean isInRange(long[] times, long positionMs) {
        for (long t : times) {
            // The window is half-open. For t = 5000, positions 5000 to 5999 match and 6000 does
            // not.
            if (t <= positionMs && positionMs < t + WINDOW_MS) {
                return true;
            }
        }
        return false;
    }

    /** After an ad: the following window's ad comes next, or none after the last. */
    public void nextWindow() {
        // With three windows, adIndex goes 0 → 1 → 2 → -1, and -1 then stays -1.
        adIndex = adIndex >= 0 && adIndex + 1 < startTimes.length ? adIndex + 1 : -1;
    }
}
