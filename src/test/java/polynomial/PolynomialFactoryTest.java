/*
 * Checks PolynomialFactory.create, which takes the exponents of a polynomial's terms in ascending
 * order. {0, 1, 3} gives x^3 + x + 1, a field of characteristic 2 with extension degree 3, and two
 * calls with the same exponents yield equal fields. Arrays missing exponent 0, out of order or
 * with a repeat are rejected.
 */
package polynomial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import org.junit.Test;

public class PolynomialFactoryTest {

    @Test
    public void buildsBinaryExtensionFieldFromExponents() {
        PolynomialField field = PolynomialFactory.create(new int[]{0, 1, 3});

        assertEquals(3, field.extensionDegree());
        assertEquals(BigInteger.valueOf(2), field.characteristic());
        assertEquals(3, field.getPolynomial().degree());
        assertEquals(field, PolynomialFactory.create(new int[]{0, 1, 3}));
    }

    @Test
    public void refusesPolynomialWithoutConstantTermOrWithUnorderedExponents() {
        // Without exponent 0 the polynomial has no constant term.
        assertThrows(IllegalArgumentException.class, () -> PolynomialFactory.create(new int[]{1, 3}));
        assertThrows(IllegalArgumentException.class, () -> PolynomialFactory.create(new int[]{0, 3, 1}));
        // A repeated exponent fails the same strictly-ascending rule as an unordered one.
        assertThrows(IllegalArgumentException.class, () -> PolynomialFactory.create(new int[]{0, 3, 3}));
    }
}
