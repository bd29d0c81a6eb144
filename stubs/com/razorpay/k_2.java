// Stand-in for Razorpay Checkout's helpers (obfuscated name k_2).
package com.razorpay;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class k_2 {
    private static final String PREFS = "com.razorpay.checkout";

    private k_2() {
    }

    /** The string under key in a JSON text. */
    public static String r(String json, String key) throws JSONException {
        return new JSONObject(json).getString(key);
    }

    /** The stored string under key, or "". */
    public static String o(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    /** The JSON body of a response. */
    public static JSONObject a(HttpURLConnection connection) throws IOException, JSONException {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
        }
        return new JSONObject(body.toString());
    }

    /** Sets a web view up for the checkout pages. */
    public static void u(Context context, WebView webView, boolean debuggable) {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
