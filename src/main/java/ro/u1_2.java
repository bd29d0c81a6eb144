/*
 * Stores the first constructor argument, the static key, in a and the second, the ephemeral key,
 * in b, as given.
 */
package ro;

import do_.h_2;

/**
 * The other side's keys in a unified key agreement: static public key a and ephemeral public
 * key b (Bouncy Castle's XDHUPublicParameters).
 */
public class u1_2 implements h_2 {
    public final h_2 a;
    public final h_2 b;

    public u1_2(h_2 staticPublicKey, h_2 ephemeralPublicKey) {
        this.a = staticPublicKey;
        this.b = ephemeralPublicKey;
    }
}
