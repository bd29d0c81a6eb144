/*
 * A field that also exposes the exponents of its defining polynomial.
 */
package polynomial;

public interface PolynomialField extends Field{
    public Exponents getPolynomial();
}
