/*
 * On each loaded ad it checks that the activity is still alive, swaps the held ad through the
 * overridable heldAd and hold hooks, inflates a fresh ad view, binds headline, body and media to
 * it and makes it the container's only child. Subclasses change only where the ad is held and
 * which container receives it.
 */
package app.movie.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pritania.R;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The movie screen's AdMob native ad, once loaded: its headline, body and media in the native ad
 * container (the one ad held replaces the one before). kind is not used. The series screen's
 * WebCastClickListener extends it with its own container and held ad.
 */
public class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final ViewGroup container;
    public final int kind;

    public NativeAdLoadedHandler(MovieDetailsActivity activity, int kind) {
        this(activity, activity.binding.admobNativeContainer, kind);
    }

    protected NativeAdLoadedHandler(Activity activity, ViewGroup container, int kind) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    /** The native ad the screen holds. */
    protected NativeAd heldAd() {
        // Casts to the movie screen, so a subclass using another activity must override both this
        // and hold.
        return ((MovieDetailsActivity) activity).nativeAd;
    }

    /** Makes nativeAd the one the screen holds. */
    protected void hold(NativeAd nativeAd) {
        ((MovieDetailsActivity) activity).nativeAd = nativeAd;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // An ad arriving after the screen closed is destroyed at once and never held.
        if (activity.isDestroyed() || activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        if (heldAd() != null) {
            // Destroying the previous ad before holding the new one leaves at most one live ad per
            // screen.
            heldAd().destroy();
        }
        hold(nativeAd);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // INVISIBLE rather than GONE, so an ad without body text keeps the layout's spacing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // Registers the ad with its view only after the assets are set.
        adView.setNativeAd(nativeAd);
        // Clears the container first so only the newest ad view is shown.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
