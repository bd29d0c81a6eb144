/*
 * Wraps the account calls of ApiService. Each method returns the api's Observable as it is, with
 * no threading, caching or error handling added, so the subscriber picks the schedulers and
 * handles failures. The api is fixed at construction and shared by every call.
 */
package repository;

import app.network.ApiService;
import io.reactivex.Observable;
import subscription.SubscriptionInfo;
import watchlist.WatchlistResponse;

/**
 * The account repository: sign-in, account and subscription calls of the backend.
 */
public class StreamSettingsData {
    public final ApiService api;

    public StreamSettingsData(ApiService api) {
        this.api = api;
    }

    /**
     * The signed-in account with its plan and premium flag.
     */
    public Observable<SubscriptionInfo> getSubscriptionInfo() {
        return api.fetchUser();
    }

    /**
     * Takes an anime out of the account's favourites.
     */
    public Observable<WatchlistResponse> removeFavorite(String id) {
        return api.removeAnimeFromFavorites(id);
    }

    /**
     * Ends the account's PayPal subscription; the backend answers with the account, free again.
     */
    public Observable<SubscriptionInfo> cancelSubscription() {
        // The names cross over: this method calls the api's PayPal cancel, while
        // cancelStripeSubscription calls the api's plain cancelSubscription.
        return api.cancelSubscriptionPaypal();
    }

    /**
     * Ends the account's card (Stripe) subscription; the backend answers with the account.
     */
    public Observable<SubscriptionInfo> cancelStripeSubscription() {
        return api.cancelSubscription();
    }
}
