/*
 * Dispatches on kind in onClick: 0 checks the download rules inline, 1 goes to toggleWatchlist and
 * anything else to play. The download and play checks read the same three sources: the screen's
 * settings, the user from deviceChecker, and the movie's premium flag, where a null flag counts as
 * free. toggleWatchlist also keeps the favourite button's icon in step with the state it just
 * changed.
 */
package app.movie.callbacks;

import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import app.ads.click.SubscribeUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import util.MessageHelper;

/**
 * Three buttons of the movie screen. Kind 0 (download) opens the movie's download list, unless the
 * settings turn downloads off or the movie is premium and the user is not. Kind 1 (favourite) puts the movie in the watchlist or takes it out:
 * on the server when the settings keep it there and the user is signed in, else on the device.
 * Kind 2 (play) plays a premium movie for a premium user and a free one for anyone, offers the
 * subscribe or watch-an-ad choice to a free user when the settings unlock by ads, and else says
 * that the movie needs a subscription.
 */
public final class MediaActionClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int kind;

    public MediaActionClickListener(MovieDetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // The settings switch is checked first, so with downloads off even a premium user gets
            // the disabled toast.
            if (activity.settingsProvider.getSettings().getEnableDownload() == 0) {
                MessageHelper.showToast(activity, activity.getString(R.string.download_disabled));
            } else if (media.getPremium() != null && media.getPremium() == 1 && activity.deviceChecker.getUser().getPremium() != 1) {
                MessageHelper.showPremiumRequired(activity);
            } else {
                activity.showDownloadsDialog(media);
            }
        } else if (kind == 1) {
            toggleWatchlist();
        } else {
            play();
        }
    }

    public void toggleWatchlist() {
        MovieDetailsActivity m = activity;
        // The server path needs both the setting at 1 and a user id; a user without an id falls
        // back to the device's watchlist even when the setting is on.
        if (m.settingsProvider.getSettings().getEnableServerWatchlist() == 1 && m.deviceChecker.getUser().getId() != null) {
            // isAdShown holds whether the movie is in the server's watchlist (the observer's branch 4).
            if (m.isAdShown) {
                // Both outcomes go to empty consumers, so the icon and the flag change at once
                // whether or not the request later succeeds.
                m.mediaHelper.api.removeMovieFromFavorites(media.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                m.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            } else {
                m.mediaHelper.api.addMovieToFavorites(media.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                m.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            }
            // Flipped after either request so the next tap sends the opposite one: false sends an
            // add and becomes true, and the next tap sends a remove.
            m.isAdShown = !m.isAdShown;
        } else if (m.mediaHelper.mediaDao.isInWatchlist(Integer.parseInt(media.getId()))) {
            // The delete runs on the io scheduler and its subscription joins the view model's
            // composite disposable; the icon change and toast do not wait for it.
            SubscribeUtil.subscribe(new CompletableFromAction(() -> m.mediaHelper.mediaDao.delete(media)),
                    Schedulers.io(), m.movieDetailViewModel.compositeDisposable);
            m.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(m, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        } else {
            SubscribeUtil.subscribe(new CompletableFromAction(() -> m.mediaHelper.mediaDao.insert(media)),
                    Schedulers.io(), m.movieDetailViewModel.compositeDisposable);
            m.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            Toast.makeText(m, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        }
    }

    public void play() {
        MovieDetailsActivity m = activity;
        // A movie with no video entries never reaches the premium checks.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            MessageHelper.showStreamUnavailable(m);
            return;
        }
        boolean premiumMovie = media.getPremium() != null && media.getPremium() == 1;
        int premiumUser = m.deviceChecker.getUser().getPremium();
        int unlockByAds = m.settingsProvider.getSettings().getWatchAdsToUnlock();
        if (premiumMovie && premiumUser == 1) {
            m.playMedia(media);
        } else if (unlockByAds == 1 && !premiumMovie && premiumUser == 0) {
            m.showSubscribeDialog(media, false);
        } else if (!premiumMovie && (unlockByAds == 0 || premiumUser == 1)) {
            m.playMedia(media);
        } else {
            MessageHelper.showPremiumRequired(m);
        }
    }
}
