/*
 * Stores the base point in c and its order in d as given; every z_2 key holds one of these in b.
 */
package ro;

import hp.e_2;

import java.math.BigInteger;

/**
 * The curve a key lives on (Bouncy Castle's ECDomainParameters): base point c and its order d.
 */
public class w_2 {
    public final e_2 c;
    public final BigInteger d;

    public w_2(e_2 basePoint, BigInteger order) {
        this.c = basePoint;
        this.d = order;
    }
}
