/*
 * Routes array copying, hashing and reversing to Bouncy Castle under short names; it holds no
 * state and cannot be instantiated.
 */
package iq;

/**
 * Array helpers under the name the code calls them by; hands on to Bouncy Castle's
 * org.bouncycastle.util.Arrays.
 */
public final class a_2 {
    private a_2() {
    }

    /** A copy of the array (null stays null). */
    public static int[] e(int[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    /** A hash of the array's contents. */
    public static int q(int[] data) {
        // Equal contents give equal hashes; Bouncy Castle returns 0 for null.
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    /** A copy of the bytes in reverse order. */
    public static byte[] x(byte[] data) {
        // Leaves the input as it is: {1, 2, 3} gives a new {3, 2, 1}.
        return org.bouncycastle.util.Arrays.reverse(data);
    }
}
