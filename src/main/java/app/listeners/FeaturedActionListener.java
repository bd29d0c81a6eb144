/*
 * Runs one action for a featured item when its view is clicked, chosen by action: a series lookup
 * for details or for play, a watchlist toggle, a movie lookup, three anime lookups, or a streaming
 * lookup. Each lookup subscribes on the io scheduler, delivers to the main thread, and hands the
 * result to a per-action observer built around the host. The watchlist toggle goes through the
 * online API or the local DAO and updates the button icon at once.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Series;
import com.pritania.data.model.featureds.Featured;

public final class FeaturedActionListener implements android.view.View.OnClickListener {
    public final MediaFragment.MediaPresenter host;
    public final Featured featured;
    public final int action;

    public FeaturedActionListener(MediaFragment.MediaPresenter host0, Featured featured0, int action0) {
        this.action = action0;
        // The switch has only a default, so every action value assigns host and featured in the
        // same way.
        switch (action0) {
            default:
                this.host = host0;
                this.featured = featured0;
                return;
        }
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                // Cases 0 and 1 send the same request with the featured id as a string and the
                // stored API token; only the observer differs.
                this.host.fragment.mediaRepository.api.fetchSeriesShow(String.valueOf(this.featured.getId()), this.host.fragment.settingsManager.getSettings().apiToken)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new ValleVoObserver(this.host));
                return;
            case 1:
                this.host.fragment.mediaRepository.api.fetchSeriesShow(String.valueOf(this.featured.getId()), this.host.fragment.settingsManager.getSettings().apiToken)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new SeriePlayObserver(this.host));
                return;
            case 2:
                // Uses the online watchlist when it is enabled and the user is signed in, else the local one
                if (this.host.fragment.settingsManager.getSettings().getFavoriteOnline() == 1 && this.host.fragment.tokenManager.getToken().getAccessToken() != null) {
                    // The fragment's isInWatchlist flag decides between remove and add, and the
                    // icon is switched before the request completes.
                    if (this.host.fragment.isInWatchlist) {
                        this.host.fragment.streamSettings.api.removeSerieFromFavorites(String.valueOf(this.featured.getId()))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(this.host));
                        this.host.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        this.host.fragment.streamSettings.api.addSerieToFavorites(String.valueOf(this.featured.getId()))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistAddedObserver(this.host));
                        this.host.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // fragment.series is replaced with an entity for this item before the database
                    // work is scheduled.
                    this.host.fragment.series = new Series(String.valueOf(this.featured.getId()), String.valueOf(this.featured.getId()), this.featured.getPosterPath(), this.featured.getTitle());
                    // The DAO query runs synchronously on the click's thread, and its answer picks
                    // the remove or the add branch.
                    if (this.host.fragment.mediaRepository.seriesDao.isInWatchlist(Integer.parseInt(String.valueOf(this.featured.getId())))) {
                        logging.Logger.log("Removed From Watchlist");
                        // The database work runs on the io scheduler and its Disposable is kept in
                        // fragment.disposables; the icon and the toast below change without
                        // waiting for it to finish.
                        this.host.fragment.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new DatabaseRunnable(this.host, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        this.host.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(this.host.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        this.host.fragment.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new DatabaseRunnable(this.host, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        this.host.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(this.host.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            case 3:
                // Movie details come from the repository method rather than directly from the api.
                this.host.fragment.mediaRepository.getMovie(String.valueOf(this.featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MovieDetailsObserver(this.host));
                return;
            case 4:
                // Cases 4 to 6 send the same anime request and differ only in the observer that
                // receives the result.
                this.host.fragment.animeRepository.getAnime(String.valueOf(this.featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new AnimeDetailsObserver(this.host));
                return;
            case 5:
                this.host.fragment.animeRepository.getAnime(String.valueOf(this.featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new AnimePlayObserver(this.host));
                return;
            case 6:
                this.host.fragment.animeRepository.getAnime(String.valueOf(this.featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new TrailerPreviewObserver(this.host));
                return;
            default:
                // Uses the settings' API token, as the series lookups do.
                this.host.fragment.mediaRepository.api.fetchStreamShow(String.valueOf(this.featured.getId()), this.host.fragment.settingsManager.getSettings().apiToken)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new StreamingDetailsObserver(this.host));
                return;
        }
    }
}
