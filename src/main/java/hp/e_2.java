/*
 * Wraps a Bouncy Castle curve point in a final field and wraps each derived point anew, so a
 * wrapper's point never changes. To read an x-coordinate, call q first and then d on its result.
 */
package hp;

import org.bouncycastle.math.ec.ECPoint;

/**
 * A point on an elliptic curve under the name the code uses; hands on to Bouncy Castle's
 * org.bouncycastle.math.ec.ECPoint.
 */
public class e_2 {
    public final ECPoint point;

    public e_2(ECPoint point) {
        this.point = point;
    }

    /** The same point in affine (normalized) coordinates. */
    public e_2 q() {
        return new e_2(point.normalize());
    }

    /** Whether this is the point at infinity. */
    public boolean m() {
        return point.isInfinity();
    }

    /** The affine x-coordinate of a normalized point. */
    public f_2 d() {
        // Bouncy Castle refuses to read the affine x of a point that is not normalized, so call
        // this on q's result.
        return new f_2(point.getAffineXCoord());
    }
}
