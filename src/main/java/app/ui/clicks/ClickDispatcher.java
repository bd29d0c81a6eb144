/*
 * Turns a click on a list row, dialog button or screen action into one of thirty handlers, chosen
 * by the constructor used to build the listener. Each constructor stores a fixed action index with
 * two objects: the owner whose context, repositories or settings the handler uses, and the clicked
 * item or the dialog to close. onClick switches on the index, casts both objects back to the types
 * that constructor took, and then does one thing. It either starts a details or settings activity,
 * builds a bottom dialog, checks premium and ad settings before playback, or fetches details on
 * the io scheduler and hands the result to an observer on the main thread.
 */
package app.ui.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.networks.Network;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.casts.CastDetailsActivity;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.viewmodels.MoviesListViewModel;

import app.ads.click.AdClickListener;
import app.ads.click.GoProClickListener;
import app.ads.click.MediaListObserver;

import app.home.DetailFragment;
import app.ads.DialogDismissListenerB;

import app.listeners.AnimeDetailsObserver;
import app.listeners.CastAdapter;
import app.listeners.WebViewCountdown;
import app.listeners.EpisodeListFragment;
import app.listeners.GenreAdapter;
import app.listeners.AdConfigHolder;
import app.listeners.MediaFragment;
import app.listeners.ValleVoObserver;



import app.dispatch2.PagingFunction;

import app.callbacks.CleanupRunnable;

import browse.NetworksListAdapter;

import io.reactivex.internal.operators.completable.CompletableFromAction;

import details.CreditsAdapter;
import details.StreamLinksAdapter;

import io.reactivex.disposables.CompositeDisposable;

import downloads.DownloadLists;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import model.MediaModel;

import networks.NetworksAdapter;

import app.player.PlayerState;

import app.ads.PlayerHost;
import app.ads.EasyPlexPlayerHandler;
import app.ads.MediaListAdapter2;
import app.ads.EpisodeAdapter;
import app.ads.MediaInterstitialAdapter;
import playerui.SeriePlayerObserver;

import playerui.SuggestionAnimeObserver;

import extractor.MediaQualityLoader;

import repository.MediaHelperData;

import io.reactivex.schedulers.Schedulers;

import videos.EpisodeData;

import app.library.AnimesAdapter;
import ui.media.AnimeListAdapter;
import ui.media.AnimeListObserver;
import ui.media.MediaAdapter;
import ui.media.MediaOpenListener;
import ui.media.MovieListAdapter;
import ui.media.MovieListObserver;
import app.library.MoviesAdapter;
import ui.media.SerieListObserver;
import ui.media.StreamAdapter;

import ui.search.MediaStreamActions;
import ui.search.SearchAnimeObserver;
import ui.search.SearchMovieObserver;
import ui.search.SearchSerieObserver;
import ui.search.SearchStreamObserver;

import util.AppSettings;
import util.DrawableUtil;
import util.MessageHelper;

/**
 * A single listener class serves many screens, so each instance carries the index and two untyped
 * references that onClick casts back. An index must only be paired with the argument types its
 * constructor takes, or the casts throw ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    // The constructor picks the action index that onClick dispatches on.
    public final int action;
    /**
     * Owner of the click: an adapter, holder, presenter, fragment, activity or plain Context whose
     * fields the handler reads, such as context, repositories, settings and the signed-in user.
     */
    public final Object target;
    /**
     * The clicked item (a Cast, Media, Series, Animes, Stream, DownloadItem, LatestEpisodes or
     * EpisodeData) or the Dialog that the handler dismisses after it acts.
     */
    public final Object data;

    /**
     * Index 0: opens cast details for a Cast, using the adapter's context.
     */
    public ClickDispatcher(CastersAdapter adapter, Cast cast) {
        this.action = 0;
        this.target = adapter;
        this.data = cast;
    }

    /**
     * Indexes 1 and 2 pass a download item to one of two callback types; a null callback makes the
     * click do nothing.
     */
    public ClickDispatcher(DownloadLists.ItemClickCallback callback, DownloadItem item) {
        this.action = 1;
        this.target = callback;
        this.data = item;
    }

    public ClickDispatcher(DownloadLists.ItemActionCallback callback, DownloadItem item) {
        this.action = 2;
        this.target = callback;
        this.data = item;
    }

    /**
     * Index 3: the clear-history confirmation button in a detail fragment; the dialog is closed
     * once clearing has started.
     */
    public ClickDispatcher(DetailFragment fragment, Dialog dialog) {
        this.action = 3;
        this.target = fragment;
        this.data = dialog;
    }

    /**
     * Index 4: an episode row whose click passes through premium, web view and ad checks before
     * playback.
     */
    public ClickDispatcher(AdConfigHolder.AdConfigKeys handler, LatestEpisodes item) {
        this.action = 4;
        this.target = handler;
        this.data = item;
    }

    public ClickDispatcher(GenreAdapter adapter, Media media) {
        this.action = 5;
        this.target = adapter;
        this.data = media;
    }

    /**
     * Indexes 6 and 7 share the presenter type, and Java overloading on the second argument picks
     * between them: a LatestEpisodes gives 6 and a Dialog gives 7.
     */
    public ClickDispatcher(MediaFragment.MediaPresenter holder, LatestEpisodes episode) {
        this.action = 6;
        this.target = holder;
        this.data = episode;
    }

    public ClickDispatcher(MediaFragment.MediaPresenter presenter, Dialog dialog) {
        this.action = 7;
        this.target = presenter;
        this.data = dialog;
    }

    public ClickDispatcher(CastAdapter.CastViewHolder holder, Cast cast) {
        this.action = 8;
        this.target = holder;
        this.data = cast;
    }

    public ClickDispatcher(app.listeners.MediaAdapter.MediaViewHolder holder, Media media) {
        this.action = 9;
        this.target = holder;
        this.data = media;
    }


    public ClickDispatcher(EpisodeListFragment.EpisodeListPresenter presenter, Dialog dialog) {
        this.action = 10;
        this.target = presenter;
        this.data = dialog;
    }


    public ClickDispatcher(NetworksAdapter.NetworkHolder holder, Network network) {
        this.action = 11;
        this.target = holder;
        this.data = network;
    }

    /**
     * Index 12: the play action for a movie opened from a notification, with the same premium and
     * ad rules as index 4.
     */
    public ClickDispatcher(MovieNotificationLaunchActivity activity, Media media) {
        this.action = 12;
        this.target = activity;
        this.data = media;
    }


    public ClickDispatcher(CreditsAdapter.CastHolder holder, Cast cast) {
        this.action = 13;
        this.target = holder;
        this.data = cast;
    }


    public ClickDispatcher(StreamLinksAdapter.LinkHolder holder, EpisodeData item) {
        this.action = 14;
        this.target = holder;
        this.data = item;
    }


    public ClickDispatcher(AnimesAdapter.AnimeViewHolder holder, Animes animes) {
        this.action = 15;
        this.target = holder;
        this.data = animes;
    }


    public ClickDispatcher(AnimeListAdapter.AnimeListHolder holder, Media media) {
        this.action = 16;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(MovieListAdapter.MovieListHolder holder, Media media) {
        this.action = 17;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(app.library.SeriesAdapter.SerieViewHolder holder, Series season) {
        this.action = 18;
        this.target = holder;
        this.data = season;
    }

    public ClickDispatcher(MediaAdapter.MediaViewHolder holder, Media media) {
        this.action = 19;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(StreamAdapter.StreamViewHolder holder, Stream stream) {
        this.action = 20;
        this.target = holder;
        this.data = stream;
    }

    public ClickDispatcher(MoviesAdapter.MovieViewHolder holder, Media media) {
        this.action = 21;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(NetworksListAdapter.NetworkListHolder holder, Network network) {
        this.action = 22;
        this.target = holder;
        this.data = network;
    }

    /**
     * Index 23 accepts any Context, so an activity passed with a Dialog lands here unless a more
     * specific overload matches its exact type.
     */
    public ClickDispatcher(Context context, Dialog dialog) {
        this.action = 23;
        this.target = context;
        this.data = dialog;
    }

    public ClickDispatcher(app.ads.MediaAdapter.MediaViewHolder holder, Media media) {
        this.action = 24;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(EpisodeAdapter.EpisodeViewHolder holder, EpisodeData episodeData) {
        this.action = 25;
        this.target = holder;
        this.data = episodeData;
    }

    public ClickDispatcher(MediaListAdapter2.MediaViewHolder holder, Dialog dialog) {
        this.action = 26;
        this.target = holder;
        this.data = dialog;
    }

    public ClickDispatcher(MediaInterstitialAdapter.MediaViewHolder holder, Media media) {
        this.action = 27;
        this.target = holder;
        this.data = media;
    }

    public ClickDispatcher(PlayerHost.ViewHolder holder, Dialog dialog) {
        this.action = 28;
        this.target = holder;
        this.data = dialog;
    }

    /**
     * Index 29 is the only one handled by the default branch of onClick, because every other
     * constructor sets a value from 0 to 28.
     */
    public ClickDispatcher(MediaStreamActions.ActivityCounter activity, Media media) {
        this.action = 29;
        this.target = activity;
        this.data = media;
    }

    @Override
    public void onClick(View v) {
        // action is final and set only by the constructors, so each listener always runs the same
        // branch on every click.
        switch (action) {
            // Sends the Cast under the "cast" extra; CastDetailsActivity reads it from there.
            // Indexes 8 and 13 do the same through their holders' outer adapter context.
            case 0: {
                CastersAdapter adapter = (CastersAdapter) target;
                Cast cast = (Cast) data;
                Intent intent = new Intent(adapter.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                adapter.context.startActivity(intent);
                break;
            }
            case 1: {
                DownloadLists.ItemClickCallback callback = (DownloadLists.ItemClickCallback) target;
                DownloadItem item = (DownloadItem) data;
                // The callback may be null when the list has no handler attached; the click is
                // then ignored rather than throwing.
                if (callback != null) {
                    callback.onItemClicked(item);
                }
                break;
            }
            case 2: {
                DownloadLists.ItemActionCallback listener = (DownloadLists.ItemActionCallback) target;
                DownloadItem item = (DownloadItem) data;
                if (listener != null) {
                    listener.onItemAction(item);
                }
                break;
            }
            case 3: {
                DetailFragment fragment = (DetailFragment) target;
                Dialog dialog = (Dialog) data;
                // Clears history through the view model first, then runs a second cleanup through
                // the repository helper off the main thread.
                fragment.viewModel.clearHistory();
                MoviesListViewModel vm = fragment.viewModel;
                Logger.log("Resume has been cleared...");
                // The disposable group belongs to the view model, so the background task stays
                // tracked for as long as the view model lives.
                CompositeDisposable group = vm.disposables;
                MediaHelperData helper = vm.repository;
                // Runs the cleanup in the background and keeps the subscription with the view model.
                CompletableFromAction clear = new CompletableFromAction(new CleanupRunnable(helper, 2));
                group.add(clear.subscribeOn(Schedulers.io()).subscribe());
                // The toast shows at once, before the io-thread cleanup has finished, because
                // subscribe returns without waiting.
                Toast.makeText(fragment.requireActivity(), "History has been cleared !", Toast.LENGTH_SHORT).show();
                // Dismissal comes last so the fragment's activity is still reachable for the
                // toast.
                dialog.dismiss();
                break;
            }
            // The checks run in a fixed order, and the first match wins. For example, with a
            // non-empty link, a free episode, a free user, web view off and ads-to-unlock on, the
            // subscribe dialog appears. With ads-to-unlock off, the episode opens directly. A
            // premium episode for a free user with web view off reaches the final premium-required
            // message.
            case 4: {
                AdConfigHolder.AdConfigKeys handler = (AdConfigHolder.AdConfigKeys) target;
                LatestEpisodes episode = (LatestEpisodes) data;
                // An empty link stops everything here, before any premium or settings lookup.
                if (episode.getLink().isEmpty()) {
                    MessageHelper.showStreamUnavailable(handler.outer.context);
                    break;
                }
                // Both the episode and the user must be premium; the playback manager is prepared
                // before the episode opens.
                if (episode.getPremium() == 1 && handler.outer.authManager.getUser().getPremium() == 1) {
                    handler.outer.playbackManager.prepare();
                    handler.openEpisode(episode);
                    break;
                }
                // When web view is enabled, every remaining case goes to the countdown dialog,
                // whatever the premium flags, so the later ad and premium checks only apply with
                // web view off.
                if (handler.outer.settingsManager.getSettings().getEnableWebview() == 1) {
                    Dialog dialog = new Dialog(handler.outer.context);
                    // Feature 1 removes the dialog's title bar, and the ColorDrawable(0)
                    // background is fully transparent, so only the layout's own views are drawn.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    // Gravity 80 pins the dialog to the bottom, and width and height of -1 match
                    // the parent, so the dialog fills the screen.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;

                    // The countdown runs for 10000 ms with a 1000 ms tick, which gives ten ticks.
                    // It is stored on the outer object so other code there can reach it, and it
                    // gets the dialog and episode to act on.
                    handler.outer.countDownTimer = new WebViewCountdown(handler, 10000L, 1000L, dialog, episode).start();
                    dialog.show();
                    // The copied attributes are applied after show so the full-size bottom layout
                    // replaces the window's attributes once it is displayed.
                    window.setAttributes(lp);
                    break;
                }
                // The ad dialog only appears for a free episode and a free user when the server
                // settings turn ads-to-unlock on.
                if (handler.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episode.getPremium() != 1 && handler.outer.authManager.getUser().getPremium() == 0) {
                    Dialog dialog = new Dialog(handler.outer.context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialog.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    // Each of the three buttons gets its own listener holding this dialog: watch
                    // ads with the episode, go pro, and close.
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(handler, episode, dialog));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(handler, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 11));

                    dialog.show();
                    window.setAttributes(lp);
                    break;
                }
                // With ads-to-unlock off, any free episode opens without a dialog.
                if (handler.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episode.getPremium() == 0) {
                    handler.openEpisode(episode);
                    break;
                }
                // A premium user can still open a free episode when ads-to-unlock is on, because
                // the ad branch above required a free user.
                if (handler.outer.authManager.getUser().getPremium() == 1 && episode.getPremium() == 0) {
                    handler.openEpisode(episode);
                    break;
                }
                // Reached for a premium episode with a free user, or for any premium value other
                // than 0 or 1.
                MessageHelper.showPremiumRequired(handler.outer.context);
                break;
            }
            // Media rows open a details screen chosen by type, always passing the item under the
            // "movie" extra.
            case 5: {
                GenreAdapter adapter = (GenreAdapter) target;
                Media item = (Media) data;
                // A string switch on null throws NullPointerException, so getType must be non-null
                // here. Types other than the three lowercase names open nothing.
                switch (item.getType()) {
                    case "movie": {
                        Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
                        intent.putExtra("movie", item);
                        adapter.context.startActivity(intent);
                        break;
                    }
                    case "serie": {
                        Intent intent = new Intent(adapter.context, ValleVoActivity.class);
                        intent.putExtra("movie", item);
                        adapter.context.startActivity(intent);
                        break;
                    }
                    case "anime": {
                        Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
                        intent.putExtra("movie", item);
                        adapter.context.startActivity(intent);
                        break;
                    }
                }
                break;
            }
            // The media id is turned into a string for the repository call, and the observer
            // receives the full details on the main thread.
            case 6: {
                MediaFragment.MediaPresenter holder = (MediaFragment.MediaPresenter) target;
                LatestEpisodes episode = (LatestEpisodes) data;
                // Only the lowercase "anime" and "serie" types start a fetch; any other type falls
                // through and the click has no effect.
                if (episode.getType().equals("anime")) {
                    holder.fragment.animeRepository.getAnimeDetails(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(holder));
                    break;
                }
                if (episode.getType().equals("serie")) {
                    holder.fragment.mediaRepository.getValleVo(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoObserver(holder));
                    break;
                }
                break;
            }
            // Indexes 7, 10, 23, 26 and 28 all open settings from a dialog button and then dismiss
            // that dialog; they differ only in where the context comes from.
            case 7: {
                MediaFragment.MediaPresenter presenter = (MediaFragment.MediaPresenter) target;
                Dialog dialog = (Dialog) data;
                presenter.fragment.context.startActivity(new Intent(presenter.fragment.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 8: {
                CastAdapter.CastViewHolder holder = (CastAdapter.CastViewHolder) target;
                Cast cast = (Cast) data;
                Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 9: {
                app.listeners.MediaAdapter.MediaViewHolder holder = (app.listeners.MediaAdapter.MediaViewHolder) target;
                Media item = (Media) data;
                Intent intent = new Intent(holder.outer.context, ValleVoActivity.class);
                intent.putExtra("movie", item);
                holder.outer.context.startActivity(intent);
                break;
            }
            case 10: {
                EpisodeListFragment.EpisodeListPresenter presenter = (EpisodeListFragment.EpisodeListPresenter) target;
                Dialog dialog = (Dialog) data;
                presenter.fragment.context.startActivity(new Intent(presenter.fragment.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // Shows a full-screen bottom dialog listing a network's media, filled through live
            // data rather than built at once.
            case 11: {
                NetworksAdapter.NetworkHolder holder = (NetworksAdapter.NetworkHolder) target;
                Network network = (Network) data;
                // A fresh GenreAdapter replaces the outer adapter's previous one on each click, so
                // no list from an earlier network is carried over.
                holder.outer.genreAdapter = new GenreAdapter(holder.outer.context, 0);
                Dialog dialog = new Dialog(holder.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_movies_by_genres);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                // The RecyclerView and title are looked up after setContentView; before it,
                // findViewById would return null.
                RecyclerView rv = dialog.findViewById(R.id.rv_movies_genres);
                TextView title = dialog.findViewById(R.id.movietitle);
                title.setText(network.getName());

                // The network id is set on selectedNetworkId before the observed chain is built,
                // so the first value the observer sees already belongs to this network.
                holder.outer.selectedNetworkId.setValue(String.valueOf(network.getId()));
                // The context is cast to BaseActivity to serve as the lifecycle owner, so this
                // only works when the adapter was built with such an activity. MediaListObserver
                // receives rv to fill.
                t0_2.b(holder.outer.selectedNetworkId, new PagingFunction(holder.outer)).observe((BaseActivity) holder.outer.context, new MediaListObserver(holder, rv));

                dialog.show();
                window.setAttributes(lp);
                // The close button only dismisses; the dialog is not cancelable, so back or
                // outside taps do not close it.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 27));
                dialog.show();
                window.setAttributes(lp);
                break;
            }
            // Plays a movie from the notification screen. The order matches index 4, but there is
            // no web view step.
            case 12: {
                MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) target;
                Media movie = (Media) data;
                // A null or empty video list means nothing can play, and the else branch at the
                // end shows the stream-unavailable message.
                if (movie.getVideos() != null && !movie.getVideos().isEmpty()) {
                    // Both movie and user premium: the playback manager is prepared, then the
                    // media plays.
                    if (movie.getPremium() == 1 && activity.deviceChecker.getUser().getPremium() == 1) {
                        activity.playbackManager.prepare();
                        activity.playMedia(movie);
                    } else if (activity.settingsProvider.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && activity.deviceChecker.getUser().getPremium() == 0) {
                        // Same subscribe dialog as index 4, built on the activity itself, with the
                        // movie passed to the watch-ads listener.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_subscribe);
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        Window window = dialog.getWindow();
                        lp.copyFrom(window.getAttributes());
                        lp.gravity = 80;
                        lp.width = -1;
                        lp.height = -1;
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(activity, dialog));
                        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(activity, movie, dialog));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 3));
                        // Showing a dialog on a finishing activity can fail to attach a window, so
                        // show is skipped in that case.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                        window.setAttributes(lp);
                    } else if (activity.settingsProvider.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
                        // Ads-to-unlock off and a free movie: plays for any user.
                        activity.playMedia(movie);
                    } else if (activity.deviceChecker.getUser().getPremium() == 1 && movie.getPremium() == 0) {
                        // A premium user plays a free movie even when ads-to-unlock is on.
                        activity.playMedia(movie);
                    } else {
                        // Left for a premium movie with a free user.
                        MessageHelper.showPremiumRequired(activity);
                    }
                } else {
                    MessageHelper.showStreamUnavailable(activity);
                }
                break;
            }
            case 13: {
                CreditsAdapter.CastHolder holder = (CreditsAdapter.CastHolder) target;
                Cast cast = (Cast) data;
                Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                holder.outer.context.startActivity(intent);
                break;
            }
            // Opens the episode's link through the shared link opener, passing the adapter's media
            // detail and download options with the flag set to true.
            case 14: {
                StreamLinksAdapter.LinkHolder holder = (StreamLinksAdapter.LinkHolder) target;
                EpisodeData item = (EpisodeData) data;
                DrawableUtil.openLink(holder.outer.context, item.getLink(), true, holder.outer.mediaDetail, holder.outer.downloadOptions);
                break;
            }
            // Asks before removing an anime from watch history; the row is not touched until the
            // dialog's delete button is pressed.
            case 15: {
                AnimesAdapter.AnimeViewHolder holder = (AnimesAdapter.AnimeViewHolder) target;
                Animes animes = (Animes) data;
                Dialog dialog = new Dialog(holder.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView title = dialog.findViewById(R.id.movietitle);
                TextView overview = dialog.findViewById(R.id.text_overview_label);
                title.setText(animes.getTitle());
                // The message is two string resources around the title, with a space only before
                // it. For a title "X", the result is the first string, then " X", then the second
                // string with no separator added.
                overview.setText(holder.outer.context.getString(((int) R.string.are_you_sure_to_delete_from_your_watching_history)) + " " + animes.getTitle() + holder.outer.context.getString(((int) R.string.from_your_history)));
                // The delete button's listener holds the holder, the item and the dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(holder, animes, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 7));
                dialog.show();
                window.setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 8));
                dialog.show();
                window.setAttributes(lp);
                break;
            }
            // Details are fetched by the media's own id; AnimeListObserver handles the result for
            // this holder on the main thread.
            case 16: {
                AnimeListAdapter.AnimeListHolder holder = (AnimeListAdapter.AnimeListHolder) target;
                Media movie = (Media) data;
                holder.outer.animeRepository.getAnimeDetails(movie.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeListObserver(holder));
                break;
            }
            // The access token is read at click time, so a token refreshed since the row was bound
            // is the one that gets used.
            case 17: {
                MovieListAdapter.MovieListHolder holder = (MovieListAdapter.MovieListHolder) target;
                Media movie = (Media) data;
                holder.outer.mediaRepository.getMovieDetails(movie.getId(), holder.outer.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieListObserver(holder));
                break;
            }
            // Same removal dialog as index 15 for a Series, but its message ends with the "from
            // your lists" string.
            case 18: {
                app.library.SeriesAdapter.SerieViewHolder holder2 = (app.library.SeriesAdapter.SerieViewHolder) target;
                Series season = (Series) data;
                Dialog dialog2 = new Dialog(holder2.outer.context);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog2.setCancelable(false);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                Window window2 = dialog2.getWindow();
                lp2.copyFrom(window2.getAttributes());
                lp2.gravity = 80;
                lp2.width = -1;
                lp2.height = -1;
                TextView title2 = dialog2.findViewById(R.id.movietitle);
                TextView textView = dialog2.findViewById(R.id.text_overview_label);
                title2.setText(season.getTitle());
                // Built the same way as in index 15: first string, a space, the title, then the
                // lists string.
                textView.setText(holder2.outer.context.getString(((int) R.string.are_you_sure_to_delete_from_your_watching_history)) + " " + season.getTitle() + holder2.outer.context.getString(((int) R.string.from_your_lists)));
                dialog2.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(holder2, season, dialog2));
                dialog2.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog2, 15));
                dialog2.show();
                window2.setAttributes(lp2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog2, 16));
                dialog2.show();
                window2.setAttributes(lp2);
                break;
            }
            // Loads the series details and hands them to SerieListObserver for this holder.
            case 19: {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) target;
                Media item = (Media) data;
                holder.outer.mediaRepository.getValleVo(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieListObserver(holder));
                break;
            }
            // A stream's details need the current access token as well as the id;
            // MediaOpenListener gets the result.
            case 20: {
                StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder) target;
                Stream stream = (Stream) data;
                holder.owner.mediaRepository.getStreamDetails(stream.getId(), holder.owner.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaOpenListener(holder));
                break;
            }
            // Removal dialog for a movie, using the same layout and message shape as index 18.
            case 21: {
                MoviesAdapter.MovieViewHolder holder = (MoviesAdapter.MovieViewHolder) target;
                Media item = (Media) data;
                Dialog dialog = new Dialog(holder.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView title = dialog.findViewById(R.id.movietitle);
                TextView overview = dialog.findViewById(R.id.text_overview_label);
                title.setText(item.getTitle());
                // Ends with the "from your lists" string, like index 18 and unlike index 15.
                overview.setText(holder.outer.context.getString(((int) R.string.are_you_sure_to_delete_from_your_watching_history)) + " " + item.getTitle() + holder.outer.context.getString(((int) R.string.from_your_lists)));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(holder, item, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 21));
                dialog.show();
                window.setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 22));
                dialog.show();
                window.setAttributes(lp);
                break;
            }
            // Same network dialog as index 11, driven by the network list adapter's own
            // selectedNetworkId and lifecycle owner.
            case 22: {
                NetworksListAdapter.NetworkListHolder holder = (NetworksListAdapter.NetworkListHolder) target;
                Network network = (Network) data;

                holder.outer.genreAdapter = new GenreAdapter(holder.outer.context, 0);
                Dialog dialog = new Dialog(holder.outer.context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_movies_by_genres);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;

                RecyclerView rv = dialog.findViewById(R.id.rv_movies_genres);
                TextView title = dialog.findViewById(R.id.movietitle);
                title.setText(network.getName());
                // The id is set before observing, so the first emission is for this network.
                holder.outer.selectedNetworkId.setValue(String.valueOf(network.getId()));
                t0_2.b(holder.outer.selectedNetworkId, new PagingFunction(holder.outer)).observe((BaseActivity) holder.outer.context, new MediaListObserver(holder, rv));

                dialog.show();
                window.setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 23));
                dialog.show();
                window.setAttributes(lp);
                break;
            }
            // Any Context can start settings; the dialog passed in is closed after the activity is
            // started.
            case 23: {
                Context context = (Context) target;
                Dialog dialog = (Dialog) data;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // Looks the anime up through the helper data; SuggestionAnimeObserver gets both the
            // holder and the clicked item.
            case 24: {
                app.ads.MediaAdapter.MediaViewHolder holder = (app.ads.MediaAdapter.MediaViewHolder) target;
                Media item = (Media) data;
                holder.outer.helperData.getAnimeById(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SuggestionAnimeObserver(holder, item));
                break;
            }
            // Picks how to play a server entry. An embed link goes to EmbedActivity, a supported
            // host goes through the quality loader, and anything else replaces the current media
            // in the player.
            case 25: {
                EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) target;
                EpisodeData item = (EpisodeData) data;
                // Embed takes priority: an entry with embed 1 never reaches the supported-host
                // check.
                if (item.getEmbed() == 1) {
                    String url = item.getLink();
                    Intent intent = new Intent(holder.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", url);
                    holder.adapter.context.startActivity(intent);
                } else if (item.getSupportedHosts() == 1) {
                    // The loader's userAgent and token are static, so the values set here apply to
                    // every loader that runs after this one.
                    MediaQualityLoader loader = new MediaQualityLoader(holder.adapter.context);
                    // The user agent is only replaced when the settings give a non-empty one;
                    // otherwise the earlier static value stays.
                    if (holder.adapter.config.getSettings().getUserAgent() != null && !holder.adapter.config.getSettings().getUserAgent().isEmpty()) {
                        MediaQualityLoader.userAgent = holder.adapter.config.getSettings().getUserAgent();
                    }
                    MediaQualityLoader.token = AppSettings.apiToken;

                    // The callback must be set before load so the extracted qualities reach this
                    // holder and item.
                    loader.callback = new EasyPlexPlayerHandler(holder, item);
                    loader.load(item.getLink());

                } else {
                    // The adapter context must be the player activity, because every value here is
                    // read from its controller cast to PlayerState.
                    String title = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getTitle();
                    String media_image = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getPosterPath();
                    String series_name = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSeriesName();
                    String season = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getSeasonNumber();
                    String ep_number = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController()).getEpisodeIndex();
                    PlayerState state = ((PlayerState) ((EasyPlexMainPlayer) holder.adapter.context).getController());
                    // The new media model takes the current title, season, ids and artwork from
                    // the player, with this server's name and link.
                    holder.adapter.selectedItem = MediaModel.create(state.getMediaId(), state.getTmdbId(), item.getServer(), state.getMediaType(), title, item.getLink(), media_image, state.subtitleUri.mValue, ep_number == null ? null : Integer.valueOf(ep_number), season, state.getEpisodeId(), state.seasonId.mValue, state.getEpisodeName(), season, state.episodePosition.mValue, state.getEpisodeId(), state.getAccessType(), 0, null, state.getBackdrop(), state.getExternalId(), state.autoPlayState.mValue, state.streamTypeState.mValue, state.getGenre(), state.getLinkType(), state.voteAverage.mValue);
                    ((EasyPlexMainPlayer) holder.adapter.context).loadMedia(holder.adapter.selectedItem);
                    ((EasyPlexMainPlayer) holder.adapter.context).setServerSelected(true);
                }
                break;
            }
            // Opens settings from a dialog in this list adapter, then dismisses the dialog.
            case 26: {
                MediaListAdapter2.MediaViewHolder holder = (MediaListAdapter2.MediaViewHolder) target;
                Dialog dialog = (Dialog) data;
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // Loads series details by id and gives them to SeriePlayerObserver for this holder.
            case 27: {
                MediaInterstitialAdapter.MediaViewHolder holder2 = (MediaInterstitialAdapter.MediaViewHolder) target;
                Media item2 = (Media) data;
                holder2.outer.mediaRepository.getValleVo(item2.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeriePlayerObserver(holder2));
                break;
            }
            // Opens settings from the player host's dialog, then dismisses it.
            case 28: {
                PlayerHost.ViewHolder holder = (PlayerHost.ViewHolder) target;
                Dialog dialog = (Dialog) data;
                holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            // Search results: the type names here are capitalized, unlike the lowercase ones in
            // index 5, and each type has its own repository call and observer.
            default: {
                MediaStreamActions.ActivityCounter counter = (MediaStreamActions.ActivityCounter) target;
                Media item = (Media) data;
                // A null type throws in this string switch; a non-null type that matches none of
                // the four cases shows the stream-unavailable message.
                switch (item.getType()) {
                    case "Anime":
                        counter.outer.animeRepository.getAnimeDetails(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchAnimeObserver(counter));
                        break;
                    case "Movie":
                        counter.outer.mediaRepository.getMovieDetails(item.getId(), counter.outer.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchMovieObserver(counter));
                        break;
                    case "Serie":
                        counter.outer.mediaRepository.getValleVo(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchSerieObserver(counter));
                        break;
                    case "Streaming":
                        counter.outer.mediaRepository.getStreamDetails(item.getId(), counter.outer.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchStreamObserver(counter));
                        break;
                    // Any other type, including a lowercase one, lands here.
                    default:
                        MessageHelper.showStreamUnavailable(counter.outer.context);
                        break;
                }
                break;
            }
        }
    }
}
