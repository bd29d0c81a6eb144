/*
 * Toggles a featured title in the watchlist once its Media arrives from an RxJava source. When the
 * server watchlist is enabled and the user has an id, it calls the remote add or remove API on the
 * io scheduler and observes on the main thread. Otherwise it uses the local media DAO and shows a
 * toast. In both paths the watchlist button icon changes right away, before the write finishes.
 */
package app.listeners;

import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.featureds.Featured;

import org.jetbrains.annotations.NotNull;

import app.ads.click.SubscribeUtil;
import app.listeners.MediaFragment.MediaPresenter;
import logging.Logger;
import io.reactivex.Observer;
import util.MessageHelper;

public class FeaturedWatchlistObserver implements Observer {
    public final Featured featured;
    public final MediaPresenter holder;
    /**
     * Set in onNext so the DAO lambdas, which run later on an io thread, read this item.
     */
    public Media media;

    public FeaturedWatchlistObserver(MediaPresenter holder, Featured featured) {
        this.holder = holder;
        this.featured = featured;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        media = (Media) o;
        // The server setting 1 plus a non-null user id picks the remote path; a null id falls
        // through to the local database even with the setting on.
        if (holder.fragment.settingsManager.getSettings().getEnableServerWatchlist() == 1) {
            if (holder.fragment.authManager.getUser().getId() != null){
                // The remote path decides between add and remove from the fragment's isInWatchlist
                // flag, not from the server, and passes this observer to WatchlistRemoveObserver3
                // or WatchlistAddObserver.
                if (holder.fragment.isInWatchlist) {
                    holder.fragment.mediaRepository.api.removeMovieFromFavorites(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver3(this));
                    holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
                }else {
                    Logger.log("Added To Watchlist");
                    holder.fragment.mediaRepository.api.addMovieToFavorites(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(this));
                    holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
                }
                // Returning here keeps the remote branch from also changing the local database.
                return;
            }

        }

        // The id goes through String.valueOf and Integer.parseInt, so an id that is not decimal
        // integer text, a null id for example, throws NumberFormatException.
        if (holder.fragment.mediaRepository.mediaDao.isInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
            Logger.log("Removed From Watchlist");
            // The delete runs as a Completable on the io scheduler, and its subscription is handed
            // to the fragment's disposables.
            SubscribeUtil.subscribe(new io.reactivex.internal.operators.completable.CompletableFromAction(() -> holder.fragment.mediaRepository.mediaDao.delete(media)),
                    io.reactivex.schedulers.Schedulers.io(), holder.fragment.disposables);
            holder.binding.watchlistButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT)
                    .show();

        } else {
            Logger.log("Added To Watchlist");
            SubscribeUtil.subscribe(new io.reactivex.internal.operators.completable.CompletableFromAction(() -> holder.fragment.mediaRepository.mediaDao.insert(media)),
                    io.reactivex.schedulers.Schedulers.io(), holder.fragment.disposables);
            holder.binding.watchlistButton.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(holder.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT)
                    .show();

        }
    }

    @Override
    public void onError(Throwable e) {
        // Any error from the source shows the generic error message and leaves the icon unchanged.
        MessageHelper.showError(holder.fragment.context);
    }

    @Override
    public void onComplete() {

    }
}
