// Stand-in for an internal registry of Smaato's SDK (the app's merged dispatchers store and look up its
// loaded interstitial presenters by ad id). No Smaato ad loads here, so nothing is stored but what they put.
package adregistry;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AdPresenterRegistry {
    public final Map<UUID, InterstitialAdPresenter> presenters = new HashMap<>();
}
