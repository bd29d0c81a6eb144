/*
 * Reached through the holder, it starts the anime details activity from the adapter's context with
 * each emitted anime; nothing else happens on any other event.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the anime screen for a list's anime once its details are in (ClickDispatcher, action 16),
 * passing them under the "movie" extra. Subscribe, error and completion events are ignored.
 */
public class AnimeListObserver implements Observer<Media> {
    public final AnimeListAdapter.AnimeListHolder holder;

    public AnimeListObserver(AnimeListAdapter.AnimeListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // Reads the adapter's context at emission time, so the adapter must still hold one then;
        // each emission opens one more screen.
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
