/*
 * Multiplies curve points through a Bouncy Castle comb multiplier, unwrapping the e_2 going in and
 * wrapping the product coming out.
 */
package hp;

import a2.p_2;

import java.math.BigInteger;

import org.bouncycastle.math.ec.FixedPointCombMultiplier;

/**
 * Multiplies a point by a number with Bouncy Castle's FixedPointCombMultiplier.
 */
public class g_2 implements p_2 {
    /**
     * Made once per instance and reused for every product.
     */
    private final FixedPointCombMultiplier multiplier = new FixedPointCombMultiplier();

    @Override
    public e_2 d(e_2 point, BigInteger k) {
        // Returns k times point as a new e_2; the input point is left unchanged.
        return new e_2(multiplier.multiply(point.point, k));
    }
}
