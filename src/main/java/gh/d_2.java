/*
 * Declares the signer contract the code signs and checks with.
 */
package gh;

import do_.h_2;

import java.math.BigInteger;

/**
 * A DSA-style signer (Bouncy Castle's DSA): signs a message digest as the pair r, s.
 */
public interface d_2 {
    void init(boolean forSigning, h_2 params);

    /** Signs the message; returns r and s. */
    BigInteger[] e(byte[] message);

    /** Whether r, s is a valid signature of the message. */
    boolean d(byte[] message, BigInteger r, BigInteger s);
}
