/*
 * A mutable BigDecimal holder that formatting steps read, scale and replace in place.
 */
package g7;

import java.math.BigDecimal;

/**
 * A decimal number on its way to being formatted, held as a BigDecimal.
 */
public class k_2 implements j_2 {
    private BigDecimal value;

    public k_2(BigDecimal value) {
        this.value = value;
    }

    /** Moves the decimal point by magnitude places (multiplies by ten to that power). */
    public void f(int magnitude) {
        // Only the scale changes: 1.5 with magnitude 2 becomes 1.5E+2, which equals 150, and a
        // negative magnitude divides instead.
        value = value.scaleByPowerOfTen(magnitude);
    }

    /** Whether the number is zero, which no multiplier changes. */
    public boolean t() {
        return value.signum() == 0;
    }

    public BigDecimal M() {
        return value;
    }

    public void F(BigDecimal value) {
        this.value = value;
    }
}
