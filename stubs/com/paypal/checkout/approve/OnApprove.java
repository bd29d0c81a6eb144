// Stand-in for PayPal Checkout's OnApprove: told when the buyer approves the order.
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(String orderId);
}
