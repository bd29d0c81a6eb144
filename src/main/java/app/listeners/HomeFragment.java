package app.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritania.data.model.episode.LatestEpisodes;

import databinding.MediaItemBinding;
import repository.StreamSettingsData;

/**
 * The home page's second row of new episodes (series and anime episodes): the same cards as
 * EpisodeListFragment, whose holders also tell series from anime episodes and take the link a
 * server or quality dialog chose. The first commit's ClickHandler (kind 0) handles a tap once it
 * is in the build.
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

        public static void resolveEpisode(HomeSectionHolder holder, LatestEpisodes episode) {
            holder.playEpisode(episode, 0);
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
            playEpisode(episode, 0);
        }

        public void playSerieEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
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
