/*
 * Stores the point q in c as given and passes the curve parameters to z_2.
 */
package ro;

import hp.e_2;

/**
 * An elliptic-curve public key: the point c (Bouncy Castle's ECPublicKeyParameters).
 */
public class c0_2 extends z_2 {
    public final e_2 c;

    public c0_2(e_2 q, w_2 parameters) {
        super(parameters);
        this.c = q;
    }
}
