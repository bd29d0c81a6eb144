/*
 * Routes modular inversion and random number creation to Bouncy Castle's BigIntegers; stateless
 * and not instantiable.
 */
package iq;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

/**
 * Big-integer helpers under the name the code calls them by; hands on to Bouncy Castle's
 * org.bouncycastle.util.BigIntegers.
 */
public final class b_2 {
    private b_2() {
    }

    /** The inverse of x modulo the odd modulus m. */
    public static BigInteger k(BigInteger m, BigInteger x) {
        // The modulus comes first: k(7, 3) gives 5, since 3 × 5 = 15 = 2 × 7 + 1. Bouncy Castle
        // throws when m is even or x has no inverse.
        return BigIntegers.modOddInverse(m, x);
    }

    /** A random non-negative number of at most bitLength bits. */
    public static BigInteger e(int bitLength, SecureRandom random) {
        // Uniform over 0 to 2^bitLength − 1, so bitLength 8 gives 0 to 255; the caller supplies
        // the random source.
        return BigIntegers.createRandomBigInteger(bitLength, random);
    }
}
