/*
 * Observer for a serie's details requested from the player's list. The first Media delivered is
 * handed to the row holder, which starts playback. Failures are dropped, so on error nothing plays
 * and no message shows.
 */
package playerui;

import com.pritania.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ads.MediaInterstitialAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A serie tapped in the player's list (ClickDispatcher, action 27): once its details are in, its
 * first episode plays in the player through the row. Subscribe, error and completion events are
 * ignored.
 */
public class SeriePlayerObserver implements Observer<Media> {
    /**
     * Row the serie was tapped in; it runs the playback.
     */
    public final MediaInterstitialAdapter.MediaViewHolder holder;

    public SeriePlayerObserver(MediaInterstitialAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // Every emitted Media goes to startPlayback, so a source emitting twice would start
        // playback twice.
        holder.startPlayback(media);
    }

    /**
     * Swallowed: the tap then has no visible effect.
     */
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
