/*
 * Observer for an anime's details requested from the player's suggestions. The loaded Media goes
 * through the row's outer adapter, which starts the player. Errors are dropped, so a failed load
 * shows nothing.
 */
package playerui;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.MediaAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An anime tapped in the player's suggestions (ClickDispatcher, action 24): once its details are
 * in, its first episode plays in the player through the row's list. Subscribe, error and
 * completion events are ignored.
 */
public class SuggestionAnimeObserver implements Observer<Media> {
    public final MediaAdapter.MediaViewHolder holder;
    /**
     * Kept from the tapped row; onNext uses the freshly loaded media instead.
     */
    public final Media item;

    public SuggestionAnimeObserver(MediaAdapter.MediaViewHolder holder, Media item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // Goes through the adapter (outer) rather than the holder, since startPlayer lives there.
        holder.outer.startPlayer(media);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
