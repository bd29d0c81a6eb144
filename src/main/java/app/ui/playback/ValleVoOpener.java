/*
 * Starts ValleVoActivity for each Media an RxJava stream emits, passing the item as the "movie"
 * extra and launching from the owner's context; subscription, error and completion callbacks are
 * empty, so a failing source shows nothing.
 */
package app.ui.playback;

import app.ui.playback.EpisodeListHandler.RequestCodes;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValleVoOpener implements Observer {

    public final RequestCodes owner;

    public ValleVoOpener(RequestCodes owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        Media m = (Media) o;

        Intent intent = new Intent(owner.owner.context, ValleVoActivity.class);
        intent.putExtra("movie", m);

        owner.owner.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
