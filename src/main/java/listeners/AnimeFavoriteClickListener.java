package listeners;

import android.view.View;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import app.ads.click.WatchlistAddedObserver;
import app.ads.click.WatchlistRemovedObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The anime screen's favourite icon: adds the anime to the account's favourites on the server, or
 * takes it out when it is in them (the favourite branch of app.ads.click.DetailsActionClickListener,
 * whose report branch needs the report dialog's listener, not yet in the build).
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
        if (activity.inFavorites) {
            activity.streamSettings.removeFavorite(media.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache()
                    .subscribe(new WatchlistRemovedObserver(activity));
            activity.inFavorites = false;
            activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
        } else {
            activity.streamSettings.api.addAnimeToFavorites(media.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .cache()
                    .subscribe(new WatchlistAddedObserver(activity));
            activity.inFavorites = true;
            activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        }
    }
}
