/*
 * Refetches the account's subscription info off the main thread and saves the result through the
 * config holder on the main thread. Each check call adds one more subscription to the shared
 * CompositeDisposable.
 */
package subscription;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import managers.ConfigHolder;
import repository.StreamSettingsData;

/**
 * The subscription check that runs as a premium account plays premium media: the signed-in
 * account is asked for again and kept, so that a plan that has ended stops counting as premium
 * from the next choice on; a failed request keeps the stored account.
 */
public class SubscriptionChecker {
    public final StreamSettingsData accountRepository;
    public final ConfigHolder authManager;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionChecker(StreamSettingsData accountRepository, ConfigHolder authManager) {
        this.accountRepository = accountRepository;
        this.authManager = authManager;
    }

    public void check() {
        // The network call runs on the io scheduler, and saveUser runs on the main thread. The
        // empty error consumer keeps RxJava from raising OnErrorNotImplementedException when a
        // request fails.
        disposables.add(accountRepository.getSubscriptionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authManager::saveUser, error -> { }));
    }
}
