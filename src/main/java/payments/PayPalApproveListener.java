/*
 * Passes a PayPal approval to the payment screen's view-model, which updates the account with the
 * chosen plan. The answer goes to SubscriptionObserver.
 */
package payments;

import com.paypal.checkout.approve.OnApprove;
import com.pritania.data.model.plans.Plan;
import com.pritania.ui.payment.Payment;

/**
 * Told by the payment screen's PayPal button when the buyer approves the order: asks the backend
 * to set the screen's plan on the account with the approved order as the PayPal transaction, and
 * shows the answer on the screen.
 */
public final class PayPalApproveListener implements OnApprove {
    public final Payment payment;

    public PayPalApproveListener(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onApprove(String orderId) {
        Plan plan = payment.plan;
        // The arguments are the plan id as text, the order id, the plan's name, its pack duration
        // and "paypal". The screen is the lifecycle owner, so the answer is delivered only while
        // the screen is active.
        payment.loginViewModel.updateAccount(String.valueOf(plan.getId()), orderId, plan.getName(),
                plan.getPackDuration(), "paypal").observe(payment, new SubscriptionObserver(payment, 0));
    }
}
