/*
 * Starts the activity it names with the serie emitted by an Rx load, using the context of the
 * holder's adapter.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import app.library.SeriesAdapter.SerieViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens ValleVoActivity with the serie of a My List row, as loaded again by its id, under
 * "movie". A failed load opens nothing.
 */
public class SerieFavoritesObserver implements Observer {
    public final SerieViewHolder holder;

    public SerieFavoritesObserver(SerieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Kept in the adapter's composite, so clearing that composite cancels a pending load and
        // no screen opens.
        holder.outer.disposables.add(d);
    }

    @Override
    public void onNext(@NotNull Object o) {
        // The raw Observer type makes this cast the only check; an item that is not a Media
        // throws.
        Media media = (Media) o;
        Intent intent = new Intent(holder.outer.context, ValleVoActivity.class);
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
