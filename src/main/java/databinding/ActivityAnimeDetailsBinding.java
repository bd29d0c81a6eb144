/*
 * Resolves every view of the anime details layout by id once, in the constructor, and keeps them
 * in final fields, so the screen reads fields instead of searching the view tree. A field is null
 * when the layout has no view with that id, and the fields never change afterwards.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of activity_anime_details, the screen of an anime: the toolbar with its title, and in
 * the scroll view the poster, title, genres and overview, the favourite and report icons, the
 * season spinner and the episodes of the chosen season, the resume panels and the ad containers.
 */
public class ActivityAnimeDetailsBinding extends ViewOnlyBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final NestedScrollView scrollView;
    public final LinearLayout contentView;
    /**
     * loader and contentView are separate views; their visibility is left to the screen.
     */
    public final ProgressBar loader;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView genresText;
    public final TextView overviewText;
    public final ImageView favoriteIcon;
    /**
     * reportIcon, shareIcon and downloadIcon are TextViews while favoriteIcon is an ImageView, so
     * the layout's views under these ids must match those classes.
     */
    public final TextView reportIcon;
    public final TextView shareIcon;
    public final TextView downloadIcon;
    public final Spinner seasonsSpinner;
    /**
     * seasonsSpinner and this list are only looked up here; no link between them is set in this
     * class.
     */
    public final RecyclerView recyclerViewEpisodes;
    public final LinearLayout resumeLayout;
    public final ProgressBar resumeProgressBar;
    public final TextView timeRemaining;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView timeText;
    /**
     * All four ad containers are looked up whether or not ads are shown.
     */
    public final FrameLayout bannerContainer;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout nativeAdLayout;
    public final LinearLayout adChoicesContainer;

    public ActivityAnimeDetailsBinding(DataBindingComponent component, View root) {
        // The base binding takes the root first; every lookup below searches under that same root.
        super(component, root);
        // findViewById is generic, so a view of another class under an id fails with
        // ClassCastException here, at bind time.
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        scrollView = root.findViewById(R.id.scroll_view);
        contentView = root.findViewById(R.id.content_view);
        loader = root.findViewById(R.id.loader);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        genresText = root.findViewById(R.id.genres_text);
        overviewText = root.findViewById(R.id.overview_text);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        reportIcon = root.findViewById(R.id.report_icon);
        shareIcon = root.findViewById(R.id.share_icon);
        downloadIcon = root.findViewById(R.id.download_icon);
        seasonsSpinner = root.findViewById(R.id.seasons_spinner);
        recyclerViewEpisodes = root.findViewById(R.id.recycler_view_episodes);
        resumeLayout = root.findViewById(R.id.resume_layout);
        resumeProgressBar = root.findViewById(R.id.resume_progress_bar);
        timeRemaining = root.findViewById(R.id.time_remaining);
        progressLayout = root.findViewById(R.id.progress_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        timeText = root.findViewById(R.id.time_text);
        bannerContainer = root.findViewById(R.id.banner_container);
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        adChoicesContainer = root.findViewById(R.id.ad_choices_container);
    }
}
