package repository;

import app.network.ApiService;
import io.reactivex.Observable;
import subscription.SubscriptionInfo;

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
}
