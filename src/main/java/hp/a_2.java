/*
 * Wraps Bouncy Castle's combined point multiplication so the code can work with e_2 points;
 * stateless and never instantiated.
 */
package hp;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECAlgorithms;

/**
 * Curve algorithms under the name the code uses; hands on to Bouncy Castle's ECAlgorithms.
 */
public final class a_2 {
    private a_2() {
    }

    /** p * a + q * b. */
    public static e_2 k(e_2 p, BigInteger a, e_2 q, BigInteger b) {
        // Both points must lie on the same curve; the sum comes back wrapped in a new e_2.
        return new e_2(ECAlgorithms.sumOfTwoMultiplies(p.point, a, q.point, b));
    }
}
