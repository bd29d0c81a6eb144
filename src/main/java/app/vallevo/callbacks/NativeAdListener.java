package app.vallevo.callbacks;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.pritania.ui.vallevo.ValleVoActivity;

/**
 * The series screen's Facebook native ad: once loaded it is registered on the native ad layout,
 * which shows; a failed load hides it.
 */
public final class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public final ValleVoActivity activity;

    public NativeAdListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad) {
            return;
        }
        activity.facebookNativeAd.unregisterView();
        activity.facebookNativeAd.registerViewForInteraction(activity.binding.nativeAdLayout, null, null, null);
        activity.binding.nativeAdContainer.setVisibility(View.VISIBLE);
        activity.binding.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.binding.nativeAdContainer.setVisibility(View.GONE);
        activity.binding.nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
