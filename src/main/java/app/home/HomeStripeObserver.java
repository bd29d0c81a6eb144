/*
 * Receives the backend's answer to a cancel request as an RxJava Observer. A result stores the
 * returned account through the fragment's authManager and then shows a short toast. An error shows
 * only the failure toast and leaves the stored account as it was.
 */
package app.home;

import android.widget.Toast;

import com.pritania.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import subscription.SubscriptionInfo;

/**
 * Answers the home page's cancelling of a card subscription: stores the account the backend sends
 * back (free again) and says that the subscription is cancelled, or that it could not be.
 */
public class HomeStripeObserver implements Observer<SubscriptionInfo> {
    public final HomeFragment fragment;

    public HomeStripeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The Disposable is not kept, so this observer has no way to cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SubscriptionInfo user) {
        // The account is saved before the toast, so anything that reads authManager afterwards
        // sees the returned account.
        fragment.authManager.saveUser(user);
        // requireContext throws if the fragment is no longer attached when the answer arrives, and
        // the same holds in onError.
        Toast.makeText(fragment.requireContext(), R.string.subscription_cancelled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(fragment.requireContext(), R.string.subscription_cancel_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
