/*
 * Function-style mapping whose apply may throw any Throwable, checked ones included.
 */
package throwing;

@FunctionalInterface
public interface ThrowingFunction<T, R> {

    public abstract R apply(T t) throws Throwable;

}
