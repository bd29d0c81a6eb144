/*
 * Opens ValleVoActivity for each media item an Rx source emits, passing the item as the "movie"
 * extra.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ValleVoObserver implements Observer {

    public final MediaFragment.MediaPresenter owner;

    public ValleVoObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        Media media = (Media) t;
        // No network or premium check is made here, unlike the trailer observers; every emission
        // starts the activity.
        Intent intent = new Intent(owner.fragment.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        owner.fragment.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    /**
     * Errors and completion are ignored, so a failed fetch opens nothing.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
