/*
 * Screen that starts PayPal checkout right away for the plan passed in the "payment" extra. It
 * caches the plan's name, price and currency, sets up the PayPal button with the default
 * environment and an error listener, and then clicks it programmatically.
 */
package com.pritania.ui.payment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritania.R;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.paypal.checkout.paymentbutton.PaymentButton;

import injection.AppInitializer;

import javax.inject.Inject;

import payments.PayPalEnvironment;
import payments.PayPalErrorListener;

import util.DrawableUtil;

public class PaymentPaypal extends AppCompatActivity {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LoginViewModel loginViewModel;

    public Unbinder unbinder;

    public static final int REQUEST_CODE = 0;

    // Paypal View Binds
    @BindView(R.id.loader)
    @SuppressLint("NonConstantResourceId")
    public ProgressBar loader;

    @BindView(R.id.paypal_method)
    @SuppressLint("NonConstantResourceId")
    public PaymentButton payPalButton;

    public String planName;

    public String planPrice;

    public String planCurrency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.inject(this);

        setContentView(R.layout.payment_paypal);

        // Obtain the login view model through the injected factory
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        unbinder = ButterKnife.bind(this);

        // A missing "payment" extra makes plan null, and the getName call below then throws.
        Plan plan = getIntent().getParcelableExtra("payment");

        planName = plan.getName();;
        planPrice = plan.getPrice();
        planCurrency = plan.getCurrency();

        DrawableUtil.hideSystemUi(this, true, 0);

        Window window = PaymentPaypal.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        payPalButton.setup(PayPalEnvironment.DEFAULT, new PayPalErrorListener(this));
        // The click is triggered programmatically once setup is done, so checkout opens without
        // the user tapping the button; it must stay after setup.
        payPalButton.performClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views once the activity is destroyed.
        unbinder.unbind();
    }

}
