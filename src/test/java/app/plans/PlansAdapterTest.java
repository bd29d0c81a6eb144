package app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritania.R;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.payment.PaymentStripe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

/** A tapped plan of the plans list goes to the payment of the method that the settings name. */
@RunWith(RobolectricTestRunner.class)
public class PlansAdapterTest {
    public AdsManager settingsManager;

    private final Plan plan = new Gson().fromJson("{\"id\":1,\"name\":\"Monthly\",\"price\":\"4.99\","
            + "\"currency\":\"USD\",\"packDuration\":\"30\"}", Plan.class);

    /** Lists the plan in an activity with the settings' payment method, and taps it. */
    private Activity tapPlan(ActivityController<Activity> c, String paymentMethod) {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.paymentMethod = paymentMethod;
        settingsManager.saveSettings(settings);
        RecyclerView list = new RecyclerView(c.get());
        list.setLayoutManager(new LinearLayoutManager(c.get()));
        PlansAdapter adapter = new PlansAdapter();
        list.setAdapter(adapter);
        adapter.setPlans(Collections.singletonList(plan), settingsManager);
        c.get().setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        return c.get();
    }

    @Test
    public void aTappedPlanOpensTheCardPaymentWithThatPlan() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            Intent payment = Shadows.shadowOf(tapPlan(c, "Stripe")).getNextStartedActivity();
            assertEquals(PaymentStripe.class.getName(), payment.getComponent().getClassName());
            assertEquals("Monthly", ((Plan) payment.getParcelableExtra("payment")).getName());
        }
    }

    /** PayPal without the settings' client id warns instead of opening a payment screen. */
    @Test
    public void payPalWithoutAClientIdWarns() {
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            assertNull(Shadows.shadowOf(tapPlan(c, "Paypal")).getNextStartedActivity());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        }
    }
}
