/*
 * Handles two buttons on the series detail screen, picked by the action code given at
 * construction. Code 0 toggles the series as a favourite, and any other value starts streaming.
 * The favourite toggle uses the server API when settings enable online favourites, and otherwise
 * uses the local watchlist through the DAO and view model. In both cases the activity's flag and
 * the button icon change at once, without waiting for the call to finish.
 */
package app.vallevo.callbacks;

import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.viewmodels.SerieDetailViewModel;

import app.tasks.TaskDispatcher;
import logging.Logger;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.DrawableUtil;
import util.MessageHelper;
import util.NetworkUtils;

public final class SerieActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the favourite toggle, and every other value falls through to the streaming branch.
     */
    public final int action;
    public final ValleVoActivity activity;
    public final Media media;
    public SerieActionClickListener(ValleVoActivity activity, Media media, int action) {
        this.action = action;
        this.activity = activity;
        this.media = media;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ValleVoActivity activity = this.activity;
                Media media = this.media;
                // A value of 1 means favourites are kept on the server. Any other value skips to
                // the local watchlist code below.
                if (activity.settingsManager.getSettings().getFavoriteOnline() == 1) {
                    if (activity.isFavorite) {
                        // Runs on the io scheduler and delivers on the main thread. cache() makes
                        // any later subscriber get the same result without a second request.
                        activity.mediaRepository.removeFavorite(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new WatchlistRemoveObserver(activity));
                        // The flag and icon change before the request completes, so the screen
                        // shows the new state even if the observer later receives a failure.
                        activity.isFavorite = false;
                        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        activity.mediaRepository.api.addSerieToFavorites(media.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(new WatchlistAddObserver(activity));
                        activity.isFavorite = true;
                        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }break;
                }
                Series series = activity.series;
                // The series id is parsed as an int for the DAO lookup. A non-numeric id throws
                // NumberFormatException.
                if (activity.watchlistDao.isInWatchlist(Integer.parseInt(series.getId()))) {
                    Logger.log("Removed From Watchlist");
                    activity.serieDetailViewModel.removeFromWatchlist(series);
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    Toast.makeText(activity, "Removed: " + series.getTitle(), Toast.LENGTH_SHORT).show();
                    activity.serieDetailViewModel.removeFromWatchlist(series);
                } else {
                    Logger.log("Added To Watchlist");
                    SerieDetailViewModel model = activity.serieDetailViewModel;
                    Logger.log("Serie Added To Watchlist");
                    // The insert runs as a TaskDispatcher action on the io scheduler. Its
                    // disposable goes into the view model's composite, so it is disposed along
                    // with that composite.
                    model.compositeDisposable.add(new CompletableFromAction(new TaskDispatcher(model, series))
                            .subscribeOn(Schedulers.io())
                            .subscribe());
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    Toast.makeText(activity, "Added: " + series.getTitle(), Toast.LENGTH_SHORT).show();
                } break;
            default:
                // The locals declared under case 0 share the switch's scope, so this branch
                // assigns them again rather than declaring new ones.
                activity = this.activity;
                media = this.media;
                String title = media.getName();
                String poster = media.getPoster();
                String release_date = media.getReleaseDate();
                String backdrop = media.getBackdrop();
                // When wifi_check is on (it defaults to off) and the device is on mobile data,
                // only a warning appears and streaming does not start.
                if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(activity)) {
                    MessageHelper.showWifiWarning(activity);
                } else {
                    DrawableUtil.startStreaming(activity, title, poster, release_date, activity.settingsManager, backdrop);
                }break;
        }
    }
}
