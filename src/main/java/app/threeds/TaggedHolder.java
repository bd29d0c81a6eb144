/*
 * Wraps one of many unrelated objects in a single class, where the int kind records which
 * constructor ran and so how value may be cast. Constructors set kind and, for most kinds, value;
 * every other method casts value to the type it expects. A method therefore works only on an
 * instance built with the matching kind, and otherwise throws ClassCastException, or
 * NullPointerException where value stayed null. Most methods carry no switch and rely on the
 * caller to pick the right instance, while toString, b and handleResult branch on kind themselves.
 * A shared kind-0 instance is available through getInstance.
 */
package app.threeds;

import source.StringSource;

import nodes.ChildNode;
import nodes.LeafNode;
import nodes.NodeConfig;
import nodes.NodeFactory;
import nodes.NodeRegistry;
import nodes.RootNode;
import nodes.SubNode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import checkout.Analytics;
import checkout.ApiException;
import checkout.CheckoutCallback;
import app.checkout.CheckoutSession;
import checkout.ErrorCallback;
import checkout.ErrorFactory;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.pritania.ui.downloadmanager.core.storage.AppDatabase;
import com.razorpay.a0_2;
import com.razorpay.a1_2;
import com.razorpay.c_2;
import com.razorpay.d1_2;
import com.razorpay.d_2;
import com.razorpay.j_2;
import com.razorpay.k_2;
import com.razorpay.l0_2;
import com.razorpay.l_2;
import com.razorpay.n1_2;
import com.razorpay.o0_2;
import com.razorpay.p1_2;
import com.razorpay.r0_2;
import com.razorpay.t0_2;
import com.razorpay.t_2;
import com.razorpay.w0_2;
import com.razorpay.y0_2;
import com.yandex.metrica.rtm.client.DataSender;

import transcode.CacheableTarget;

import category.ResourceType;

import reporting.ReportSink;

import events.EventCallback;

import plural.PatternParser;
import plural.PluralBundle;
import plural.PluralForms;
import plural.Pluralizer;

import requests.RequestAdapter;
import requests.RequestFactory;
import requests.RequestResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

import client.Request;

import messaging.Dispatcher;
import messaging.Message;

import org.json.JSONException;
import org.json.JSONObject;

import encoding.FileEncoder;
import encoding.Options;

import registry.Registry;

import resource.Resource;

import pool.ByteArrayPool;

import transform.Transformer;

import patterns.PluralMap;

import bitmap.BitmapUtils;

import callbacks.SetCallback;

/**
 * Holds a single value whose meaning depends on {@code kind}.
 */
public class TaggedHolder
        implements StringSource,
        FileEncoder,
        CacheableTarget,
        Pluralizer,
        CheckoutCallback,
        t_2,
        l_2,
        t0_2,
        EventCallback,
        OnSuccessListener {
    /**
     * Created together with instance by getInstance; nothing else here reads it.
     */
    public static Registry helper = null;
    /**
     * Lazily created shared instance of kind 0, whose value stays null because the int constructor
     * has no case for 0.
     */
    public static TaggedHolder instance = null;
    /**
     * Tag set by each constructor; the methods below assume it matches the cast they apply to
     * value.
     */
    public int kind;
    /**
     * Concrete type depends on kind, e.g. HashMap for 2, JSONObject for 25, PluralForms[] for 8.
     */
    public Object value;

    /**
     * Only kinds 1, 2, 7, 14 and 28 get a value here; any other kind, such as 0 from getInstance,
     * leaves value null.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = new ArrayDeque();
                return;
            case 2:
                this.value = new HashMap();
                return;
            case 7:
                this.value = Collections.emptySet();
                return;
            case 14:
                this.value = new NodeFactory();
                return;
            case 28:
                // Matches a single whitespace character, comma or semicolon, so "a, b" has two
                // matches between a and b.
                this.value = Pattern.compile("[\\p{Space},;]");
                return;
            default:
                return;
        }
    }

    public TaggedHolder(Dispatcher dispatcher) {
        this.kind = 26;
        this.value = dispatcher;
    }

    /**
     * Kind 25 parses str as JSON for the option methods below; every other kind keeps a mutable
     * StringBuffer copy, which toString returns for kind 9 and bufferLength measures.
     */
    public TaggedHolder(String str, int i) {
        this.kind = i;
        if (i != 25) {
            this.value = new StringBuffer(str);
            return;
        }
        try {
            this.value = new JSONObject(str);
        } catch (JSONException e) {
            // After a parse failure value stays null and the exception is passed to d_2.f.
            d_2.f(e, "critical", e.getMessage());
        }
    }

    // Ignores its arguments and builds fresh default nodes.
    public TaggedHolder(RootNode rootNode, ChildNode childNode, int i, NodeConfig nodeConfig) {
        this(NodeRegistry.mode != 2 ? new LeafNode() : new LeafNode(), new ChildNode());
    }

    /**
     * Keeps both nodes as a two-element SubNode array, root first.
     */
    public TaggedHolder(RootNode rootNode, ChildNode childNode) {
        this.kind = 15;
        this.value = new SubNode[]{rootNode, childNode};
    }

    public TaggedHolder(Resources resources) {
        this.kind = 6;
        this.value = resources;
    }

    public TaggedHolder(CheckoutSession checkoutSession) {
        this.kind = 12;
        this.value = checkoutSession;
    }

    public TaggedHolder(RequestFactory requestFactory) {
        this.kind = 19;
        this.value = requestFactory;
    }

    public TaggedHolder(ReportSink reportSink) {
        this.kind = 16;
        this.value = reportSink;
    }

    public TaggedHolder(l0_2 otpElfHolder) {
        this.kind = 24;
        this.value = otpElfHolder;
    }

    public TaggedHolder(ErrorCallback errorCallback) {
        this.kind = 11;
        this.value = errorCallback;
    }

    public TaggedHolder(y0_2 challengeHolder) {
        this.kind = 20;
        this.value = challengeHolder;
    }

    public TaggedHolder(Transformer transformer) {
        this.kind = 18;
        this.value = transformer;
    }

    public TaggedHolder(LocationListener locationListener) {
        this.kind = 27;
        this.value = locationListener;
    }

    public TaggedHolder(ByteArrayPool byteArrayPool) {
        this.kind = 5;
        this.value = byteArrayPool;
    }

    public TaggedHolder(w0_2 metaHolder) {
        this.kind = 23;
        this.value = metaHolder;
    }

    public TaggedHolder(DataSender dataSender) {
        this.kind = 29;
        this.value = dataSender;
    }

    public TaggedHolder(Analytics analytics) {
        this.kind = 13;
        this.value = analytics;
    }

    public TaggedHolder(AppDatabase appDatabase) {
        this.kind = 10;
        this.value = appDatabase;
    }

    /**
     * Builds one PluralForms per ResourceType, stored at that type's ordinal, from the pattern
     * keyed by the type's keyword.
     */
    public TaggedHolder(PluralMap pluralMap, PluralBundle pluralBundle) {
        this.kind = 8;
        this.value = new PluralForms[ResourceType.COUNT];
        // Parsing goes into this fresh bundle filled by copyFrom, not into the caller's
        // pluralBundle, and the same bundle is reused for every type.
        PluralBundle pluralBundle2 = new PluralBundle();
        pluralBundle2.copyFrom(pluralBundle);
        for (ResourceType resourceType : ResourceType.VALUES) {
            String key = resourceType.getKeyword();
            String str = pluralMap.patterns.get(key);
            // Fallback order is the type's own pattern, then the "other" pattern, then
            // PluralMap.defaultPattern; e.g. keyword "few" with no "few" entry but an "other"
            // entry takes the "other" pattern.
            if (str == null) {
                if (!key.equals("other")) {
                    str = pluralMap.patterns.get("other");
                }
                str = str == null ? PluralMap.defaultPattern : str;
            }
            PatternParser.parse(str, pluralBundle2, 0);
            ((PluralForms[]) this.value)[resourceType.ordinal()] = new PluralForms(pluralBundle2);
        }
    }

    /**
     * Kind 17 keeps the ViewGroup itself; any other kind keeps only its overlay, which
     * removeFromOverlay needs.
     */
    public TaggedHolder(ViewGroup viewGroup, int i) {
        this.kind = i;
        if (i != 17) {
            this.value = viewGroup.getOverlay();
            return;
        }
        this.value = viewGroup;
    }

    public TaggedHolder(o0_2 otpHolder) {
        this.kind = 22;
        this.value = otpHolder;
    }

    public TaggedHolder(a0_2 configHolder) {
        this.kind = 21;
        this.value = configHolder;
    }

    /**
     * Creates the shared instance and helper together on the first call; the class lock makes
     * concurrent first calls share one instance.
     */
    public static synchronized TaggedHolder getInstance() {
        TaggedHolder taggedHolder;
        synchronized (TaggedHolder.class) {
            if (instance == null) {
                instance = new TaggedHolder(0);
                helper = new Registry();
            }
            taggedHolder = instance;
        }
        return taggedHolder;
    }

    /**
     * Expects kind 2, where value maps obj to an inner map from key to float arrays. Returns NaN
     * when obj or key is absent, the inner map or array is null, or i is past the end; e.g. array
     * {1.5f, 2f} gives 2f for i = 1 and NaN for i = 2.
     */
    public float getFloat(Object obj, String key, int i) {
        float f = Float.NaN;
        if (!((HashMap) this.value).containsKey(obj)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) ((HashMap) this.value).get(obj);
        if (hashMap != null && hashMap.containsKey(key)) {
            float[] fArr = (float[]) hashMap.get(key);
            if (fArr == null) {
                f = Float.NaN;
            } else if (fArr.length > i) {
                f = fArr[i];
            }
        }
        return f;
    }

    /**
     * Returns null when the options hold no "prefill" object; kind 25 only.
     */
    public JSONObject getPrefill() {
        return ((JSONObject) this.value).optJSONObject("prefill");
    }

    public int bufferLength() {
        return ((StringBuffer) this.value).length();
    }

    public void removeFromOverlay(View view) {
        ((ViewGroupOverlay) this.value).remove(view);
    }

    /**
     * Accepts the array and drops it; nothing is dispatched.
     */
    @Override
    public void skipValues(String[] strArr) {
    }

    /**
     * Dispatches one message with code 2 and no payload, then reports no values back.
     */
    @Override
    public String[] sendEmpty() {
        ((Dispatcher) this.value).dispatch(Message.create(2, null, null, 1));
        return new String[0];
    }

    /**
     * Two messages go out in this order for the same array, code 3 then code 1; the returned array
     * is always empty.
     */
    @Override
    public String[] sendValues(String[] strArr) {
        ((Dispatcher) this.value).dispatch(Message.create(3, null, strArr, 0));
        ((Dispatcher) this.value).dispatch(Message.create(1, null, strArr, 1));
        return new String[0];
    }

    /**
     * The low 8 bits of i pick the form and the full i is passed on to getString; e.g. i = 0x0102
     * reads form 2.
     */
    @Override
    public int length(int i) {
        return ((PluralForms[]) this.value)[i & 255].getString(i).length();
    }

    /**
     * Expects kind 20; sends the CheckoutBridge call with isClicked true through f, first argument
     * 1, on the d1_2 reached via value.d.b, while q sends the same call with false.
     */
    @Override
    public void g() {
        ((d1_2) ((y0_2) this.value).d.b).f(
                1, String.format(
                        "javascript: CheckoutBridge.isPositiveButtonClicked({isClicked: %s})",
                        Boolean.TRUE
                )
        );
    }

    @Override
    public String getString(int i) {
        return ((PluralForms[]) this.value)[i & 255].getString(i);
    }

    @Override
    public boolean hasBody() {
        return true;
    }

    /**
     * Expects kind 5. Copies the InputStream obj into file through a 64 KiB buffer borrowed from
     * the pool, returning true only once end of stream is reached. The buffer goes back to the
     * pool on success, on IOException and on any other throwable; only the output stream is closed
     * here.
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        OutputStream outputStream = null;
        byte[] bArr = (byte[]) ((ByteArrayPool) this.value).get(65536, byte[].class);
        boolean z = false;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            outputStream = fileOutputStream;
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    // Closed before z is set, so a failing close lands in the IOException branch
                    // and returns false.
                    fileOutputStream.close();
                    z = true;
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                    ((ByteArrayPool) this.value).put(bArr);
                    return z;
                }
            }
        } catch (IOException e) {
            // Logs only when debug logging is enabled for the tag; the failure itself is reported
            // through the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ByteArrayPool) this.value).put(bArr);
            return z;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            ((ByteArrayPool) this.value).put(bArr);
            throw th;
        }
    }

    /**
     * Sends the object's JSON text as a code-0 message.
     */
    @Override
    public void sendJson(JsonObject jsonObject) {
        ((Dispatcher) this.value).dispatch(Message.create(0, jsonObject.toString(), null, 1));
    }

    @Override
    public char charAt(int i, int i2) {
        return ((PluralForms[]) this.value)[i & 255].getString(i).charAt(i2);
    }

    /**
     * This and the other sign and currency checks read only the OTHER form, whatever form an index
     * would select.
     */
    @Override
    public boolean containsType(int i) {
        return ((PluralForms[]) this.value)[ResourceType.OTHER.ordinal()]
                .containsType(i);
    }

    /**
     * Expects kind 23; embeds the JSON text as the argument of window.getDeviceDetails and passes
     * the script to f with 1.
     */
    @Override
    public void n(JSONObject jSONObject) {
        ((d1_2) ((w0_2) this.value).b).f(
                1, String.format(
                        "javascript: window.getDeviceDetails(%s)",
                        jSONObject.toString()
                )
        );
    }

    @Override
    public boolean hasCurrency() {
        return ((PluralForms[]) this.value)[ResourceType.OTHER.ordinal()].currencyFlag;
    }

    /**
     * Expects kind 6; the held Resources are passed to BitmapUtils.wrap with the bitmap resource.
     */
    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        return BitmapUtils.wrap((Resources) this.value, resource);
    }

    @Override
    public boolean hasMinusSign() {
        return ((PluralForms[]) this.value)[ResourceType.OTHER.ordinal()].hasMinusSign();
    }

    @Override
    public void q() {
        ((d1_2) ((y0_2) this.value).d.b).f(
                1, String.format(
                        "javascript: CheckoutBridge.isPositiveButtonClicked({isClicked: %s})",
                        Boolean.FALSE
                )
        );
    }

    /**
     * Expects kind 27; the result is cast to Location, logged, then forwarded to the held
     * listener.
     */
    @Override
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        Log.d("[GplOnSuccessListener]", "onSuccess: " + location);
        ((LocationListener) this.value).onLocationChanged(location);
    }

    /**
     * Only kind 9 prints the buffered text; all other kinds use the default Object form, including
     * other StringBuffer kinds.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return ((StringBuffer) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Compares a version field of the response JSON with the one stored in value and, if they
     * differ, hands a fetch to p1_2.a. Kind 21 checks "magic_version" against an a0_2; every other
     * kind checks "otpelf_version" and expects an l0_2, so only kinds 21 and 24 fit. A null body
     * or any extraction error ends the call with no update.
     */
    @Override
    public void b(r0_2 responseData) {
        switch (this.kind) {
            case 21:
                String json = responseData.b;
                if (json != null) {
                    try {
                        String magicVersion = k_2.r(json, "magic_version");
                        // Equal versions mean nothing to fetch; otherwise the first argument to
                        // p1_2.a joins fields n and p of a1_2.g(), and the callback carries the
                        // holder and the new version.
                        if (!k_2.o(((a0_2) this.value).a, "magic_version").equals(magicVersion)) {
                            a0_2 configHolder = (a0_2) this.value;
                            j_2 config = a1_2.g();
                            p1_2.a(config.n + config.p, new SetCallback<>(configHolder, magicVersion));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        d_2.f(e, "error", "Could not extract version from server json");
                        return;
                    }
                } else {
                    return;
                }
            default:
                String versionJson = responseData.b;
                if (versionJson == null) {
                    Log.d("com.razorpay.checkout", "No version received");
                    return;
                }
                try {
                    String otpElfVersion = k_2.r(versionJson, "otpelf_version");
                    String currentVersion = k_2.o(
                            ((l0_2) this.value).a,
                            "otpelf_version"
                    );
                    // Same check as kind 21 with other fields: j and l of n1_2.g() form the first
                    // argument, and c_2 receives the holder and new version.
                    if (!currentVersion.equals(otpElfVersion)) {
                        Log.d("com.razorpay.checkout", "Updating OTPElf");
                        l0_2 otpElfHolder = (l0_2) this.value;
                        j_2 otpConfig = n1_2.g();
                        p1_2.a(otpConfig.j + otpConfig.l, new c_2(otpElfHolder, otpElfVersion));
                        return;
                    }
                    Log.d("com.razorpay.checkout", "OTPElf on latest version: " + currentVersion);
                    return;
                } catch (Exception e2) {
                    // Failures here go both to d_2.f and to the error log.
                    d_2.f(e2, "error", "Could not extract version from server json");
                    Log.e("com.razorpay.checkout", "Could not extract version from server json");
                    return;
                }
        }
    }

    /**
     * Expects kind 19; each call wraps the request and the held factory in a new RequestAdapter.
     */
    public RequestResult newRequest(Request request) {
        return new RequestAdapter(request, (RequestFactory) this.value);
    }

    @Override
    public boolean hasPlusSign() {
        return ((PluralForms[]) this.value)[ResourceType.OTHER.ordinal()].hasPlusSign();
    }

    public DataSender getDataSender() {
        return (DataSender) this.value;
    }

    /**
     * Branches on kind. Kind 11 posts failures (z false) to CheckoutSession.postError and also
     * reports error 200 for ApiException; success does nothing. Kind 12 counts one pending result
     * down. Any other kind treats value as Analytics and flushes it, which fits kind 13.
     */
    public void handleResult(byte[] bArr, boolean z, Exception exc, int i) {
        switch (this.kind) {
            case 11:
                if (!z) {
                    CheckoutSession.postError(exc, i);
                    if (exc instanceof ApiException) {
                        Analytics.report(ErrorFactory.create(200));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                CheckoutSession checkoutSession = (CheckoutSession) this.value;
                // Stop is scheduled only when this result was the last pending one and state is 2;
                // e.g. pendingCount 1 with state 2 drops to 0 and calls scheduleStop, while state
                // 1 just leaves the count at 0.
                int i2 = checkoutSession.pendingCount - 1;
                checkoutSession.pendingCount = i2;
                if (i2 == 0 && checkoutSession.state == 2) {
                    checkoutSession.scheduleStop();
                    return;
                }
                return;
            default:
                ((Analytics) this.value).flush();
                return;
        }
    }

    @Override
    public boolean hasNegativePart() {
        return ((PluralForms[]) this.value)[ResourceType.OTHER.ordinal()].hasNegativePart();
    }

    /**
     * Adds one key to the nested "prefill" object, creating it when absent, and stores it back
     * under "prefill"; a JSONException at either step is passed to d_2.f and the rest still runs.
     */
    public void putPrefill(String str, Object obj) {
        JSONObject jSONObject = new JSONObject();
        if (getPrefill() != null) {
            jSONObject = getPrefill();
        }
        try {
            jSONObject.put(str, obj);
        } catch (JSONException e) {
            d_2.f(e, "error", e.getMessage());
        }
        try {
            ((JSONObject) this.value).put("prefill", jSONObject);
        } catch (JSONException e2) {
            d_2.f(e2, "error", e2.getMessage());
        }
    }

    /**
     * Writes a top-level option; on JSONException the option is not set and the error is passed to
     * d_2.f.
     */
    public void putOption(String str, Object obj) {
        try {
            ((JSONObject) this.value).put(str, obj);
        } catch (JSONException e) {
            d_2.f(e, "error", e.getMessage());
        }
    }

    /**
     * A missing key gives false, but a value getBoolean cannot read as a boolean raises
     * JSONException and gives true.
     */
    public boolean isSendSmsHash() {
        try {
            if (((JSONObject) this.value).has("send_sms_hash")) {
                return ((JSONObject) this.value).getBoolean("send_sms_hash");
            }
            return false;
        } catch (JSONException e) {
            Log.e("com.razorpay.checkout", "Error reading options!", e);
            d_2.f(e, "error:exception", e.getMessage());
            return true;
        }
    }

    /**
     * Matches str as a substring of the wallets array's JSON text, so "ab" also matches an entry
     * "abc". A missing "external" gives false, as does any exception such as a missing "wallets"
     * array.
     */
    public boolean hasWallet(String str) {
        try {
            if (!((JSONObject) this.value).has("external")
                    || !((JSONObject) this.value).getJSONObject("external").getJSONArray(
                            "wallets").
                    toString().contains(str)
            ) {
                return false;
            }
            return true;
        } catch (Exception e) {
            d_2.f(e, "warning", e.getMessage());
            return false;
        }
    }
}
