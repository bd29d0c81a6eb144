package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EmbedActivity;

import databinding.MediaItemBinding;
import extractor.MediaQualityLoader;
import repository.StreamSettingsData;

/**
 * The home page's second row of new episodes (series and anime episodes): the same cards as
 * EpisodeListFragment, whose holders also tell series from anime episodes and take the link a
 * server or quality dialog chose. The first commit's ClickHandler (kind 0) handles a tap.
 */
public class HomeFragment extends EpisodeListFragment {
    /** The account repository DetailObserver hands the row with the others. */
    public StreamSettingsData authRepository;

    @Override
    public EpisodeListPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSectionHolder(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class HomeSectionHolder extends EpisodeListPresenter {
        public final HomeFragment fragment;

        public HomeSectionHolder(HomeFragment fragment, MediaItemBinding binding) {
            super(fragment, binding);
            this.fragment = fragment;
        }

        public static void playEpisode(HomeSectionHolder holder, LatestEpisodes episode, String url) {
            holder.playEpisode(episode, url, 0);
        }

        /** Resolves the episode's hosted link; ServerSelectionCallback lists its qualities or plays the one. */
        public static void resolveEpisode(HomeSectionHolder holder, LatestEpisodes episode) {
            resolveEpisode(holder, episode, episode.getLink());
        }

        /** Resolves the given hosted link of the episode, one of its sources picked in a list. */
        public static void resolveEpisode(HomeSectionHolder holder, LatestEpisodes episode, String link) {
            MediaQualityLoader loader = new MediaQualityLoader(holder.fragment.context);
            loader.callback = new ServerSelectionCallback(holder, episode);
            loader.load(link);
        }

        public void playEpisode(LatestEpisodes episode) {
            playEpisode(episode, 0);
        }

        public void playEpisodeAt(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        public void playEpisodeFromServer(LatestEpisodes episode, String url, int position) {
            playEpisode(episode, url, position);
        }

        public void playAnimeEpisode(LatestEpisodes episode) {
            start(episode, 0);
        }

        public void playSerieEpisode(LatestEpisodes episode, int position) {
            start(episode, position);
        }

        /**
         * How a tapped episode plays, as the first commit's EmbedLinkHandler and EpisodeClickObserver
         * decide: an embed link in EmbedActivity; a hosted link (stream type 1) through its resolved
         * qualities; on the cast device when one is connected; through the settings' player chooser
         * (EpisodeOptionClickListener's outside players, or the app's player); else in the app's player.
         */
        private void start(LatestEpisodes episode, int position) {
            Context context = fragment.context;
            CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            if ("1".equals(episode.getEmbed())) {
                context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", episode.getLink()));
            } else if (episode.getStreamType() == 1) {
                resolveEpisode(this, episode);
            } else if (session != null && session.isConnected()) {
                startCasting(this, episode, session, episode.getLink());
            } else {
                playEpisode(episode, position);
            }
        }

        @Override
        public void setOutsidePlayers(Dialog dialog, LatestEpisodes episode) {
            dialog.findViewById(R.id.vlc).setOnClickListener(new EpisodeOptionClickListener(this, episode, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new EpisodeOptionClickListener(this, episode, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new EpisodeOptionClickListener(this, episode, dialog, 2));
        }

        public void openEpisode(LatestEpisodes episode) {
            playEpisode(episode, 0);
        }

        public void openSerieEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        // The unlock ads are the ads part's; their listeners play the episode once the ad has
        // rewarded, and until then it stays locked.
        public void showWatchAdsDialog(LatestEpisodes episode, int position, String type) {
            showAdmobAd(episode, position);
        }

        public void showAdmobAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }

        public void showFacebookAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }

        public void showUnityAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }

        public void showAppNextAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }

        public void showIronSourceAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }

        public void showVungleAd(LatestEpisodes episode, int position, String server) {
            showAdmobAd(episode, position);
        }
    }
}
