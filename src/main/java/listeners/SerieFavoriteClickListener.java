package listeners;

import android.view.View;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.vallevo.callbacks.WatchlistAddObserver;
import app.vallevo.callbacks.WatchlistRemoveObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The series screen's favourite button: adds the serie to the account's favourites on the server,
 * or takes it out when it is in them (the server branch of app.vallevo.callbacks.SerieActionClickListener,
 * whose local-watchlist and streaming branches need the merged TaskDispatcher and the player, not
 * yet in the build; it goes once that listener comes in).
 */
public class SerieFavoriteClickListener implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final Media media;

    public SerieFavoriteClickListener(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFavorite) {
            activity.mediaRepository.removeFavorite(media.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache()
                    .subscribe(new WatchlistRemoveObserver(activity));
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
        }
    }
}
