/*
 * init with the private key must come first. Then a writes f() bytes of the agreed value at the
 * given offset of out.
 */
package do_;

/**
 * A key agreement that writes the agreed value into a buffer (Bouncy Castle's RawAgreement).
 */
public interface z_2 {
    void init(h_2 privateKey);

    /** Size of the agreed value in bytes. */
    int f();

    void a(h_2 publicKey, byte[] out, int offset);
}
