/*
 * Stores the SecureRandom in a and the wrapped parameters in b, which is the reverse of the
 * constructor's argument order.
 */
package ro;

import do_.h_2;

import java.security.SecureRandom;

/**
 * Parameters b with the randomness a to use with them (Bouncy Castle's ParametersWithRandom).
 */
public class c1_2 implements h_2 {
    public final SecureRandom a;
    public final h_2 b;

    public c1_2(h_2 parameters, SecureRandom random) {
        this.a = random;
        this.b = parameters;
    }
}
