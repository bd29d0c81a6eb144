/*
 * Adds the group order to a signer's operations.
 */
package do_;

import java.math.BigInteger;

/**
 * A DSA-style signer that also tells the order of its group (Bouncy Castle's DSAExt).
 */
public interface l_2 extends gh.d_2 {
    BigInteger getOrder();
}
