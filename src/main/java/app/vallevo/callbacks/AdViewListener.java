package app.vallevo.callbacks;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pritania.ui.vallevo.ValleVoActivity;

/** The Facebook banner of the series screen: shown once loaded, hidden when it fails. */
public final class AdViewListener implements AdListener {
    public final ValleVoActivity activity;

    public AdViewListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.binding.facebookBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.binding.facebookBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
