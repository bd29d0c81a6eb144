/*
 * Adapter for the home page's featured pager. Each Featured item becomes a card: onBindViewHolder
 * sets its title and poster, a poster tap opens the details screen that detailsAction picks, and
 * the watchlist button takes one of three paths by type. The adapter also holds state that card
 * listeners read and write, namely the managers and repositories assigned from outside and the
 * last chosen history, series, anime and player model. MediaPresenter carries the card's play,
 * open, cast and quality actions, and every play ends in play(Media, String), which builds a
 * MediaModel and starts the player activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.model.featureds.Featured;

import java.util.List;

import castutils.QueueUtils;
import config.PlayerSettings;
import databinding.ItemFeaturedBinding;
import extractor.MediaQualityLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.AnimeRepository;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import streams.EpisodeItem;
import videos.EpisodeData;
import util.AppSettings;
import util.DrawableUtil;
import util.MessageHelper;

/**
 * The featured pager of the home page: one card per featured title, with its poster, title and
 * watchlist button. The card's tap opens the details of its kind of title, and a serie's watchlist
 * button toggles it, through the first commit's FeaturedActionListener (an anime's, toggleAnime); its FeaturedClickListener (comments, likes, watched marks) is
 * not in the build. The cards' listeners read the managers, repositories and the state of the
 * last chosen title (history entry, series, anime, player model) from here; the creator sets the
 * items, the context and the managers.
 */
public class MediaFragment extends RecyclerView.Adapter<MediaFragment.MediaPresenter> {
    /**
     * Null until assigned; getItemCount then reports 0, so no card is bound.
     */
    public List<Featured> items;
    public Context context;
    public SharedPreferences preferences;
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    public PlayerSettings tokenManager;
    public MediaHelperData mediaRepository;
    public StreamSettingsData streamSettings;
    public AnimeRepository animeRepository;
    /**
     * Collects the watchlist database writes started by toggleAnime. It is final, so the same
     * container serves for the adapter's whole life.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The state of the title last acted on, read by the listeners when they run.
    public boolean isInWatchlist;
    public boolean webViewLoaded;
    public CountDownTimer countDownTimer;
    public MaxRewardedAd rewardedAd;
    public MediaQualityLoader qualityLoader;
    /**
     * Overwritten on every play, so it holds only the media most recently sent to the player.
     */
    public MediaModel mediaModel;
    /**
     * Read into every MediaModel and cast MediaInfo. It stays null unless assigned from outside,
     * and it is the same for every card.
     */
    public String genreName;
    public History history;
    public Series series;
    public Animes animes;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaPresenter(this, ItemFeaturedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MediaPresenter holder, int position) {
        // The RecyclerView passes only positions below getItemCount, so items is non-null and the
        // index is in range here.
        Featured featured = items.get(position);
        holder.binding.titleText.setText(featured.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, featured.getPosterPath());
        // A serie's watchlist button toggles it through FeaturedActionListener (case 2), an anime's in the animes
        // table; another title's loads the title, then FeaturedWatchlistObserver toggles it in the list.
        if ("serie".equals(featured.getType())) {
            holder.binding.watchlistButton.setOnClickListener(new FeaturedActionListener(holder, featured, 2));
        } else if ("anime".equals(featured.getType())) {
            holder.binding.watchlistButton.setOnClickListener(v -> toggleAnime(holder, featured));
        } else {
            // For other types, the movie is fetched on the IO scheduler and observed on the main
            // thread, so FeaturedWatchlistObserver runs where the card's views may be changed.
            holder.binding.watchlistButton.setOnClickListener(v -> mediaRepository.getMovie(String.valueOf(featured.getId()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeaturedWatchlistObserver(holder, featured)));
        }
        // Only the poster carries the details click. For example, type "anime" gives action 4, and
        // "movie" falls through to 3.
        FeaturedClickBinder.setFeaturedClickListener(holder, featured, detailsAction(featured.getType()), holder.binding.posterImage);
    }

    /**
     * Keeps a featured anime in the local animes table, or takes it out, as the first commit's
     * FeaturedClickListener (case 5, not in the build) does with DatabaseRunnable's anime insert.
     */
    void toggleAnime(MediaPresenter holder, Featured featured) {
        // The featured id fills both id fields of the new Animes row.
        Animes anime = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
        // Set before the branch, so any listener that reads the adapter's animes sees this title.
        animes = anime;
        // The watchlist check runs on the calling thread, which is the main thread for a click.
        // Only the remove and the insert are moved to the IO scheduler.
        if (mediaRepository.animesDao.isInWatchlist(featured.getId())) {
            disposables.add(new CompletableFromAction(() -> mediaRepository.animesDao.remove(anime)).subscribeOn(Schedulers.io()).subscribe());
            // The icon and toast change at once, before the background write has finished.
            holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        } else {
            disposables.add(new CompletableFromAction(new DatabaseRunnable(holder, 4)).subscribeOn(Schedulers.io()).subscribe());
            holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        }
    }

    /** FeaturedActionListener's case that opens the details of a kind of title (a movie when the kind is unknown). */
    static int detailsAction(String type) {
        // Unknown and null types both map to 3, the movie details. Putting the constants first
        // keeps a null type from throwing.
        if ("serie".equals(type)) {
            return 0;
        } else if ("anime".equals(type)) {
            return 4;
        } else if ("streaming".equals(type)) {
            return 7;
        }
        return 3;
    }

    /**
     * A featured card, and what its listeners ask of it: play, open or unlock the title it shows.
     */
    public static class MediaPresenter extends RecyclerView.ViewHolder {
        public static final int DEFAULT_REQUEST_CODE = 0;
        public static final int VIEW_TYPE = 0;
        public static int viewType = VIEW_TYPE;

        public final MediaFragment fragment;
        public final ItemFeaturedBinding binding;
        // The card's adapter as the featured card's quality and play listeners read it.
        public final MediaFragment presenter;
        public final MediaFragment outer;

        public MediaPresenter(MediaFragment fragment, ItemFeaturedBinding binding) {
            super(binding.getRoot());
            this.fragment = fragment;
            this.binding = binding;
            this.presenter = fragment;
            this.outer = fragment;
        }

        /**
         * Starts the player on the media's link with the app's player model.
         */
        public void playMedia(Media media) {
            // Plays the media's own link; a null or empty link shows the unavailable message
            // instead of starting the player.
            play(media, media.getLink());
        }

        /** Starts the player on the given link of the media (a chosen source or quality). */
        private void play(Media media, String url) {
            // A null or empty url returns here, so the player is never started without a link and
            // mediaModel keeps its previous value.
            if (url == null || url.isEmpty()) {
                MessageHelper.showStreamUnavailable(fragment.context);
                return;
            }
            // Fields the card has no value for are passed as null. genreName comes from the
            // adapter rather than the media.
            fragment.mediaModel = MediaModel.create(media.getId(), media.getTmdbId(), media.getServer(), media.getType(),
                    media.getTitle(), url, media.getPosterPath(), null, null, null, null, null, null,
                    null, null, null, media.getPremium(), media.getHls(), null, media.getBackdropPath(),
                    media.getExternalId(), media.getStartMarker(), media.getEndMarker(), fragment.genreName, null,
                    media.getVoteAverage());
            // The player activity is named by a string, so if that class is missing the failure
            // shows only at run time as ActivityNotFoundException.
            Intent intent = new Intent().setClassName(fragment.context, "com.pritania.ui.player.activities.EasyPlexMainPlayer");
            intent.putExtra("easyplex_media_key", fragment.mediaModel);
            intent.putExtra("movie", media);
            fragment.context.startActivity(intent);
        }

        public void play(Media media) {
            playMedia(media);
        }

        public void startPlayback(Media media) {
            playMedia(media);
        }

        /**
         * Static form for listeners that hold only a presenter; the url is all that reaches play.
         */
        public static void playOption(MediaPresenter presenter, Media media, String url, String quality, int position) {
            presenter.play(media, url);
        }

        public static void playStream(MediaPresenter presenter, Media media, String url, String quality, int position) {
            presenter.play(media, url);
        }

        public static void onQualitySelected(MediaPresenter presenter, Media media, String url, String quality, int position) {
            presenter.play(media, url);
        }

        // Each kind of title opens its details screen through the first commit's observer.
        public void openMovie(Media media) {
            // The media is handed straight to the observer's onNext, as if it had just finished
            // loading.
            new MovieDetailsObserver(this).onNext(media);
        }

        public void openSerie(Media media) {
            new ValleVoObserver(this).onNext(media);
        }

        public void openAnime(Media media) {
            new AnimeDetailsObserver(this).onNext(media);
        }

        public void openStreaming(Media media) {
            new StreamingDetailsObserver(this).onNext(media);
        }

        public void openMedia(Media media) {
            playMedia(media);
        }

        public static void openMedia(MediaPresenter presenter, Media media, String type) {
            showRewardedAd(presenter, media, type);
        }

        /**
         * Offers the ad that unlocks a title. The rewarded ads are the ads part's: the first
         * commit's RewardAdClickListener asks the network's method below to show its ad, and the
         * ad's listeners (RewardedAdListener, RewardedVideoHandler) unlock the title through
         * onMovieRewarded and the others once it has rewarded; until then the title stays locked.
         */
        public static void showRewardedAd(MediaPresenter presenter, Media media, String type) {
            MessageHelper.showAdError(presenter.fragment.context);
        }

        public void rewardAdmob(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardFacebook(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardUnityAds(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardStartApp(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardAppNext(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardIronsource(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        public void rewardVungle(Media media, String type) {
            showRewardedAd(this, media, type);
        }

        /**
         * A movie or streaming reward plays at once, while a serie or anime reward opens its
         * details screen.
         */
        public void onMovieRewarded(Media media) {
            playMedia(media);
        }

        public void onSerieRewarded(Media media) {
            openSerie(media);
        }

        public void onAnimeRewarded(Media media) {
            openAnime(media);
        }

        public void onStreamingRewarded(Media media) {
            playMedia(media);
        }

        /**
         * The onLoad methods open the details screen for every kind, a movie included, unlike the
         * reward path.
         */
        public void onLoadMovie(Media media) {
            openMovie(media);
        }

        public void onLoadSerie(Media media) {
            openSerie(media);
        }

        public void onLoadAnime(Media media) {
            openAnime(media);
        }

        public void onLoadStreaming(Media media) {
            openStreaming(media);
        }

        // Casting offers the chosen link to the cast session's queue; without a device there is
        // no session and nothing is sent.
        public void castItem(episodes.EpisodeItem item, CastSession session, String url, Media media) {
            if (session == null || !session.isConnected()) {
                MessageHelper.showError(fragment.context);
                return;
            }
            // Built from the chosen url, the media's title and poster, and the adapter's
            // genreName.
            MediaInfo mediaInfo = QueueUtils.buildMediaInfo(url, media.getTitle(), fragment.genreName, media.getPosterPath());
            // The queue popup is anchored on the card's root view. CastQueueMenuListener2 receives
            // the MediaInfo and the session's RemoteMediaClient, so it can act on the menu choice.
            QueueUtils.showQueuePopup(fragment.context, binding.getRoot(),
                    new CastQueueMenuListener2(this, mediaInfo, session.getRemoteMediaClient(), 0));
        }

        public void startCast(episodes.EpisodeItem item, CastSession session, String url, Media media) {
            castItem(item, session, url, media);
        }

        public void playOnCast(episodes.EpisodeItem item, CastSession session, String url, Media media) {
            castItem(item, session, url, media);
        }

        /**
         * Same cast path for a bare stream link with no episode item.
         */
        public void castStream(Media media, CastSession session, String url) {
            castItem(null, session, url, media);
        }

        /**
         * A source on a supported host (the server list's OptionClickListener) is resolved first:
         * one quality plays at once, several are offered in the quality dialog.
         */
        public void extractStream(Media media, int position, EpisodeData source) {
            MediaQualityLoader loader = new MediaQualityLoader(fragment.context);
            // baseUrl is static on the loader, so setting it here changes it for every loader.
            MediaQualityLoader.baseUrl = AppSettings.baseUrl;
            loader.callback = new MediaQualityLoader.QualityCallback() {
                @Override
                public void onQualitiesLoaded(java.util.ArrayList<EpisodeItem> qualities, boolean multiple) {
                    // A null or empty list means nothing resolved, and the unavailable message is
                    // shown.
                    if (qualities == null || qualities.isEmpty()) {
                        MessageHelper.showStreamUnavailable(fragment.context);
                    } else if (!multiple) {
                        play(media, qualities.get(0).url);
                    } else {
                        // labels[i] mirrors qualities.get(i), so the dialog's which index picks
                        // the matching url; tapping the second label plays qualities.get(1).url.
                        CharSequence[] labels = new CharSequence[qualities.size()];
                        for (int i = 0; i < labels.length; i++) {
                            labels[i] = qualities.get(i).quality;
                        }
                        new androidx.appcompat.app.AlertDialog.Builder(fragment.context, R.style.MyAlertDialogTheme)
                                .setTitle(R.string.select_qualities)
                                .setItems(labels, (dialog, which) -> playOption(MediaPresenter.this, media,
                                        qualities.get(which).url, qualities.get(which).quality, position))
                                .show();
                    }
                }

                @Override
                public void onError() {
                    // A loader error only shows a message; nothing is retried.
                    MessageHelper.showError(fragment.context);
                }
            };
            // Loading starts only after the callback is in place, so no result can arrive without
            // a handler.
            loader.load(source.getLink());
        }

        /** A source row of the card's source dialog. */
        public static class EpisodeHolder {
            public final MediaPresenter this$1;

            public EpisodeHolder(MediaPresenter presenter) {
                this.this$1 = presenter;
            }
        }

        /** An option of the card's player dialog. */
        public static class OptionItem {
            public final MediaPresenter presenter;

            public OptionItem(MediaPresenter presenter) {
                this.presenter = presenter;
            }
        }

        /** The quality choice of a movie's link. */
        public static class PlayerQualityCallback {
            public final MediaPresenter mediaPresenter;

            public PlayerQualityCallback(MediaPresenter presenter) {
                this.mediaPresenter = presenter;
            }
        }

        /** The quality choice of a media's link before it plays. */
        public static class MediaQualityCallback {
            public final MediaPresenter mediaPresenter;

            public MediaQualityCallback(MediaPresenter presenter) {
                this.mediaPresenter = presenter;
            }
        }

        /** The quality choice of a stream's link. */
        public static class StreamQualityListener {
            public final MediaPresenter this$1;

            public StreamQualityListener(MediaPresenter presenter) {
                this.this$1 = presenter;
            }
        }
    }
}
