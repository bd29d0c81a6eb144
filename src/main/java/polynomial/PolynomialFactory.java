package polynomial;

import java.math.BigInteger;

/**
 * Static helpers that build polynomial fields over GF(2) and hold shared prime fields.
 */
public abstract class PolynomialFactory {
    /**
     * Create a field with the given irreducible polynomial.
     * This array defines the exponents of the non-zero terms in the polynomial, and thus must contain
     * a 0 as the first element. For example, <code>x<sup>3</sun> + x + 1</code> would be represented
     * as <code>[0,1,3]</code>.
     */
    public static PolynomialField create(int[] termPowers) {
        // Only the constant term is checked; a polynomial without it is divisible by x and so not
        // irreducible.
        if(termPowers[0] != 0)
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");

        // Strictly increasing exponents also reject duplicates, so the last element is the degree.
        for(int i=1; i < termPowers.length; i++){
            if(termPowers[i] <= termPowers[i-1])
                throw new IllegalArgumentException("Polynomial exponents must be monotonically increasing");
        }

        // Every field built here sits over GF(2), so [0,1,3] gives a field of 2^3 elements.
        return new ExtendedField(gf2, new Exponents(termPowers));
    }

    public static final Field gf2 = new PrimeField(BigInteger.valueOf(2));
    public static final Field gf3 = new PrimeField(BigInteger.valueOf(3));
}
