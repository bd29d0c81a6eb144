/*
 * Stores the scalar d in c as given and passes the curve parameters to z_2, which keeps them in b.
 */
package ro;

import java.math.BigInteger;

/**
 * An elliptic-curve private key: the secret number c (Bouncy Castle's ECPrivateKeyParameters).
 */
public class b0_2 extends z_2 {
    public final BigInteger c;

    public b0_2(BigInteger d, w_2 parameters) {
        super(parameters);
        this.c = d;
    }
}
