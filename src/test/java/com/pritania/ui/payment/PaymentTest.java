/*
 * Exercises the payment screens against the LocalBackend rule after a real login through
 * ApiService, passing a fixed monthly plan to each screen. Card payment is driven by clicking
 * submit and then handing the screen an OK activity result, while the Stripe and PayPal classes
 * are told in advance whether to approve. Outcomes are read from the latest toast, and where the
 * backend's answer comes later the test polls for it with LocalBackend.await.
 */
package com.pritania.ui.payment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.google.gson.Gson;
import com.paypal.checkout.paymentbutton.PaymentButton;
import com.pritania.R;
import com.pritania.data.model.plans.Plan;
import com.stripe.android.Stripe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * Paying a plan on the payment screens (started, as the plans list starts them, with the plan
 * under the "payment" extra) while signed in to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public ApiService api;

    /**
     * Parsed from JSON, so only these six fields are set and every other Plan field keeps its
     * default.
     */
    private final Plan plan = new Gson().fromJson("{\"id\":1,\"name\":\"Monthly\",\"price\":\"4.99\","
            + "\"currency\":\"USD\",\"packDuration\":\"30\",\"clientSecret\":\"pi_1_secret\"}", Plan.class);

    @Before
    public void signIn() throws java.io.IOException {
        // Fills the three public fields above; they must be set before the settings save and login
        // that follow.
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.apiToken = "pritania-local";
        settings.stripePublishableKey = "pk_test_local";
        settingsManager.saveSettings(settings);
        // execute() runs the login synchronously, so the token is saved before any screen starts.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
    }

    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("payment", plan);
    }

    /** Pays by card on the screen; Stripe's confirmation answers through onActivityResult. */
    private void payByCard(Payment screen) {
        screen.findViewById(R.id.sumbit_subscribe).performClick();
        // Calling this right after the click gives the screen an OK result code whether or not
        // Stripe approved; approval itself is set with Stripe.approveNextPayment. PaymentStripe is
        // accepted because it is a Payment subtype.
        screen.onActivityResult(Payment.REQUEST_CODE, Activity.RESULT_OK, null);
    }

    /** The card-only screen (settings offering only Stripe) hides PayPal and pays by card: declined. */
    @Test
    public void theCardOnlyScreenPaysByCardWithoutPaypal() {
        // try-with-resources closes the controller when the block ends, so no screen outlives its
        // test.
        try (ActivityController<PaymentStripe> c = Robolectric.buildActivity(PaymentStripe.class, intent(PaymentStripe.class)).setup()) {
            assertEquals(View.GONE, c.get().payPalButton.getVisibility());
            payByCard(c.get());
            // No approveNextPayment call comes first, so the card payment is declined even though
            // the result code is OK.
            assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * A payment the card or PayPal stand-in approves (the test's own call) is still checked by the
     * backend, whose billing finds no payment: the screen says the plan is refused.
     */
    @Test
    public void anApprovedPaymentTheBackendFindsNoChargeForIsRefused() throws InterruptedException {
        String refused = RuntimeEnvironment.getApplication().getString(R.string.subscription_refused);
        try (ActivityController<Payment> c = Robolectric.buildActivity(Payment.class, intent(Payment.class)).setup()) {
            Stripe.approveNextPayment();
            payByCard(c.get());
            LocalBackend.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
            // Without this reset the second await would pass at once on the refusal the card
            // payment already showed.
            ShadowToast.reset();
            // Queues approval of the next PayPal checkout, with order id ORDER-1, before the click
            // that starts it.
            PaymentButton.approveNextCheckout("ORDER-1");
            c.get().findViewById(R.id.paypal_method).performClick();
            LocalBackend.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** The PayPal-only screen opens the checkout at once; the stand-in cancels it and the screen says so. */
    @Test
    public void thePaypalScreenReportsTheCancelledCheckout() {
        try (ActivityController<PaymentPaypal> c = Robolectric.buildActivity(PaymentPaypal.class,
                intent(PaymentPaypal.class)).setup()) {
            // No click is needed: the checkout starts during setup(), and its cancellation toast
            // is shown by the time setup returns.
            assertEquals("PayPal payment not made: cancelled", ShadowToast.getTextOfLatestToast());
        }
    }
}
