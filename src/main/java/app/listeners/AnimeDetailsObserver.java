/*
 * Opens the anime details screen for a single Rx result. onNext casts the item to Media, puts it
 * in an Intent under the key "movie" and starts AnimeDetailsActivity from the presenter's fragment
 * context. Subscription, error and completion callbacks are empty, so a failed request opens
 * nothing.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class AnimeDetailsObserver implements Observer {
    public final MediaFragment.MediaPresenter presenter;

    public AnimeDetailsObserver(MediaFragment.MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        Media movie = (Media) result;
        Intent intent = new Intent(this.presenter.fragment.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);
        this.presenter.fragment.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
