/*
 * Packs one of four deferred actions into a Runnable, chosen by the constructor, which sets kind
 * to 0 through 3 and stores a target and a payload that run() casts back according to kind. Kind 0
 * passes an episode click listener to its handler, and kind 1 passes the JSON object's string form
 * to F. Kind 2 parses a posted JSON message, hands it to B and drives the web view manager held in
 * the target's field b. Kind 3 parses an OTP SMS record and reports an OTP_RECEIVED event.
 */
package app.checkout;

import android.util.Log;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CheckoutTask2 implements Runnable {
    // Selects which of the tasks run() performs
    public final int kind;
    public Object target;
    public Object payload;

    public CheckoutTask2(EpisodeClickHandler checkout, EpisodeClickListenerE epC) {
        kind = 0;
        target = checkout;
        payload = epC;
    }

    public CheckoutTask2(com.razorpay.w0_2 c, JSONObject obj) {
        kind = 1;
        target = c;
        payload = obj;
    }

    public CheckoutTask2(com.razorpay.w0_2 c, String jsonString) {
        kind = 2;
        target = c;
        payload = jsonString;
    }

    public CheckoutTask2(com.razorpay.s0_2 c, String message) {
        kind = 3;
        target = c;
        payload = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((EpisodeClickHandler)target).handle((EpisodeClickListenerE)payload);
                return;
            case 1:
                ((com.razorpay.w0_2)target).F(payload.toString());
                return;
            case 2:
                try {
                    JSONObject postMessageObject = new JSONObject((String) payload);
                    ((com.razorpay.w0_2)target).B(postMessageObject);
                    if (postMessageObject.has("content")) {
                        String html = postMessageObject.getString("content");
                        // A "content" key loads its HTML into the manager's view c with an
                        // about:blank base URL.
                        com.razorpay.d1_2 webViewManager = (com.razorpay.d1_2) ((com.razorpay.w0_2)target).b;
                        webViewManager.c.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null);
                    }

                    if (postMessageObject.has("url")) {
                        String url = postMessageObject.getString("url");
                        com.razorpay.d1_2 webViewManager = (com.razorpay.d1_2) ((com.razorpay.w0_2)target).b;
                        webViewManager.f(2, url);
                    }

                    // The focus flag picks the g argument: true or a missing key gives g(2), and
                    // false gives g(1).
                    if (postMessageObject.has("focus")) {
                        boolean focus = postMessageObject.getBoolean("focus");
                        if (focus) {
                            com.razorpay.d1_2 webViewManager = (com.razorpay.d1_2) ((com.razorpay.w0_2)target).b;
                            webViewManager.g(2);
                        } else {
                            com.razorpay.d1_2 webViewManager = (com.razorpay.d1_2) ((com.razorpay.w0_2)target).b;
                            webViewManager.g(1);
                        }
                    } else {
                        com.razorpay.d1_2 webViewManager = (com.razorpay.d1_2) ((com.razorpay.w0_2)target).b;
                        webViewManager.g(2);
                    }
                } catch (Exception e) {
                    com.razorpay.d_2.f(e, "critical", e.getLocalizedMessage());
                    e.printStackTrace();
                }
                com.razorpay.b_2 paymentScope = com.razorpay.b_2.PAYMENT;
                // This runs after the try block, so the two_webview_flow flag is set even when the
                // message failed to parse.
                com.razorpay.w_2.r.put("two_webview_flow", true);
                return;
            default:
                // A payload without "otp", "sender" or "bank" string keys throws a JSONException
                // here, which is logged and ends the task with no event.
                try {
                    HashMap<String, Object> otpEventData = new HashMap<>();
                    JSONObject smsObject = new JSONObject((String) payload);
                    String otp = smsObject.getString("otp");
                    String message = smsObject.getString("sender");
                    String bank = smsObject.getString("bank");
                    com.razorpay.s0_2 otpListener = (com.razorpay.s0_2)target;

                    // Only one character is dropped from each end. For example, "(123456)" becomes
                    // "123456", while "--12--" becomes "-12-". An empty otp makes substring throw,
                    // which the catch below logs.
                    Pattern startsWithDigitPattern = Pattern.compile("^\\d");
                    Matcher matcher = startsWithDigitPattern.matcher(otp);
                    if (!matcher.find()) {
                        otp = otp.substring(1);
                    }

                    Pattern endsWithDigitPattern = Pattern.compile("\\d$");
                    Matcher matcher2 = endsWithDigitPattern.matcher(otp);
                    if (!matcher2.find()) {
                        otp = otp.substring(0, otp.length() - 1);
                    }

                    otpEventData.put("sender", bank);

                    // The sender name picks the flag. A bank containing RZRPAY sets f and marks
                    // the event as a razorpay OTP. Any other sender sets o and records
                    // payment_otp_received in w_2.r.
                    if (bank.contains("RZRPAY")) {
                        otpListener.f = true;
                        otpEventData.put("razorpay_otp", true);
                    } else {
                        otpEventData.put("razorpay_otp", false);
                        otpListener.o = true;
                        com.razorpay.b_2 otpScope = com.razorpay.b_2.PAYMENT;
                        com.razorpay.w_2.r.put("payment_otp_received", true);
                    }

                    com.razorpay.d_2.k(com.razorpay.a_2.OTP_RECEIVED, otpEventData);
                } catch (Exception e) {
                    Log.e("com.razorpay.checkout", "Error in parsing json", e);
                }
                return;
        }
    }

}
