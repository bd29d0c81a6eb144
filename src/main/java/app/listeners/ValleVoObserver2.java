/*
 * Observer that opens ValleVoActivity for each emitted Media. It passes the Media as the movie
 * intent extra and starts the activity from the presenter's fragment context; subscription, error
 * and completion are ignored, so a failed source opens nothing.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

public class ValleVoObserver2 implements io.reactivex.Observer {

    public final EpisodeListFragment.EpisodeListPresenter owner;

    public ValleVoObserver2(EpisodeListFragment.EpisodeListPresenter owner)
    {
        this.owner = owner;
    }


    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {

        // Each emission must be a Media; anything else throws ClassCastException here.
        final Media movie = (Media) o;

        final Intent intent = new Intent(this.owner.fragment.context, ValleVoActivity.class);
        intent.putExtra("movie",movie);
        this.owner.fragment.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
