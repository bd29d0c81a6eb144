package listeners;

import android.view.View;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.dao.AnimesDao;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import app.ads.click.WatchlistAddedObserver;
import app.ads.click.WatchlistRemovedObserver;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The anime screen's favourite icon: adds the anime to the account's favourites on the server, or
 * to the local watchlist when the favourites are not kept on the server, or takes it out when it
 * is in them (the favourite branch of app.ads.click.DetailsActionClickListener, whose report branch
 * needs the report dialog's listener, not yet in the build).
 */
public class AnimeFavoriteClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public AnimeFavoriteClickListener(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        if (activity.settingsManager.getSettings().getEnableServerWatchlist() == 1) {
            if (activity.inFavorites) {
                activity.streamSettings.removeFavorite(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new WatchlistRemovedObserver(activity));
            } else {
                activity.streamSettings.api.addAnimeToFavorites(media.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new WatchlistAddedObserver(activity));
            }
        } else {
            // The local watchlist keeps the anime in the database, written on the IO scheduler.
            AnimesDao watchlist = activity.animeViewModel.animeRepository.localDao;
            Animes anime = activity.currentAnime;
            boolean remove = activity.inFavorites;
            activity.animeViewModel.disposables.add(Completable.fromAction(() -> {
                if (remove) {
                    watchlist.remove(anime);
                } else {
                    watchlist.insert(anime);
                }
            }).subscribeOn(Schedulers.io()).subscribe());
            Toast.makeText(activity, (remove ? "Removed: " : "Added: ") + anime.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // The flag and the icon change at once, before the request completes.
        activity.inFavorites = !activity.inFavorites;
        activity.binding.favoriteIcon.setImageResource(activity.inFavorites ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }
}
