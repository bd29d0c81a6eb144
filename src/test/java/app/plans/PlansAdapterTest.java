/*
 * Drives the app under Robolectric against a local backend to check what happens once a
 * subscription plan is chosen. The helper pickPlan logs in, saves the token, runs the splash
 * screen until it finishes to catch the intent for the main screen, edits the stored settings,
 * then starts that main screen, opens the plans dialog and taps its first row. Each test starts
 * from the activity pickPlan returns. The backend rule must already be running when pickPlan
 * starts, since login and every screen reach its base URL.
 */
package app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.payment.Payment;
import com.pritania.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import app.home.HomeFragment;
import app.network.ApiService;
import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/**
 * A plan picked from the home page's subscribe entry (the plans dialog of the first commit's
 * DetailObserver) goes to the payment of the method that the backend's settings name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansAdapterTest {
    /**
     * JUnit starts a new server for this rule before each test and stops it after, so tests share
     * no server.
     */
    @Rule
    public LocalBackend backend = new LocalBackend();
    /**
     * These fields stay null until AppInitializer.inject(this) runs in pickPlan. The names don't
     * match the types: tokenManager keeps the login token and settingsManager keeps the settings.
     */
    public PlayerSettings tokenManager;
    public AdsManager settingsManager;
    public ApiService api;

    /**
     * Signed in, the app starts at the splash screen, which loads the backend's settings (the test
     * then applies change to them) and opens the main screen; the home page's subscribe entry lists
     * the backend's plans and the first is tapped.
     */
    private Activity pickPlan(Consumer<SettingsResponse> change) throws Exception {
        AppInitializer.inject(this);
        // execute() makes the login call on the test thread, so the token is saved before any
        // screen starts.
        tokenManager.saveToken(api.login("demo@pritania.local", "demo1234").execute().body());
        Intent main;
        // try-with-resources closes the splash controller once its next intent has been taken.
        // await idles the main looper until the splash finishes, because its settings load answers
        // on another thread.
        try (ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup()) {
            LocalBackend.await(() -> splash.get().isFinishing());
            main = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        }
        // The settings are read only after the splash has loaded them, then changed and saved back
        // before the main screen is built, so the main screen and the plans dialog see the change.
        SettingsResponse settings = settingsManager.getSettings();
        change.accept(settings);
        settingsManager.saveSettings(settings);
        // The main screen is built from the splash's own intent, so it gets the same extras.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, main).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The tap waits until the plans have arrived, so the dialog has rows to show.
        LocalBackend.await(() -> home.subscriptionViewModel.plans.getValue() != null);
        home.headerBinding.subscribeLayout.performClick();
        // The dialog the tap opened is the latest one Robolectric recorded.
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);
        LocalBackend.await(() -> plans.getChildCount() > 0);
        // The backend data holds two plans. The first row, tapped next, is the "Monthly" plan that
        // the first test checks.
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(0).performClick();
        return activity;
    }

    /**
     * The served method ("All") opens the payment screen with the plan; its card payment is
     * declined by the card stand-in, and the account stays free.
     */
    @Test
    public void aPickedPlanOpensTheServedPaymentWhichIsDeclined() throws Exception {
        // An empty change keeps the payment method the backend serves.
        Intent payment = Shadows.shadowOf(pickPlan(s -> { })).getNextStartedActivity();
        assertEquals(Payment.class.getName(), payment.getComponent().getClassName());
        assertEquals("Monthly", ((Plan) payment.getParcelableExtra("payment")).getName());
        try (ActivityController<Payment> c = Robolectric.buildActivity(Payment.class, payment).setup()) {
            c.get().findViewById(R.id.sumbit_subscribe).performClick();
            // The payment result is fed by hand, with RESULT_OK and no data, and the screen
            // answers it with a failure toast.
            c.get().onActivityResult(Payment.REQUEST_CODE, Activity.RESULT_OK, null);
            assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        }
        // blockingFirst waits for the user fetch. A premium value of 0 shows that the declined
        // payment left the account unchanged.
        assertEquals(0, (int) api.fetchUser().blockingFirst().getPremium());
    }

    /** PayPal without the settings' client id warns instead of opening a payment screen. */
    @Test
    public void payPalWithoutAClientIdWarns() throws Exception {
        // The test names PayPal and clears the client id together, the one case where the app
        // refuses to open a payment screen.
        Activity activity = pickPlan(s -> {
            s.paymentMethod = "Paypal";
            s.paypalClientId = null;
        });
        // No screen starts. Instead, the latest dialog holds the bt_getcode view that marks the
        // warning.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning.findViewById(R.id.bt_getcode));
    }
}
