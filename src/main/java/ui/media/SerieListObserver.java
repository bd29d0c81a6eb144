/*
 * Rx observer for one row's serie load. Every emitted Media becomes an intent for the series
 * screen, built from the context of the holder's outer adapter and started at once. Nothing is
 * disposed or reported, so a failed load opens nothing, and a source that emits twice opens the
 * screen twice.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the series screen for a row's serie once its details are in (ClickDispatcher, action 19),
 * passing them under the "movie" extra. Subscribe, error and completion events are ignored.
 */
public class SerieListObserver implements Observer<Media> {
    public final MediaAdapter.MediaViewHolder holder;

    public SerieListObserver(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // The context is reached through the holder's outer adapter, so that adapter must hold a
        // context before the load emits.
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
