package polynomial;

import java.util.Arrays;

/**
 * Wrapper for the exponents of a polynomial.
 * For example, 3x^5 + 4x would be represented as {1,5}.
 */
public class Exponents {

    /**
     * Exponents of the non-zero terms in increasing order; the last one is the degree.
     */
    public final int[] exponents;

    public Exponents(int[] exponents){
        this.exponents = iq.a_2.e(exponents);
    }

    public int degree(){
        // Relies on ascending order and throws on an empty array.
        return exponents[exponents.length-1];
    }

    public int[] exponentsCopy(){
        return iq.a_2.e(exponents);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Exponents)) return false;
        Exponents exponents1 = (Exponents) o;
        // Equality compares only the exponents, not the coefficients.
        return Arrays.equals(exponents, exponents1.exponents);
    }

    @Override
    public int hashCode() {
        return iq.a_2.q(exponents);
    }
}
