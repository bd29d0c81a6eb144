package common;

/**
 * Marks a class of static helpers.
 */
public interface Utility {
}
