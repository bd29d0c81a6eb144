/*
 * Resolves every view of the series layout once, in the constructor, from the root it is given. It
 * stores each view in a public final field that the screen reads directly. The fields fall into
 * groups: the toolbar and its menu button, the scrolling details (poster, texts, rating, season
 * picker and episodes list), the favourite and action controls, the resume panel, the cast and
 * related lists, and the ad containers. No field is assigned anywhere else, so the binding never
 * changes after construction. It also never checks whether a lookup found its view.
 */
package a9;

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
import com.pritania.ui.vallevo.SeasonSpinner;

/**
 * Binding of valle_vo, the screen of a series: toolbar with the menu button, and in the scroll
 * view the poster, name, year, seasons count, season picker and episodes, overview, genre, vote,
 * rating and views, the favourite and action buttons, the resume panel, the cast and related rows
 * and the ad containers.
 */
public class ValleVoBinding extends ViewOnlyBinding {
    /**
     * The toolbar and menuButton live inside this app bar, and the rest of the content is under
     * scrollView.
     */
    public final AppBarLayout toolbarContainer;
    public final Toolbar toolbar;
    public final ImageButton menuButton;
    public final NestedScrollView scrollView;
    public final ImageView imagePoster;
    public final TextView serieName;
    public final TextView releaseYear;
    public final TextView seasonsCount;
    /**
     * A custom SeasonSpinner rather than a platform Spinner, so the screen can use that class's
     * own methods on it.
     */
    public final SeasonSpinner seasonSpinner;
    public final RecyclerView recyclerViewEpisodes;
    public final TextView overview;
    public final TextView genreText;
    /**
     * The text and the RatingBar are separate views, so the screen has to fill both for the vote
     * to appear twice.
     */
    public final TextView voteAverage;
    public final RatingBar ratingBar;
    public final TextView viewsCount;
    /**
     * favoriteButton and actionButton are ImageButtons, while actionIcon is a plain ImageView
     * placed beside the action button.
     */
    public final ImageButton favoriteButton;
    public final ImageButton actionButton;
    public final ImageView actionIcon;
    public final TextView menuTextButton;
    /**
     * The resume panel groups the episode title, progress bar, remaining-time text and play button
     * in one LinearLayout, so the whole panel can be hidden or shown as a unit.
     */
    public final LinearLayout resumeLayout;
    public final TextView resumeEpisodeTitle;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemainingText;
    public final ImageButton resumePlayButton;
    public final RecyclerView castRecycler;
    public final RecyclerView relatedRecycler;
    /**
     * A text view kept next to relatedRecycler, for the screen to show in place of the related
     * list.
     */
    public final TextView relatedEmptyView;
    /**
     * Every container from here down is a FrameLayout found by its own id, except appnextBanner. A
     * FrameLayout can take one child view added at run time.
     */
    public final FrameLayout adContainer;
    public final FrameLayout adPlaceholder;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout nativeAdLayout;
    public final FrameLayout bannerContainer;
    public final FrameLayout facebookBannerContainer;
    public final FrameLayout maxBannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout startAppBanner;
    /**
     * Typed as the Appnext BannerView itself, so the screen works on this view directly rather
     * than adding a child to a container.
     */
    public final BannerView appnextBanner;

    /**
     * The binding does not inflate the layout. It only searches the root it is given, so root must
     * already hold the inflated series layout.
     */
    public ValleVoBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The assignment order does not matter, since each lookup is independent. A missing id
        // gives a null field instead of an exception.
        toolbarContainer = root.findViewById(R.id.toolbar_container);
        toolbar = root.findViewById(R.id.toolbar);
        menuButton = root.findViewById(R.id.menu_button);
        scrollView = root.findViewById(R.id.scroll_view);
        imagePoster = root.findViewById(R.id.image_poster);
        serieName = root.findViewById(R.id.serie_name);
        releaseYear = root.findViewById(R.id.release_year);
        seasonsCount = root.findViewById(R.id.seasons_count);
        seasonSpinner = root.findViewById(R.id.season_spinner);
        recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        overview = root.findViewById(R.id.overview);
        genreText = root.findViewById(R.id.genre_text);
        voteAverage = root.findViewById(R.id.vote_average);
        ratingBar = root.findViewById(R.id.rating_bar);
        viewsCount = root.findViewById(R.id.views_count);
        favoriteButton = root.findViewById(R.id.favorite_button);
        actionButton = root.findViewById(R.id.action_button);
        actionIcon = root.findViewById(R.id.action_icon);
        menuTextButton = root.findViewById(R.id.menu_text_button);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeEpisodeTitle = root.findViewById(R.id.resume_episode_title);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemainingText = root.findViewById(R.id.time_remaining_text);
        resumePlayButton = root.findViewById(R.id.resume_play_button);
        castRecycler = root.findViewById(R.id.cast_recycler);
        relatedRecycler = root.findViewById(R.id.related_recycler);
        relatedEmptyView = root.findViewById(R.id.related_empty_view);
        adContainer = root.findViewById(R.id.ad_container);
        adPlaceholder = root.findViewById(R.id.ad_placeholder);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        bannerContainer = root.findViewById(R.id.banner_container);
        facebookBannerContainer = root.findViewById(R.id.facebook_banner_container);
        maxBannerContainer = root.findViewById(R.id.max_banner_container);
        unityBannerContainer = root.findViewById(R.id.unity_banner_container);
        ironSourceBannerContainer = root.findViewById(R.id.iron_source_banner_container);
        vungleBannerContainer = root.findViewById(R.id.vungle_banner_container);
        startAppBanner = root.findViewById(R.id.start_app_banner);
        appnextBanner = root.findViewById(R.id.appnext_banner);
    }
}
