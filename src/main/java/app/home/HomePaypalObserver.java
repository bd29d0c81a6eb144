/*
 * Reuses the card observer unchanged, so a PayPal cancel stores the returned account and shows the
 * same two messages.
 */
package app.home;

/**
 * Answers the home page's cancelling of a PayPal subscription, as for a card one.
 */
public class HomePaypalObserver extends HomeStripeObserver {
    public HomePaypalObserver(HomeFragment fragment) {
        super(fragment);
    }
}
