/*
 * Holds direct references to every view of the movie screen, looked up once when the binding is
 * built so callers reach them as fields instead of searching the tree each time. The constructor
 * hands the component and root to ViewOnlyBinding first, then resolves each field by its id under
 * that root. All fields are final, so the set of views is fixed for the binding's life and a
 * re-inflated layout needs a new binding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_movie_detail, the screen of a movie: the loading, error and progress states, the
 * toolbar, and in the scroll view the poster, title, overview, genre, rating, views and release
 * year, the action buttons, the resume panel, the cast and related rows and the ad containers.
 */
public class ActivityMovieDetailBinding extends ViewOnlyBinding {
    /**
     * A field is null when the inflated layout has no view with its id, since findViewById returns
     * null for a missing id, so a caller touching that field then gets a NullPointerException.
     */
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final ImageButton backButton;
    public final NestedScrollView scrollView;
    public final LinearLayout contentView;
    public final ImageView posterImage;
    public final ImageView customBannerImage;
    public final TextView titleText;
    public final TextView premiumBadge;
    public final TextView releaseYearText;
    public final TextView genreText;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView viewsText;
    public final TextView overviewText;
    public final LinearLayout actionsLayout;
    public final ImageButton playButton;
    public final ImageButton favoriteButton;
    /**
     * These are two separate buttons found by different ids, and the binding sets the visibility
     * of neither, so which one shows is up to the code that holds the binding.
     */
    public final ImageButton downloadButton;
    public final ImageButton downloadedButton;
    public final ImageButton trailerButton;
    public final ImageButton shareButton;
    public final ImageButton reportButton;
    public final ImageButton vpnButton;
    public final LinearLayout resumeLayout;
    public final TextView resumeTitle;
    public final ProgressBar resumeProgress;
    public final TextView remainingTimeText;
    public final ProgressBar resumeLoader;
    public final RecyclerView castRecyclerView;
    public final RecyclerView relatedRecyclerView;
    public final TextView noRelatedFound;
    /**
     * The ad slots below are plain containers, all FrameLayout but the last, which is a
     * BannerView; the binding only finds them and puts no ad view into any of them.
     */
    public final FrameLayout admobNativeContainer;
    public final FrameLayout facebookNativeAdContainer;
    public final FrameLayout facebookNativeAdLayout;
    public final FrameLayout facebookBannerContainer;
    public final FrameLayout maxBannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout startAppBanner;
    public final BannerView appnextBannerView;
    /**
     * The loading, progress and error views are looked up like the content, and nothing here sets
     * their visibility, so the code holding the binding decides which state shows.
     */
    public final FrameLayout loadingView;
    public final ProgressBar progressBar;
    public final TextView errorView;

    /**
     * Each findViewById call is generic and takes its type from the field it is assigned to, so a
     * view whose id matches but whose class differs fails with a ClassCastException at that
     * assignment rather than later.
     */
    public ActivityMovieDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Every lookup searches under root, so ids must be unique within this layout; with a
        // duplicate id, findViewById returns the first match it meets and the other view is never
        // bound.
        appBar = root.findViewById(R.id.app_bar);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.back_button);
        scrollView = root.findViewById(R.id.scroll_view);
        contentView = root.findViewById(R.id.content_view);
        posterImage = root.findViewById(R.id.poster_image);
        customBannerImage = root.findViewById(R.id.custom_banner_image);
        titleText = root.findViewById(R.id.title_text);
        premiumBadge = root.findViewById(R.id.premium_badge);
        releaseYearText = root.findViewById(R.id.release_year_text);
        genreText = root.findViewById(R.id.genre_text);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        viewsText = root.findViewById(R.id.views_text);
        overviewText = root.findViewById(R.id.overview_text);
        actionsLayout = root.findViewById(R.id.actions_layout);
        playButton = root.findViewById(R.id.play_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        downloadButton = root.findViewById(R.id.download_button);
        downloadedButton = root.findViewById(R.id.downloaded_button);
        trailerButton = root.findViewById(R.id.trailer_button);
        shareButton = root.findViewById(R.id.share_button);
        reportButton = root.findViewById(R.id.report_button);
        vpnButton = root.findViewById(R.id.vpn_button);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeTitle = root.findViewById(R.id.resume_title);
        resumeProgress = root.findViewById(R.id.resume_progress);
        remainingTimeText = root.findViewById(R.id.remaining_time_text);
        resumeLoader = root.findViewById(R.id.resume_loader);
        castRecyclerView = root.findViewById(R.id.cast_recycler_view);
        relatedRecyclerView = root.findViewById(R.id.related_recycler_view);
        noRelatedFound = root.findViewById(R.id.no_related_found);
        admobNativeContainer = root.findViewById(R.id.admob_native_container);
        facebookNativeAdContainer = root.findViewById(R.id.facebook_native_ad_container);
        facebookNativeAdLayout = root.findViewById(R.id.facebook_native_ad_layout);
        facebookBannerContainer = root.findViewById(R.id.facebook_banner_container);
        maxBannerContainer = root.findViewById(R.id.max_banner_container);
        unityBannerContainer = root.findViewById(R.id.unity_banner_container);
        ironSourceBannerContainer = root.findViewById(R.id.iron_source_banner_container);
        vungleBannerContainer = root.findViewById(R.id.vungle_banner_container);
        startAppBanner = root.findViewById(R.id.start_app_banner);
        appnextBannerView = root.findViewById(R.id.appnext_banner_view);
        loadingView = root.findViewById(R.id.loading_view);
        progressBar = root.findViewById(R.id.progress_bar);
        errorView = root.findViewById(R.id.error_view);
    }
}
