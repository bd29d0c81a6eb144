/*
 * An adapter for a row of latest episodes. onBindViewHolder writes each card's two texts and
 * attaches a new ClickHandler, and the presenter then carries out playback. playEpisode(episode,
 * position) chooses between the quality loader, the player chooser and the app's player. Every
 * in-app route ends in playEpisode(episode, url, position), which starts the player activity with
 * a media model. The adapter's fields are shared by every card and listener, so they must be set
 * before the first bind, and listeners read whatever the last action left in them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import javax.inject.Provider;

import castutils.QueueUtils;
import config.PlayerSettings;
import databinding.MediaItemBinding;
import extractor.MediaQualityLoader;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;
import settings.SettingsResponse;
import subscription.SubscriptionInfo;
import util.MessageHelper;

/**
 * The home page's row of latest episodes: one card per episode (series or anime name and episode
 * name). The first commit's ClickHandler handles a tap (plays the episode, offers the unlock ad or
 * refuses it by the account's premium state and the ad settings). The
 * creator sets the items, the context and the managers.
 */
public class EpisodeListFragment extends RecyclerView.Adapter<EpisodeListFragment.EpisodeListPresenter> {
    /**
     * Until the creator sets it, getItemCount reports 0, so no bind reads a null list.
     */
    public List<LatestEpisodes> items;
    public Context context;
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    /** The settings and the signed-in account as they are when a listener reads them. */
    public final Provider<SettingsResponse> settings = () -> settingsManager.getSettings();
    /**
     * Each get asks authManager again, so a change of account between taps is seen; authManager
     * must be set before the first get.
     */
    public final Provider<SubscriptionInfo> accountState = () -> authManager.getUser();

    // The state of the episode last acted on, read by the listeners when they run.
    public boolean adLoaded;
    public CountDownTimer countDownTimer;
    public History history;
    public String genreName;
    public StartAppAd startAppAd;
    public MaxRewardedAd rewardedAd;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public EpisodeListPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false, because RecyclerView attaches the view
        // itself.
        return new EpisodeListPresenter(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeListPresenter holder, int position) {
        LatestEpisodes episode = items.get(position);
        holder.binding.titleText.setText(episode.getName());
        holder.binding.genreText.setText(episode.getEpisodeName());
        // A new ClickHandler is made on every bind, so a recycled card never keeps the previous
        // episode or position.
        holder.itemView.setOnClickListener(holder instanceof HomeFragment.HomeSectionHolder
                ? new ClickHandler((HomeFragment.HomeSectionHolder) holder, episode, position) : new ClickHandler(holder, episode, position));
    }

    /**
     * A latest-episode card, and what its listeners ask of it: play the episode, once its link
     * and quality are chosen or its unlock ad has run.
     */
    public static class EpisodeListPresenter extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public static final int VIEW_TYPE = 0;

        public final EpisodeListFragment fragment;
        public final MediaItemBinding binding;

        public EpisodeListPresenter(EpisodeListFragment fragment, MediaItemBinding binding) {
            super(binding.getRoot());
            this.fragment = fragment;
            this.binding = binding;
        }

        /**
         * Starts the player on the episode's link (url).
         */
        public void playEpisode(LatestEpisodes episode, String url, int position) {
            // A null or empty link shows the unavailable message and never launches the player.
            if (url == null || url.isEmpty()) {
                MessageHelper.showStreamUnavailable(fragment.context);
                return;
            }
            // The player activity is named by a class string, so renaming that class breaks this
            // launch without any compile error.
            Intent intent = new Intent().setClassName(fragment.context, "com.pritania.ui.player.activities.EasyPlexMainPlayer");
            // The type is mapped so that "serie" becomes "1" and any other type passes through,
            // for example "anime" stays "anime". The fragment's genreName is read at launch, so it
            // carries whatever the last action set.
            intent.putExtra("easyplex_media_key", MediaModel.create(episode.getMediaId(), null, null, "serie".equals(episode.getType()) ? "1" : episode.getType(),
                    episode.getName(), url, null, null, null, null, null, null, episode.getEpisodeName(), episode.getSeasonName(),
                    position, null, episode.getPremium(), 0, null, null, null, 0, 0, fragment.genreName, null, 0f));
            fragment.context.startActivity(intent);
        }

        /**
         * Plays the episode's own link: a hosted link (stream type 1) through its resolved qualities
         * (loadQualities), else through the settings' player chooser, else in the app's player.
         */
        public void playEpisode(LatestEpisodes episode, int position) {
            // Stream type 1 goes to the quality loader even when the chooser setting is on.
            if (episode.getStreamType() == 1) {
                loadQualities(this, episode, episode.getLink());
            } else if (fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = QualityItemClickListener.playerChooser(fragment.context);
                // The in-app button is wired here with a lambda that plays and then hides the
                // dialog, while setOutsidePlayers wires the other buttons.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                    playEpisode(episode, episode.getLink(), position);
                    dialog.hide();
                });
                setOutsidePlayers(dialog, episode);
            } else {
                playEpisode(episode, episode.getLink(), position);
            }
        }

        /** The player chooser's outside players (VLC, MX Player, Web Video Caster) for the episode's link. */
        public void setOutsidePlayers(Dialog dialog, LatestEpisodes episode) {
            // Each button gets its own listener; the listeners differ only in the final argument,
            // 0, 1 or 2.
            dialog.findViewById(R.id.vlc).setOnClickListener(new EpisodeOptionListener(this, episode.getName(), episode, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new EpisodeOptionListener(this, episode.getName(), episode, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new EpisodeOptionListener(this, episode.getName(), episode, dialog, 2));
        }

        /**
         * loadEpisode, showEpisode and onEpisodeAdShown all funnel into playEpisode(episode,
         * position), so a change there affects every one of these entry points.
         */
        public void loadEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        public void showEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        public void onEpisodeAdShown(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        /** Resolves a hosted link; QualityListCallback lists its qualities or plays the one. */
        public static void loadQualities(EpisodeListPresenter presenter, LatestEpisodes episode, String url) {
            // A fresh loader is made per call, and its callback is set before load so that the
            // result reaches QualityListCallback.
            MediaQualityLoader loader = new MediaQualityLoader(presenter.fragment.context);
            loader.callback = new QualityListCallback(presenter, episode);
            loader.load(url);
        }

        public static void startPlayer(EpisodeListPresenter presenter, LatestEpisodes episode, int position, String url) {
            presenter.playEpisode(episode, url, position);
        }

        public static void openEmbed(EpisodeListPresenter presenter, String url) {
            presenter.fragment.context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        }

        // Casting offers the episode's link to the cast session's queue; without a device there
        // is no session and nothing is sent.
        public static void startCasting(EpisodeListPresenter presenter, LatestEpisodes episode, CastSession session, String url) {
            // A missing or disconnected session shows an error and returns before any media info
            // is built.
            if (session == null || !session.isConnected()) {
                MessageHelper.showError(presenter.fragment.context);
                return;
            }
            MediaInfo mediaInfo = QueueUtils.buildMediaInfo(url, episode.getName(), episode.getEpisodeName(), null);
            // Nothing is sent to the device here; the popup's CastQueueMenuListener receives the
            // media info and the session's remote media client.
            QueueUtils.showQueuePopup(presenter.fragment.context, presenter.binding.getRoot(),
                    new CastQueueMenuListener(presenter, mediaInfo, session.getRemoteMediaClient(), 0));
        }

        // The rewarded ads are the ads part's (the first commit's AdWatchClickListener shows them);
        // their listeners call onEpisodeAdShown once the ad has rewarded, and until then the
        // episode stays locked.
        public void showAdmobAd(LatestEpisodes episode, int position) {
            // No ad runs on this path: only the error message shows, so the episode never plays
            // from here.
            MessageHelper.showAdError(fragment.context);
        }

        /**
         * Every other network entry point delegates to showAdmobAd, so each one ends with the same
         * error message.
         */
        public void showFacebookAd(LatestEpisodes episode, int position) {
            showAdmobAd(episode, position);
        }

        public void showUnityAd(LatestEpisodes episode, int position) {
            showAdmobAd(episode, position);
        }

        public void showAppNextAd(LatestEpisodes episode, int position) {
            showAdmobAd(episode, position);
        }

        public void showIronSourceAd(LatestEpisodes episode, int position) {
            showAdmobAd(episode, position);
        }

        public void showVungleAd(LatestEpisodes episode, int position) {
            showAdmobAd(episode, position);
        }

        /** The tap on a source of the episode's source dialog. */
        public static class EpisodeClickHandler {
            /**
             * The presenter this tap belongs to, which is the class's only state.
             */
            public final EpisodeListPresenter this$1;

            public EpisodeClickHandler(EpisodeListPresenter presenter) {
                this.this$1 = presenter;
            }
        }
    }
}
