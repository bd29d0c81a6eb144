/*
 * Observer that starts StreamingetailsActivity for each emitted Media, putting the item in the
 * "movie" extra and using the context of the WatchlistAdapter behind the given holder. The
 * subscribe, complete and error callbacks do nothing.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import io.reactivex.disposables.Disposable;
import media.WatchlistAdapter.WatchlistViewHolder;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;

public class StreamingOpenListener implements Observer {
    public final WatchlistViewHolder holder;

    public StreamingOpenListener(WatchlistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(@NotNull Object data) {
        // Every emission must be a Media; any other type throws ClassCastException inside onNext.
        Media movie = (Media) data;
        Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", movie);
        this.holder.outer.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
