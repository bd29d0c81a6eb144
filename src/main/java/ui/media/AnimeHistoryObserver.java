/*
 * Receives the reloaded anime from an Rx load and starts the anime details activity with it, using
 * the context of the row holder's adapter.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.library.AnimesAdapter.AnimeViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens AnimeDetailsActivity with the anime of a My List row, as loaded again by its id, under
 * "movie". A failed load opens nothing.
 */
public class AnimeHistoryObserver implements Observer {
    public final AnimeViewHolder holder;

    public AnimeHistoryObserver(AnimeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Adding the subscription to the adapter's composite means clearing that composite cancels
        // a load still in flight, so no screen opens afterwards.
        holder.outer.disposables.add(d);
    }

    @Override
    public void onNext(@NotNull Object o) {
        // Raw Observer, so the item is cast here; anything other than a Media throws.
        Media media = (Media) o;
        Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
