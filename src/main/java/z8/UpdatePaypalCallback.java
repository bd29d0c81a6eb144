/*
 * Adds no behaviour of its own: success and failure are posted exactly as AddPlanCallback posts
 * them, to the same kind of LiveData.
 */
package z8;

import androidx.lifecycle.MutableLiveData;

import app.network.Resource;
import repository.StreamSettingsData;
import subscription.SubscriptionInfo;

/**
 * Posts the outcome of a PayPal plan purchase: the updated account, or the error.
 */
public final class UpdatePaypalCallback extends AddPlanCallback {

    public UpdatePaypalCallback(StreamSettingsData repository, MutableLiveData<Resource<SubscriptionInfo>> result) {
        super(repository, result);
    }
}
