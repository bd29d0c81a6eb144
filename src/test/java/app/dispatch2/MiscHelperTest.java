/*
 * MiscHelper has several constructors, and each test drives a different one: GOST signing and
 * checking, a unified X25519 key agreement, scaling of a decimal quantity, and device and
 * permission JSON. Where Bouncy Castle offers the same operation, the test runs it as well and
 * requires the same result.
 */
package app.dispatch2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import device.DeviceModel;
import device.PermissionChecker;
import do_.h_2;
import do_.z_2;
import g7.k_2;
import g7.q_2;
import hp.e_2;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import m7.l_2;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.agreement.XDHUnifiedAgreement;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.XDHUPrivateParameters;
import org.bouncycastle.crypto.params.XDHUPublicParameters;
import org.bouncycastle.crypto.signers.ECGOST3410Signer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ro.b0_2;
import ro.c0_2;
import ro.c1_2;
import ro.t1_2;
import ro.u1_2;
import ro.w_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiscHelperTest {
    /**
     * One SecureRandom serves both the key and the signature steps; results change from run to
     * run, so the assertions compare against a reference instead of fixed bytes.
     */
    private final SecureRandom random = new SecureRandom();

    @Test
    public void signsAndVerifiesGostSignature() {
        X9ECParameters curve = ECGOST3410NamedCurves.getByNameX9("GostR3410-2001-CryptoPro-A");
        w_2 params = new w_2(new e_2(curve.getG()), curve.getN());
        // A random value of bitLength − 1 bits plus one lies between 1 and 2^(bitLength−1), which
        // is below n because a prime n of that bit length is larger than 2^(bitLength−1); so d is
        // a nonzero private key below n.
        BigInteger d = new BigInteger(curve.getN().bitLength() - 1, random).add(BigInteger.ONE);
        // normalize gives affine coordinates for the public point q = d·G.
        e_2 q = new e_2(curve.getG().multiply(d).normalize());
        byte[] digest = "a digest of the message to sign".getBytes();

        MiscHelper signer = new MiscHelper(13);
        // The signer is initialised with true, the private key and a source of randomness; the
        // verifier below gets false and only the public point, and e returns the pair r and s.
        signer.init(true, new c1_2(new b0_2(d, params), random));
        BigInteger[] rs = signer.e(digest);
        MiscHelper verifier = new MiscHelper(13);
        verifier.init(false, new c0_2(q, params));

        // getOrder reports the curve order n that was passed in with params.
        assertEquals(curve.getN(), verifier.getOrder());
        assertTrue(verifier.d(digest, rs[0], rs[1]));
        ECGOST3410Signer reference = new ECGOST3410Signer();
        reference.init(false, new ECPublicKeyParameters(q.point, new ECDomainParameters(curve)));
        // Bouncy Castle's own GOST verifier also accepts r and s, so the signature is checked
        // against more than this class's own verify.
        assertTrue(reference.verifySignature(digest, rs[0], rs[1]));

        byte[] other = "another digest of the message".getBytes();
        // A different digest, r equal to zero and s equal to n must all be rejected; the last two
        // fall outside the valid range of 1 to n − 1.
        assertFalse(verifier.d(other, rs[0], rs[1]));
        assertFalse(verifier.d(digest, BigInteger.ZERO, rs[1]));
        assertFalse(verifier.d(digest, rs[0], curve.getN()));
    }

    /** A key handed to Bouncy Castle's X25519 agreement. */
    static class Key implements h_2 {
        /**
         * Held unchanged, so X25519 can unwrap it again by casting.
         */
        final CipherParameters params;

        Key(CipherParameters params) {
            this.params = params;
        }
    }

    /**
     * Adapts Bouncy Castle's X25519Agreement to z_2 so that MiscHelper can run it; keys are
     * unwrapped from Key by a cast, so any other h_2 fails with a ClassCastException.
     */
    static class X25519 implements z_2 {
        final X25519Agreement agreement = new X25519Agreement();

        @Override public void init(h_2 key) { agreement.init(((Key) key).params); }
        @Override public int f() { return agreement.getAgreementSize(); }
        @Override public void a(h_2 key, byte[] out, int off) { agreement.calculateAgreement(((Key) key).params, out, off); }
    }

    @Test
    public void agreesOnEphemeralThenStaticSecret() {
        X25519PrivateKeyParameters ownStatic = new X25519PrivateKeyParameters(random);
        X25519PrivateKeyParameters ownEphemeral = new X25519PrivateKeyParameters(random);
        X25519PrivateKeyParameters otherStatic = new X25519PrivateKeyParameters(random);
        X25519PrivateKeyParameters otherEphemeral = new X25519PrivateKeyParameters(random);

        MiscHelper agreement = new MiscHelper(new X25519());
        // t1_2 pairs this side's static and ephemeral private keys, and u1_2 pairs the other
        // side's public keys, in the same order as the reference's XDHU parameters.
        agreement.init(new t1_2(new Key(ownStatic), new Key(ownEphemeral)));
        byte[] secret = new byte[agreement.f()];
        agreement.a(new u1_2(new Key(otherStatic.generatePublicKey()), new Key(otherEphemeral.generatePublicKey())), secret, 0);

        XDHUnifiedAgreement reference = new XDHUnifiedAgreement(new X25519Agreement());
        reference.init(new XDHUPrivateParameters(ownStatic, ownEphemeral));
        byte[] expected = new byte[reference.getAgreementSize()];
        reference.calculateAgreement(new XDHUPublicParameters(otherStatic.generatePublicKey(),
                otherEphemeral.generatePublicKey()), expected, 0);
        // The 64 bytes are two 32-byte X25519 results placed back to back; equal arrays mean the
        // same two results in the same order as XDHUnifiedAgreement produces.
        assertEquals(64, secret.length);
        assertArrayEquals(expected, secret);
    }

    @Test
    public void scalesQuantityAfterTheNextStep() {
        q_2 props = new q_2();
        // The lambda ignores its input and returns props, so assertSame proves that c hands back
        // what this step returned.
        MiscHelper scale = new MiscHelper(new l_2(2, new BigDecimal("1.5")), quantity -> props);
        k_2 quantity = new k_2(new BigDecimal("3"));

        assertSame(props, scale.c(quantity));
        // compareTo ignores scale, unlike equals, so 450 and 450.0 both pass; the expected value
        // is consistent with 3 × 1.5 × 10² = 450.
        assertEquals(0, new BigDecimal("450").compareTo(quantity.M()));

        k_2 zero = new k_2(BigDecimal.ZERO);
        scale.c(zero);
        // A signum of 0 shows that a zero quantity stays zero.
        assertEquals(0, zero.M().signum());
        k_2 onlyMagnitude = new k_2(new BigDecimal("3"));
        new MiscHelper(new l_2(-1, null), quantity2 -> props).c(onlyMagnitude);
        // The expected 0.3 is consistent with 3 × 10⁻¹, where the null second argument leaves only
        // the first one's effect.
        assertEquals(0, new BigDecimal("0.3").compareTo(onlyMagnitude.M()));
    }

    @Test
    public void describesDeviceAndItsPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the network-state permission is granted, so the permissions JSON can show one true
        // entry and one false entry.
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        PermissionChecker permissions = new PermissionChecker(app);

        JSONObject device = new MiscHelper(new DeviceModel("Google", "Pixel 7"), permissions).buildDeviceInfo();
        // The name joins the maker and the model with a space.
        assertEquals("Google Pixel 7", device.getString("name"));
        assertTrue(device.getJSONObject("screen").has("density"));
        // A model that already starts with the maker's name is not prefixed with it again.
        assertEquals("Google Pixel", new MiscHelper(new DeviceModel("Google", "Google Pixel"), permissions)
                .buildDeviceInfo().getString("name"));
        // A null model gives the name Unknown instead of failing.
        assertEquals("Unknown", new MiscHelper(new DeviceModel("Google", null), permissions)
                .buildDeviceInfo().getString("name"));

        JSONObject granted = new MiscHelper(new DeviceModel("Google", "Pixel 7"), permissions).buildPermissionsInfo();
        assertTrue(granted.getBoolean("ACCESS_NETWORK_STATE"));
        assertFalse(granted.getBoolean("GET_ACCOUNTS"));

        // The Application-only constructor builds a different report: a NetworkData section with
        // the connection state and no BluetoothData section.
        JSONObject data = new MiscHelper(app).buildPermissionsInfo();
        assertTrue(data.getJSONObject("NetworkData").has("connected"));
        assertFalse(data.has("BluetoothData"));
    }
}
