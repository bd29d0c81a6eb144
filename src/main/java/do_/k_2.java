/*
 * A static helper only; its private constructor prevents instances.
 */
package do_;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

/**
 * Bouncy Castle's CryptoServicesRegistrar under the name the code uses.
 */
public final class k_2 {
    private k_2() {
    }

    /** The default source of randomness. */
    public static SecureRandom a() {
        // Returns whatever SecureRandom the registrar is set to provide.
        return CryptoServicesRegistrar.getSecureRandom();
    }
}
