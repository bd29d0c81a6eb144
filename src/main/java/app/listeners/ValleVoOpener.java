/*
 * Starts ValleVoActivity for the Media item emitted by an RxJava source, putting it under the
 * "movie" extra and launching from the holder's fragment context; the subscription, completion and
 * error callbacks are empty.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ValleVoOpener implements Observer {
    public final HomeFragment.HomeSectionHolder parent;

    public ValleVoOpener(HomeFragment.HomeSectionHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(@NotNull Object detail)
    {
        // The emitted value must be a Media, or this cast throws ClassCastException.
        Media medium = (Media) detail;
        Intent intent = new Intent(parent.fragment.context, ValleVoActivity.class);
        intent.putExtra("movie", medium);
        parent.fragment.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscriptionToken)
    {
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(@NotNull Throwable throwable)
    {
    }
}
