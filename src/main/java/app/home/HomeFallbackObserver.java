/*
 * Adds nothing to HomeStripeObserver; it only passes the fragment to the superclass constructor.
 */
package app.home;

/**
 * Answers the home page's cancelling of a subscription of another payment type, as for a card one.
 */
public class HomeFallbackObserver extends HomeStripeObserver {
    public HomeFallbackObserver(HomeFragment fragment) {
        super(fragment);
    }
}
