/*
 * One-method contract: d returns the product of the given point and the scalar k.
 */
package a2;

import hp.e_2;

import java.math.BigInteger;

/**
 * Multiplies a curve point by a number (Bouncy Castle's ECMultiplier).
 */
public interface p_2 {
    e_2 d(e_2 point, BigInteger k);
}
