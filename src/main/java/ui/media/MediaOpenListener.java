/*
 * Observer that opens StreamingetailsActivity for the Media it receives, using the context of the
 * StreamAdapter behind the given holder. Only onNext acts; the subscribe, complete and error
 * callbacks do nothing.
 */
package ui.media;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import io.reactivex.disposables.Disposable;
import ui.media.StreamAdapter.StreamViewHolder;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;

public class MediaOpenListener implements Observer {
    public final StreamViewHolder holder;

    public MediaOpenListener(StreamViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(@NotNull Object data) {
        // Each emission must be a Media or the cast throws ClassCastException; the item reaches
        // the activity as the "movie" extra.
        Media movie = (Media) data;
        Intent intent = new Intent(holder.owner.context, StreamingetailsActivity.class);
        intent.putExtra("movie", movie);
        this.holder.owner.context.startActivity(intent);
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
