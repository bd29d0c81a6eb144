/*
 * Serves three callbacks for the anime details activity: cast state changes, dismissal of the cast
 * introductory overlay, and arrival of an AdMob native ad. When the cast state is anything other
 * than 1, the activity is asked to show the overlay, and dismissing the overlay clears the
 * activity's reference to it. A newly loaded native ad replaces the activity's previous one, is
 * bound into an inflated ad layout one asset at a time, and replaces whatever the ad container
 * held before.
 */
package app.ads.click;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public final class AnimeDetailsListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {
    public final AnimeDetailsActivity activity;

    public AnimeDetailsListener(AnimeDetailsActivity activity, int kind) {
        this.activity=activity;
    }

    @Override
    public final void onCastStateChanged(int i) {
        AnimeDetailsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // 1 means no cast devices are available
        if (i != 1) {activity.showIntroductoryOverlay();}
    }

    @Override
    public final void onOverlayDismissed() {
        // Clearing this field drops the activity's hold on the overlay that was just dismissed.
        activity.introOverlay=null;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        AnimeDetailsActivity activity1 = this.activity;
        // The ad is shown only while the activity is live and is not being recreated; otherwise it
        // is destroyed in the else branch, because nothing else keeps it.
        if (!activity1.isDestroyed() && !activity1.isFinishing() && !activity1.isChangingConfigurations()) {
            NativeAd previousAd = activity1.adMobNativeAd;
            // The earlier ad is destroyed before the new one is stored, so the activity holds one
            // native ad at a time.
            if (previousAd != null) {previousAd.destroy();}

            activity1.adMobNativeAd= nativeAd;
            // The layout is inflated with no parent; the view is attached to the container at the
            // end.
            NativeAdView adView = (NativeAdView) activity1.getLayoutInflater().inflate(R.layout.ad_unified, null);
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            // Registering each asset view with the NativeAdView lets the SDK link that view to the
            // matching asset of the ad.
            adView.setMediaView(mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // The optional assets all follow one pattern: a null asset hides its view, and
            // otherwise the view is made visible and filled. Here 4 is View.INVISIBLE, which keeps
            // the view's space in the layout, and 0 is View.VISIBLE.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(4);
            } else {
                adView.getBodyView().setVisibility(0);
                ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(4);
            } else {
                adView.getCallToActionView().setVisibility(0);
                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                // The icon alone uses 8, View.GONE, so a missing icon gives up its space instead
                // of leaving a gap.
                adView.getIconView().setVisibility(8);
            } else {
                ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(0);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(4);
            } else {
                adView.getPriceView().setVisibility(0);
                ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(4);
            } else {
                adView.getStoreView().setVisibility(0);
                ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(0);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(0);
            }

            // setNativeAd is called after all the asset views are filled, so the ad is bound to
            // the finished view.
            adView.setNativeAd(nativeAd);
            // Removing the old views first leaves the container showing only this ad.
            activity1.binding.nativeAdContainer.removeAllViews();
            activity1.binding.nativeAdContainer.addView(adView);
        } else {
            nativeAd.destroy();
        }

    }
}
