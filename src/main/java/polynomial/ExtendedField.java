/*
 * Describes a field formed from a base Field and a polynomial given by its exponents; degree and
 * characteristic are derived from those two parts, and equality and hashing use both.
 */
package polynomial;

import java.math.BigInteger;

public class ExtendedField implements PolynomialField {
    public final Field baseField;
    public final Exponents polynomial;

    /**
     * Represents the field baseField[X]/f(X) where f(X) == polynomial
     * @param baseField The base Field
     * @param polynomial a monic, irreducible polynomial in X in baseField[X]
     */
    public ExtendedField(Field baseField, Exponents polynomial) {
        this.baseField = baseField;
        this.polynomial = polynomial;
    }

    @Override
    public int extensionDegree() {
        // Degrees multiply: a prime base of degree 1 with exponents {0,1,3} gives 1 × 3 = 3, since
        // Exponents.degree is the last exponent.
        return baseField.extensionDegree() * polynomial.degree();
    }

    @Override
    public BigInteger characteristic() {
        // Extending a field keeps the base field's characteristic.
        return baseField.characteristic();
    }

    @Override
    public Exponents getPolynomial() {
        return polynomial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExtendedField)) return false;
        ExtendedField that = (ExtendedField) o;
        return baseField.equals(that.baseField) &&
                polynomial.equals(that.polynomial);
    }

    @Override
    public int hashCode() {
        // Rotating the polynomial hash 16 bits before the XOR keeps equal component hashes from
        // cancelling to zero.
        return baseField.hashCode() ^ Integer.rotateLeft(polynomial.hashCode(), 16);
    }
}
