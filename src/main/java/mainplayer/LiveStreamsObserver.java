/*
 * Receives one stream answer from an RxJava request and hands its items to show. show fills the
 * panel's list and tells the subclass whether the list is empty. Subclasses choose which
 * RecyclerView holds the list and may override showEmpty. A failure takes the same path as an
 * empty answer.
 */
package mainplayer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import cast.CastMediaInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The live streams (MediaHelperData.fetchStreams) that the player's source button lists, shown in
 * the list of the panel it opened; a failed request shows none.
 */
public abstract class LiveStreamsObserver implements Observer<CastMediaInfo> {
    public final EasyPlexMainPlayer player;

    public LiveStreamsObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    /** The list of the panel that the streams show in. */
    public abstract RecyclerView list();

    /** Told whether the panel has streams to show. */
    public void showEmpty(boolean empty) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept in the player's disposables together with the player's other requests.
        player.disposables.add(d);
    }

    @Override
    public void onNext(CastMediaInfo streams) {
        // getItems() may be null or empty; show treats both as no streams.
        show(streams.getItems());
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is shown as an empty answer: the list is hidden and showEmpty(true) is
        // called.
        show(null);
    }

    @Override
    public void onComplete() {
    }

    public void show(List<Media> streams) {
        // Null and empty mean the same here: e.g. an answer with 0 items hides the list and passes
        // true to showEmpty.
        boolean empty = streams == null || streams.isEmpty();
        showEmpty(empty);
        RecyclerView list = list();
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Each call sets a new layout manager and adapter, so the list always shows the latest
        // answer; the adapter counts a null list as 0 rows.
        list.setLayoutManager(new LinearLayoutManager(player));
        list.setAdapter(new LiveStreamsAdapter(player, streams));
    }
}
