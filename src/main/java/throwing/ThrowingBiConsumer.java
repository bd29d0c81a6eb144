/*
 * Generic interface over two type parameters that declares no methods.
 */
package throwing;

public interface ThrowingBiConsumer<T1, T2> {

}
