/*
 * Static helper that shows one interstitial. It reads the user and settings from the
 * AppInitializer instance map, skips premium users, then compares the settings' network name with
 * string resources. AdMob loads an ad and shows it in the callback. AppLovin creates and loads an
 * ad, and shows it if it is already ready. StartApp and Appodeal are shown directly. A name
 * matching none of the four shows nothing. Three of the four branches cast context to Activity, so
 * callers must pass an Activity.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pritania.R;
import com.startapp.sdk.adsbase.StartAppAd;

import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import settings.SettingsResponse;

/**
 * Shows an interstitial of the network the settings name, on leaving a details screen or opening
 * a trailer. A premium account sees none, and neither does anyone when the settings name no
 * network.
 */
public final class InterstitialAdHelper {
    private InterstitialAdHelper() {
    }

    public static void show(Context context) {
        AppInitializer graph = AppInitializer.get();
        // Only premium == 1 skips the ad. Both lookups cast entries of the instance map, so
        // ConfigHolder and AdsManager must already be registered there.
        if (((ConfigHolder) graph.instances.get(ConfigHolder.class)).getUser().getPremium() == 1) {
            return;
        }
        SettingsResponse settings = ((AdsManager) graph.instances.get(AdsManager.class)).getSettings();
        String network = settings.getInterstitialNetwork();
        // The resource string is the receiver of equals, so a null network matches no branch and
        // nothing is shown.
        if (context.getString(R.string.admob).equals(network)) {
            InterstitialAd.load(context, settings.getAdmobInterstitialUnitId(), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // The ad is shown as soon as it loads, on the Activity that asked for
                            // it. A failed load is ignored.
                            ad.show((Activity) context);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                        }
                    });
        } else if (context.getString(R.string.applovin).equals(network)) {
            MaxInterstitialAd ad = new MaxInterstitialAd(settings.getApplovinInterstitialUnitId(), (Activity) context);
            ad.loadAd();
            if (ad.isReady()) {
                ad.showAd();
            }
        } else if (context.getString(R.string.startapp).equals(network)) {
            // StartApp is the only branch that takes a plain Context rather than casting it to
            // Activity.
            StartAppAd.showAd(context);
        } else if (context.getString(R.string.appodeal).equals(network)) {
            Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
        }
    }
}
