// Stand-in for PayPal Checkout's OnError: told when the checkout ends without a payment.
package com.paypal.checkout.error;

public interface OnError {
    void onError(String reason);
}
