/*
 * Predicate-style test whose test method may throw any Throwable, checked ones included.
 */
package throwing;

@FunctionalInterface
public interface ThrowingPredicate<T> {

    public abstract boolean test(T t) throws Throwable;

}
