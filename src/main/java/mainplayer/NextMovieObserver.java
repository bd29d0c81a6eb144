/*
 * Takes the next movie from an RxJava request and starts it in the player only when it has at
 * least one video; every other outcome, errors included, leaves the player untouched.
 */
package mainplayer;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The movie that comes after the one that ended (autoplay mode 1) plays in the player, as a movie
 * chosen inside it does; with none (the last one, or a failed request) the player stays where it
 * ended.
 */
public final class NextMovieObserver implements Observer<Media> {
    public final EasyPlexMainPlayer player;

    public NextMovieObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in the player's disposables with its other requests.
        player.disposables.add(d);
    }

    @Override
    public void onNext(Media media) {
        // Both checks are needed: a null list and an empty one both mean there is nothing to play,
        // e.g. a movie with 0 videos is skipped.
        if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            EasyPlexMainPlayer.playMedia(player, media);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
