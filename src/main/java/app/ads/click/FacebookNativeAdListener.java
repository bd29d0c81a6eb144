/*
 * Fills the details activity's Audience Network native ad layout once the ad it requested has
 * loaded. onAdLoaded acts only when the loaded ad is the same object the activity holds. It then
 * rebuilds the AdChoices view, writes the ad's text into the layout's views, registers the icon,
 * media and call-to-action views as clickable, and tags each view with its component type. The
 * other callbacks take no action.
 */
package app.ads.click;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FacebookNativeAdListener implements NativeAdListener {
    public final AnimeDetailsActivity activity;

    public FacebookNativeAdListener(AnimeDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // This identity check ignores callbacks for any ad other than the activity's current one,
        // and nothing happens when the activity holds no ad.
        if (activity.facebookNativeAd != null && activity.facebookNativeAd == ad ) {
            // Unregistering first lets the same layout be registered again below without an
            // earlier binding still attached to it.
            activity.facebookNativeAd.unregisterView();
            // The AdChoices view is rebuilt against the current ad on each load, and
            // removeAllViews leaves it as the container's only child, at index 0.
            if (activity.binding.adChoicesContainer != null) {
                activity.adOptionsView= new AdOptionsView(activity, activity.facebookNativeAd,activity.binding.nativeAdLayout);
                activity.binding.adChoicesContainer.removeAllViews();
                activity.binding.adChoicesContainer.addView(activity.adOptionsView,0);
            }
            NativeAd nativeAd1=activity.facebookNativeAd;
            View adView=activity.binding.nativeAdLayout;
            Objects.requireNonNull(activity);
            Logger.log("Aspect ratio of ad: %s", nativeAd1.getAspectRatio());
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            // The media view is stored on the activity rather than in a local variable, so the
            // activity keeps it after this call.
            activity.nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            activity.nativeAdMedia.setListener(new MediaViewLogger());
            nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
            nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd1.getAdvertiserName());
            nativeAdBody.setText(nativeAd1.getAdBodyText());
            sponsoredLabel.setText(R.string.sponsored);
            // Only these three views respond to clicks; the title, body and social context are
            // left out of the list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(activity.nativeAdMedia);
            clickableViews.add(nativeAdCallToAction);
            // The whole layout is registered as the ad view, with the media view and the icon
            // passed as the ad's media and icon targets.
            nativeAd1.registerViewForInteraction(activity.binding.nativeAdLayout, activity.nativeAdMedia, nativeAdIcon, clickableViews);
            // Tagging tells the SDK which ad component each view shows.
            NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        /** This method is intentionally empty **/
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        /** This method is intentionally empty **/
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        /** This method is intentionally empty **/
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        /** This method is intentionally empty **/
    }
}
