/*
 * Reacts to a completed history removal by showing a fixed short toast in the owner's context, so
 * anime and serie observers can reuse it unchanged.
 */
package history;

import android.widget.Toast;

import app.ui.playback.EpisodeListHandler.RequestCodes;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * The end of a movie's removal from the watching history: the row's list says so; the list follows
 * the history by itself. A failed removal leaves the entry and says nothing.
 */
public class MovieRemovalObserver implements CompletableObserver {
    /**
     * The row whose outer context hosts the toast.
     */
    public final RequestCodes owner;

    public MovieRemovalObserver(RequestCodes owner) {
        this.owner = owner;
    }

    /**
     * The Disposable is not kept, so the removal can't be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // The message is a literal string rather than a string resource, so it is not translated.
        Toast.makeText(owner.outer.context, "Removed From History", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }
}
