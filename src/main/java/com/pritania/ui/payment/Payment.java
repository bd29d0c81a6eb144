/*
 * Checkout screen for the plan passed in the "payment" extra. Card payments go through Stripe: the
 * submit button confirms a payment intent using the plan's client secret. The result arrives back
 * through onActivityResult into ResultCallback, which on success serializes the intent to JSON and
 * passes it to requestSubscription. A PayPal button is wired to its own listeners. A Razorpay
 * WebView is also prepared at creation.
 */
package com.pritania.ui.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;
import com.pritania.R;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.splash.SplashActivity;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.paypal.checkout.paymentbutton.PaymentButton;
import com.razorpay.i1_2;
import com.razorpay.m_2;
import com.razorpay.n_2;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

import injection.AppInitializer;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import managers.AdsManager;

import org.jetbrains.annotations.NotNull;

import payments.PayPalApproveListener;
import payments.PayPalErrorListener;
import payments.SubscriptionObserver;

import util.DrawableUtil;

public class Payment extends AppCompatActivity {

    @Inject
    public AdsManager paymentConfig;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LoginViewModel loginViewModel;

    /**
     * Read from the "payment" extra in onCreate. The Stripe client secret, id, price, name and
     * duration used by the later steps all come from it.
     */
    public Plan plan;

    /**
     * Assigned only when a Stripe publishable key is configured; otherwise it stays null for the
     * life of the activity.
     */
    public Stripe stripe;

    /**
     * Unbound only in onBackPressed, after the activity has already been asked to finish.
     */
    public Unbinder unbinder;

    public static final int REQUEST_CODE = 0;

    @BindView(R.id.relativeLayout)
    @SuppressLint("NonConstantResourceId")
    public RelativeLayout relativeLayout;

    @BindView(R.id.card_component)
    @SuppressLint("NonConstantResourceId")
    public CardInputWidget cardInputWidget;

    @BindView(R.id.card_form_container)
    @SuppressLint("NonConstantResourceId")
    public LinearLayout formContainer;

    @BindView(R.id.sumbit_subscribe)
    @SuppressLint("NonConstantResourceId")
    public Button sumbitSubscribe;

    // Paypal View Binds
    @BindView(R.id.loader)
    @SuppressLint("NonConstantResourceId")
    public ProgressBar loader;

    @BindView(R.id.paypal_method)
    @SuppressLint("NonConstantResourceId")
    public PaymentButton payPalButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stripe's result callback runs before the superclass handler, so Stripe sees every result
        // that comes back to this activity.
        stripe.onPaymentResult(requestCode, data, new ResultCallback(this));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the user is sent to SplashActivity, and this activity
        // finishes and releases its view bindings.
        super.onBackPressed();
        startActivity(new Intent(this, SplashActivity.class));
        finish();
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is created, since viewModelFactory is null
        // until then.
        AppInitializer.inject(this);

        setContentView(R.layout.payment_activity);

        unbinder = ButterKnife.bind(this);

        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        final Intent intent = getIntent();

        plan = intent.getParcelableExtra("payment");

        DrawableUtil.hideSystemUi(this, true, 0);

        Window window = Payment.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // These fields are static, so they are reset before a new WebView is assigned. The WebView
        // uses the application context, so it does not hold on to this activity.
        n_2.b = 0;
        n_2.c = false;
        n_2.a = new WebView(getApplicationContext());
        com.razorpay.k_2.u(getApplicationContext(), n_2.a, false);
        n_2.a.setWebViewClient(new m_2());
        n_2.a.setWebChromeClient(new i1_2());
        n_2.a.loadUrl("https://api.razorpay.com/v1/checkout/public");

        // Both the global Stripe configuration and the stripe client are set up only when a
        // publishable key is present.
        if (paymentConfig.getSettings().getStripePublishableKey() != null) {
            PaymentConfiguration.init(this, paymentConfig.getSettings().getStripePublishableKey());
        }

        if (paymentConfig.getSettings().getStripePublishableKey() != null) {
            stripe = new Stripe(this, paymentConfig.getSettings().getStripePublishableKey());
        }

        // The card widget yields null parameters when the entered card data is not complete, and
        // then nothing is sent. Otherwise confirmPayment starts the Stripe flow, whose result
        // returns through onActivityResult.
        sumbitSubscribe.setOnClickListener(v -> {
            PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
            if (params != null) {
                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                        .createWithPaymentMethodCreateParams(params, plan.getClientSecret());
                stripe.confirmPayment(this, confirmParams);
            }
        });

        payPalButton.setup(new PayPalApproveListener(this), new PayPalErrorListener(this));

    }

    /**
     * The plan_id argument holds the serialized PaymentIntent JSON on the Stripe path. The plan's
     * own id, converted to a string, is sent separately along with its price, name and duration.
     * The resulting LiveData is observed for this activity's lifecycle.
     */
    public void requestSubscription(String plan_id) {
        loginViewModel.signUpWithDetails(plan_id, String.valueOf(plan.getId()),
                plan.getPrice(), plan.getName(), plan.getPackDuration()).observe(this, new SubscriptionObserver(this, 0));
    }

    @SuppressWarnings("ConstantConditions")
    public class ResultCallback implements ApiResultCallback<PaymentIntentResult> {

        @NotNull
        public final WeakReference<Payment> activityRef;

        public ResultCallback(@NotNull Payment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(@NotNull PaymentIntentResult result) {
            final Payment activity = activityRef.get();
            if (activity != null) {
                final PaymentIntent paymentIntent = result.getIntent();
                final StripeIntent.Status status = paymentIntent.getStatus();
                // Only Succeeded starts the subscription request and only RequiresPaymentMethod
                // shows the failure toast; any other status, such as one still processing, is
                // silently ignored.
                if (status == StripeIntent.Status.Succeeded) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setPrettyPrinting();
                    String data = gsonBuilder.create().toJson(paymentIntent);
                    requestSubscription(data);
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    Toast.makeText(
                            activity, "Payment failed",
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }

        @Override
        public void onError(@NotNull Exception e) {
        }
    }

}
