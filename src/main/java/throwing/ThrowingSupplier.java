/*
 * Supplier-style factory whose get may throw any Throwable, checked ones included.
 */
package throwing;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    public abstract T get() throws Throwable;

}
