/*
 * Exposes Bouncy Castle's big-integer constants zero and one; the private constructor stops
 * instances.
 */
package hp;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECConstants;

/**
 * Bouncy Castle's ECConstants under the names the code uses.
 */
public final class b_2 {
    private b_2() {
    }

    public static final BigInteger c1 = ECConstants.ZERO;
    public static final BigInteger d1 = ECConstants.ONE;
}
