/*
 * Declares an empty final class with no fields or methods.
 */
package app.vallevo.callbacks;

public final class NoOpHolder {
}
