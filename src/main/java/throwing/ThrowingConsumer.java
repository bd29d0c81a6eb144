/*
 * Consumer-style callback whose accept may throw any Throwable, checked ones included.
 */
package throwing;

@FunctionalInterface
public interface ThrowingConsumer<T> {

    public abstract void accept(T t) throws Throwable;

}
