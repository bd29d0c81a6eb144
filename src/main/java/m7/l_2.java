/*
 * Holds two final values set once by the constructor: magnitude as a and factor as b.
 */
package m7;

import java.math.BigDecimal;

/**
 * A scale applied to a number before formatting: a power of ten a, then an optional factor b.
 */
public class l_2 {
    public final int a;
    public final BigDecimal b;

    public l_2(int magnitude, BigDecimal factor) {
        this.a = magnitude;
        this.b = factor;
    }
}
