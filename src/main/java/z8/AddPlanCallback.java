/*
 * A Retrofit callback that turns a plan purchase reply into a Resource posted on the given
 * LiveData, so observers see either success with the body or an error with a message.
 */
package z8;

import androidx.lifecycle.MutableLiveData;

import app.network.Resource;
import repository.StreamSettingsData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import subscription.SubscriptionInfo;

/**
 * Posts the outcome of a card plan purchase: the updated account, or the error.
 */
public class AddPlanCallback implements Callback<SubscriptionInfo> {
    public final StreamSettingsData repository;
    public final MutableLiveData<Resource<SubscriptionInfo>> result;

    public AddPlanCallback(StreamSettingsData repository, MutableLiveData<Resource<SubscriptionInfo>> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onResponse(Call<SubscriptionInfo> call, Response<SubscriptionInfo> response) {
        // A reply that is not successful becomes an error that carries the HTTP message and no
        // data; postValue lets this run off the main thread.
        result.postValue(response.isSuccessful() ? Resource.success(response.body())
                : Resource.error(response.message(), null));
    }

    @Override
    public void onFailure(Call<SubscriptionInfo> call, Throwable t) {
        // A network or conversion failure posts the throwable's message, which can be null.
        result.postValue(Resource.error(t.getMessage(), null));
    }
}
