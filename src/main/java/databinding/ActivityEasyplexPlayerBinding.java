/*
 * Resolves each view of the player layout by id once, in the constructor, into final fields, then
 * wires four buttons so that each one hides one panel. The screen shows the panels itself; these
 * listeners only ever set GONE. A field is null when the layout lacks its id, and a missing button
 * id throws here, when its listener is set.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.pritania.R;
import com.pritania.ViewOnlyBinding;
import com.pritania.ui.player.views.EasyPlexPlayerView;

/**
 * Binding of activity_easyplex_player, the player screen: the player view, the web view of embedded
 * streams, the ad container and status, the subtitle view, the panels over the video (episodes,
 * streams, genres, media, related, next movie, up next, intro, seek preview) with their close and
 * action buttons, the bottom sheet, and the network warning with its retry button.
 */
public class ActivityEasyplexPlayerBinding extends ViewOnlyBinding {
    public final CoordinatorLayout playerRoot;
    /**
     * EasyPlexPlayerView is the app's own view class, so the layout's player_view must be one, or
     * the lookup throws ClassCastException.
     */
    public final EasyPlexPlayerView playerView;
    /**
     * The web view sits beside the player view; this binding sets up neither of them.
     */
    public final WebView webView;
    /**
     * ExoPlayer's SubtitleView; nothing in this class feeds it cues.
     */
    public final SubtitleView subtitleView;
    public final FrameLayout adContainer;
    public final TextView adStatusText;
    public final FrameLayout bannerView;
    public final FrameLayout interstitialView;
    public final TextView mediaTitle;
    /**
     * In this class their only role is the panel-hiding listeners set in the constructor.
     */
    public final ImageButton backButton;
    public final ImageButton forwardButton;
    public final ImageButton resolutionButton;
    public final ImageButton reloadButton;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final FrameLayout seekPreviewLayout;
    public final FrameLayout mediaInfoLayout;
    public final FrameLayout upNextLayout;
    public final FrameLayout nextEpisodeCountdownLayout;
    public final FrameLayout introOverlay;
    public final FrameLayout overlayLayout;
    /**
     * Each side panel has its layout with a close button and an action button; this binding sets
     * no listener on any close or action button.
     */
    public final LinearLayout episodesLayout;
    public final ImageButton episodesClose;
    public final ImageButton episodesAction;
    public final ProgressBar episodesProgress;
    /**
     * episodesProgress, episodesList and emptyView are only looked up; which one shows is up to
     * the screen.
     */
    public final RecyclerView episodesList;
    public final TextView emptyView;
    public final LinearLayout streamsLayout;
    public final ImageButton streamsClose;
    public final ImageButton streamsAction;
    public final LinearLayout genresLayout;
    public final ImageButton genresClose;
    public final ImageButton genresAction;
    public final LinearLayout mediaLayout;
    public final ImageButton mediaClose;
    public final ImageButton mediaAction;
    public final LinearLayout relatedLayout;
    public final ImageButton relatedClose;
    public final LinearLayout nextMovieLayout;
    public final ImageButton nextMovieClose;
    /**
     * The next-movie panel has its own loader and two content frames, all of them set by the
     * screen.
     */
    public final ProgressBar nextMovieLoader;
    public final FrameLayout nextMovieContent;
    public final FrameLayout nextMovieInfo;
    /**
     * networkWarning and retryButton are only bound; no retry listener is set here.
     */
    public final LinearLayout networkWarning;
    public final Button retryButton;
    /**
     * bottomSheet sits in the CoordinatorLayout playerRoot; no sheet behaviour is set in this
     * class.
     */
    public final LinearLayout bottomSheet;

    public ActivityEasyplexPlayerBinding(DataBindingComponent component, View root) {
        // The base binding takes root first; every lookup below searches only under it.
        super(component, root);
        playerRoot = root.findViewById(R.id.player_root);
        playerView = root.findViewById(R.id.player_view);
        webView = root.findViewById(R.id.web_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        adContainer = root.findViewById(R.id.ad_container);
        adStatusText = root.findViewById(R.id.ad_status_text);
        bannerView = root.findViewById(R.id.banner_view);
        interstitialView = root.findViewById(R.id.interstitial_view);
        mediaTitle = root.findViewById(R.id.media_title);
        backButton = root.findViewById(R.id.back_button);
        forwardButton = root.findViewById(R.id.forward_button);
        resolutionButton = root.findViewById(R.id.resolution_button);
        reloadButton = root.findViewById(R.id.reload_button);
        leftPanel = root.findViewById(R.id.left_panel);
        rightPanel = root.findViewById(R.id.right_panel);
        seekPreviewLayout = root.findViewById(R.id.seek_preview_layout);
        mediaInfoLayout = root.findViewById(R.id.media_info_layout);
        upNextLayout = root.findViewById(R.id.up_next_layout);
        nextEpisodeCountdownLayout = root.findViewById(R.id.next_episode_countdown_layout);
        introOverlay = root.findViewById(R.id.intro_overlay);
        overlayLayout = root.findViewById(R.id.overlay_layout);
        episodesLayout = root.findViewById(R.id.episodes_layout);
        episodesClose = root.findViewById(R.id.episodes_close);
        episodesAction = root.findViewById(R.id.episodes_action);
        episodesProgress = root.findViewById(R.id.episodes_progress);
        episodesList = root.findViewById(R.id.episodes_list);
        emptyView = root.findViewById(R.id.empty_view);
        streamsLayout = root.findViewById(R.id.streams_layout);
        streamsClose = root.findViewById(R.id.streams_close);
        streamsAction = root.findViewById(R.id.streams_action);
        genresLayout = root.findViewById(R.id.genres_layout);
        genresClose = root.findViewById(R.id.genres_close);
        genresAction = root.findViewById(R.id.genres_action);
        mediaLayout = root.findViewById(R.id.media_layout);
        mediaClose = root.findViewById(R.id.media_close);
        mediaAction = root.findViewById(R.id.media_action);
        relatedLayout = root.findViewById(R.id.related_layout);
        relatedClose = root.findViewById(R.id.related_close);
        nextMovieLayout = root.findViewById(R.id.next_movie_layout);
        nextMovieClose = root.findViewById(R.id.next_movie_close);
        nextMovieLoader = root.findViewById(R.id.next_movie_loader);
        nextMovieContent = root.findViewById(R.id.next_movie_content);
        nextMovieInfo = root.findViewById(R.id.next_movie_info);
        networkWarning = root.findViewById(R.id.network_warning);
        retryButton = root.findViewById(R.id.retry_button);
        // All lookups finish first because the listeners below read the layout fields;
        // backButton's listener, next, hides mediaLayout.
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        // The panels' back buttons, which the panels' close buttons click: each closes its panel.
        backButton.setOnClickListener(v -> mediaLayout.setVisibility(View.GONE));
        // Hides only genresLayout and shows nothing. A view keeps one click listener, so a later
        // setOnClickListener by the screen replaces this one.
        forwardButton.setOnClickListener(v -> genresLayout.setVisibility(View.GONE));
        // Hides only streamsLayout; the chosen resolution is not touched here.
        resolutionButton.setOnClickListener(v -> streamsLayout.setVisibility(View.GONE));
        // Hides only episodesLayout, and nothing is reloaded; GONE also frees the panel's space
        // until the screen sets it VISIBLE again.
        reloadButton.setOnClickListener(v -> episodesLayout.setVisibility(View.GONE));
    }
}
