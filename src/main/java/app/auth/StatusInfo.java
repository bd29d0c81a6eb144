/*
 * Immutable holder of a day count. The count can be zero or negative, because it comes from
 * truncating a millisecond difference.
 */
package app.auth;

/**
 * How many days the signed-in account's subscription has left (HomeFragment.checkExpiration works
 * it out from the subscription's end date; none left, the home page fetches the account again).
 */
public class StatusInfo {
    public final long remaining;

    public StatusInfo(long remaining) {
        this.remaining = remaining;
    }

    public long getRemaining() {
        return remaining;
    }
}
