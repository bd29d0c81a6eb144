/*
 * Stores the first constructor argument, the static key, in a and the second, the ephemeral key,
 * in b, with no checks.
 */
package ro;

import do_.h_2;

/**
 * The own keys of a unified key agreement: static private key a and ephemeral private key b
 * (Bouncy Castle's XDHUPrivateParameters).
 */
public class t1_2 implements h_2 {
    public final h_2 a;
    public final h_2 b;

    public t1_2(h_2 staticPrivateKey, h_2 ephemeralPrivateKey) {
        this.a = staticPrivateKey;
        this.b = ephemeralPrivateKey;
    }
}
