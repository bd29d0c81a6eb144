package do_;

/**
 * Keys and other parameters a cipher, signer or agreement is set up with (Bouncy Castle's
 * CipherParameters).
 */
public interface h_2 {
}
