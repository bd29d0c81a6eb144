/*
 * A holder whose kind number picks one of several unrelated behaviours, all built on the same two
 * untyped slots, primary and secondary. Each constructor fixes kind and fills the slots, and each
 * method casts the slots back to the types its own kind stores, so a method used with another
 * kind's instance fails at a cast or on a null slot. The behaviours include JSON about the device
 * and its permissions, running an inner engine twice into a doubled output, producing and checking
 * (r, s) number pairs for a message, and returning a delegate's result while adjusting the
 * quantity passed in. JSON errors are rethrown unchecked through sneakyThrow.
 */
package app.dispatch2;

import a2.p_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import app.checkout.Registry;

import collection.Container;

import device.DeviceModel;
import device.PermissionChecker;
import device.TextMatcher;

import diagnostics.BluetoothInfo;
import diagnostics.NetworkInfo;

import do_.s_2;
import do_.z_2;

import g7.r_2;

import handler.EventHandler;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import node.Node;

import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;

import ro.b0_2;
import ro.c0_2;
import ro.c1_2;
import ro.t1_2;
import ro.u1_2;
import ro.w_2;

/**
 * Implements four interfaces at once; which of their methods work depends on kind, because each
 * reads the slots in the shape that one constructor or init leaves them.
 */
public class MiscHelper implements r_2, gh.d_2, z_2, do_.l_2 {

    // selects which of the merged behaviours this instance has
    public final int kind;

    /**
     * Main object for the current kind, such as the NetworkInfo for kind 1, the DeviceModel for
     * kind 7, the identity set for kind 0, the inner engine for kind 11, or the key stored by
     * init(boolean, h_2).
     */
    public Object primary;
    /**
     * Companion object, such as the PermissionChecker for kind 7, the parameters saved by
     * init(h_2), the random source chosen when init prepares for e, or the delegate that c calls.
     */
    public Object secondary;

    public MiscHelper(int kind) {
        this.kind = kind;
        // Kind 8 gets a Container(4), kind 13 leaves both slots null, and any other number passed
        // here starts with primary "" and secondary "/".
        if (kind == 8) {
            this.secondary = new Container(4);
        } else if (kind != 13) {
            this.primary = "";
            this.secondary = "/";
        }
    }

    public MiscHelper(m7.l_2 scale, g7.r_2 factory) {
        this.kind = 2;
        this.primary = scale;
        this.secondary = factory;
    }

    public MiscHelper(Context context, String str) {
        this.kind = 6;
        this.primary = context;
        this.secondary = str;
    }

    public MiscHelper(DeviceModel deviceModel, PermissionChecker permissionChecker) {
        this.kind = 7;
        this.primary = deviceModel;
        this.secondary = permissionChecker;
    }

    public MiscHelper(Node first, Node second) {
        this.kind = 5;
        this.primary = first;
        this.secondary = second;
    }

    public MiscHelper(EventHandler eventHandler, e4.g_2 extra) {
        this.kind = 9;
        this.primary = eventHandler;
        this.secondary = extra;
    }

    public MiscHelper(do_.b_2 first, s_2 second) {
        this.kind = 12;
        this.primary = first;
        this.secondary = second;
    }

    public MiscHelper(Registry registry, Set set) {
        // Kind 3 stores its values the other way round from most constructors: the registry goes
        // in secondary and the set in primary.
        this.kind = 3;
        this.secondary = registry;
        this.primary = set;
    }

    public MiscHelper(ro.b_2 first, ro.b_2 second) {
        this.kind = 10;
        this.primary = first;
        this.secondary = second;
    }

    public MiscHelper(do_.z_2 engine) {
        this.kind = 11;
        this.primary = engine;
    }

    public MiscHelper(androidx.room.RoomDatabase database) {
        this.kind = 0;
        // The set compares members by identity, so two equal but distinct objects count as
        // separate members.
        this.primary = Collections.newSetFromMap(new IdentityHashMap());
        this.secondary = database;
    }

    public MiscHelper(Context context) {
        this.kind = 1;
        // Only primary is filled here; secondary stays null, which the kind 1 branch of
        // buildPermissionsInfo tolerates.
        initNetworkData(context);
    }

    public JSONObject buildPermissionsInfo() {
        try {
            // Kind 1 returns network and Bluetooth data; every other kind takes the default
            // branch, which needs a PermissionChecker in secondary.
            switch (this.kind) {
                case 1:
                    JSONObject deviceData = new JSONObject();
                    try {
                        // Each part is added only when its slot is non-null, so a missing part
                        // leaves its key out instead of failing.
                        if (((BluetoothInfo) this.secondary) != null) {
                            deviceData.putOpt("BluetoothData", ((BluetoothInfo) this.secondary).toJson());
                        }
                        if (((NetworkInfo) this.primary) != null) {
                            deviceData.putOpt("NetworkData", ((NetworkInfo) this.primary).toJson());
                        }
                    } catch (JSONException e) {
                        // A JSON error here is reported under code 13101 instead of thrown, and
                        // whatever was added before it is still returned.
                        ErrorReporter.getInstance().report(String.valueOf(13101L), e.getLocalizedMessage(), null);
                    }
                    return deviceData;
                default:
                    JSONObject permissions = new JSONObject();
                    // Each value is the boolean from isGranted for the full android.permission
                    // name, keyed by the short name.
                    permissions.put("ACCESS_NETWORK_STATE", ((PermissionChecker) this.secondary).isGranted("android.permission.ACCESS_NETWORK_STATE"));
                    permissions.put("RECEIVE_BOOT_COMPLETED", ((PermissionChecker) this.secondary).isGranted("android.permission.RECEIVE_BOOT_COMPLETED"));
                    permissions.put("SYSTEM_ALERT_WINDOW", ((PermissionChecker) this.secondary).isGranted("android.permission.SYSTEM_ALERT_WINDOW"));
                    permissions.put("GET_ACCOUNTS", ((PermissionChecker) this.secondary).isGranted("android.permission.GET_ACCOUNTS"));
                    return permissions;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public JSONObject buildDeviceInfo() {
        try {
            String name;
            JSONObject device = new JSONObject();
            String model = ((DeviceModel) this.primary).model;
            // When TextMatcher.startsWith accepts the model against the manufacturer, the model is
            // used alone; otherwise the two are joined with a space, so manufacturer "Maker" with
            // model "Z1" gives "Maker Z1". A null model gives "Unknown".
            if (model != null) {
                if (TextMatcher.startsWith(model, ((DeviceModel) this.primary).manufacturer)) {
                    name = model;
                } else {
                    name = ((DeviceModel) this.primary).manufacturer + ' ' + model;
                }
            } else {
                name = "Unknown";
            }
            device.put("name", name);
            // Screen values come from Resources.getSystem(), so no Context is needed; density is
            // stored as a Float, height and width in pixels.
            Resources system = Resources.getSystem();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            DisplayMetrics displayMetrics = system.getDisplayMetrics();
            JSONObject screen = new JSONObject();
            screen.put("density", Float.valueOf(displayMetrics.density));
            screen.put("height", displayMetrics.heightPixels);
            screen.put("width", displayMetrics.widthPixels);
            device.put("screen", screen);
            String osVersion = Build.VERSION.RELEASE;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(osVersion, "Build.VERSION.RELEASE");
            device.put("os_version", osVersion);
            // Missing system properties are stored as empty strings, so all three keys are always
            // present.
            String property = System.getProperty("java.vm.name");
            if (property == null) {
                property = "";
            }
            device.put("vm_name", property);
            String property2 = System.getProperty("os.arch");
            if (property2 == null) {
                property2 = "";
            }
            device.put("phone_arch", property2);
            String property3 = System.getProperty("java.vm.version");
            if (property3 == null) {
                property3 = "";
            }
            device.put("vm_version", property3);
            return device;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public void initNetworkData(Context context) {
        this.primary = new NetworkInfo(context);
    }

    @Override
    public int f() {
        // Twice the inner engine's length, because a calls the engine twice, the second time one
        // inner length further on.
        return ((z_2) this.primary).f() * 2;
    }

    @Override
    public void init(do_.h_2 params) {
        // Must run before a, which reads both parts of these parameters from secondary.
        this.secondary = (t1_2) params;
    }

    @Override
    public void a(do_.h_2 params, byte[] bArr, int offset) {
        // Initialised with the saved parameters' b, the engine is called with pair.b at offset;
        // re-initialised with their a, it is called with pair.a one inner length later. For an
        // inner f() of 16 and offset 0 the calls use offsets 0 and 16, and f() here reports 32.
        u1_2 pair = (u1_2) params;
        ((z_2) this.primary).init(((t1_2) this.secondary).b);
        ((z_2) this.primary).a(pair.b, bArr, offset);
        ((z_2) this.primary).init(((t1_2) this.secondary).a);
        z_2 engine = (z_2) this.primary;
        engine.a(pair.a, bArr, offset + engine.f());
    }

    @Override
    public boolean d(byte[] message, BigInteger r, BigInteger s) {
        byte[] messageBytes = iq.a_2.x(message);
        // After iq.a_2.x, the message bytes are read as a non-negative integer e.
        BigInteger e = new BigInteger(1, messageBytes);
        BigInteger n = ((ro.z_2) this.primary).b.d;
        // Rejects an r or s below hp.b_2.d1 or not below the order n before any point work.
        if (r.compareTo(hp.b_2.d1) < 0 || r.compareTo(n) >= 0 || s.compareTo(hp.b_2.d1) < 0 || s.compareTo(n) >= 0) {
            return false;
        }
        BigInteger v = iq.b_2.k(n, e);
        BigInteger z1 = s.multiply(v).mod(n);
        // z1 = s·v mod n and z2 = (n − r)·v mod n are combined by hp.a_2.k with the parameters' c
        // and the key's c.
        BigInteger z2 = n.subtract(r).multiply(v).mod(n);
        ro.z_2 key = (ro.z_2) this.primary;
        hp.e_2 point = hp.a_2.k(key.b.c, z1, ((c0_2) key).c, z2).q();
        // The point is normalised with q(), and the pair is rejected when m() holds for it.
        if (point.m()) {
            return false;
        }
        // Accepts only when the point's d().t() reduced mod n equals r.
        return point.d().t().mod(n).equals(r);
    }

    @Override
    public BigInteger[] e(byte[] message) {
        byte[] messageBytes = iq.a_2.x(message);
        BigInteger e = new BigInteger(1, messageBytes);
        ro.z_2 key = (ro.z_2) this.primary;
        w_2 parameters = key.b;
        BigInteger n = parameters.d;
        BigInteger d = ((b0_2) key).c;
        p_2 multiplier = new hp.g_2();
        // retries with a fresh random value until neither part of the signature is zero
        while (true) {
            // k draws on the SecureRandom in secondary, so init must have run with forSigning
            // true.
            BigInteger k = iq.b_2.e(n.bitLength(), (SecureRandom) this.secondary);
            if (!k.equals(hp.b_2.c1)) {
                BigInteger r = multiplier.d(parameters.c, k).q().d().t().mod(n);
                if (!r.equals(hp.b_2.c1)) {
                    // s = (k·e + d·r) mod n, with d the private key's c; for n = 7, k = 3, e = 5,
                    // d = 2, r = 4 this is (15 + 8) mod 7 = 2.
                    BigInteger s = k.multiply(e).add(d.multiply(r)).mod(n);
                    if (!s.equals(hp.b_2.c1)) {
                        return new BigInteger[]{r, s};
                    }
                }
            }
        }
    }

    @Override
    public BigInteger getOrder() {
        return ((ro.z_2) this.primary).b.d;
    }

    @Override
    public g7.q_2 c(g7.j_2 quantity) {
        // The delegate runs first, on the quantity as passed in, and its result is returned
        // unchanged.
        g7.q_2 result = ((r_2) this.secondary).c(quantity);
        m7.l_2 scale = (m7.l_2) this.primary;
        int i = scale.a;
        g7.k_2 quantityImpl = (g7.k_2) quantity;
        quantityImpl.f(i);
        BigDecimal bigDecimal = scale.b;
        // The multiplier applies only when scale.b is set and the quantity's t() is false; an M()
        // of 2.5 with b of 4 becomes 10.0.
        if (!(bigDecimal == null || quantityImpl.t())) {
            quantityImpl.F(quantityImpl.M().multiply(bigDecimal));
        }
        return result;
    }

    @Override
    public void init(boolean forSigning, do_.h_2 params) {
        // A c1_2 supplies both the random source and the key; any other params is taken as the key
        // itself, with the source from do_.k_2.a().
        if (forSigning) {
            if (params instanceof c1_2) {
                this.secondary = ((c1_2) params).a;
                this.primary = (b0_2) ((c1_2) params).b;
                return;
            }
            this.secondary = do_.k_2.a();
            this.primary = (b0_2) params;
            return;
        }
        // For checking, only the key is stored; secondary keeps whatever it held before.
        this.primary = (c0_2) params;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception propagates
        // unchanged; the RuntimeException return type only lets callers write throw, and no value
        // is ever returned.
        throw (T) thrown;
    }
}
