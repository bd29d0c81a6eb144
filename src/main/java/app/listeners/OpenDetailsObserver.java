/*
 * Opens the details screen for each Media item the stream emits, starting the activity from the
 * home fragment's context reached through the owning section holder; subscription, errors and
 * completion are ignored.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OpenDetailsObserver implements Observer<Media> {

    public final HomeFragment.HomeSectionHolder owner;

    public OpenDetailsObserver(HomeFragment.HomeSectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media movies) {
        Intent i = new Intent(owner.fragment.context, AnimeDetailsActivity.class);
        // The Media is passed under the "movie" extra, the same key the player launch uses for its
        // Media.
        i.putExtra("movie", movies);
        owner.fragment.context.startActivity(i);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
