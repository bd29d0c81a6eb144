package app.checkout;

/**
 * A registry that MiscHelper keeps with a set of entries.
 */
public interface Registry {
}
