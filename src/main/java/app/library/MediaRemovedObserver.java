/*
 * Watches the Completable of a My List deletion started from a MediaAdapter row and shows a short
 * toast when it completes. The toast uses the context of the holder's adapter, so that context
 * must still be usable when the deletion finishes. The Disposable is dropped, so this observer
 * cannot cancel the deletion.
 */
package app.library;

import android.widget.Toast;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import ui.media.MediaAdapter;

/**
 * Says that a title has left My List once its deletion is done; a failed deletion says nothing.
 */
public class MediaRemovedObserver implements CompletableObserver {
    public final MediaAdapter.MediaViewHolder holder;

    public MediaRemovedObserver(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // The message is a literal in code, not a string resource, so it is not translated.
        Toast.makeText(holder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }
}
