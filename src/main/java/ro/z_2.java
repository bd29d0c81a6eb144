/*
 * Base of b0_2 and c0_2: each of those keys passes its curve here, and the curve stays fixed in b.
 */
package ro;

/**
 * An elliptic-curve key with its curve b (Bouncy Castle's ECKeyParameters).
 */
public abstract class z_2 extends b_2 {
    public final w_2 b;

    protected z_2(w_2 parameters) {
        this.b = parameters;
    }
}
