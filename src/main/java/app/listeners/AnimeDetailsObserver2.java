/*
 * RxJava observer that opens AnimeDetailsActivity for each Media it receives, using the context
 * reached through the AdConfigKeys holder. The subscription, error and completion callbacks are
 * empty, so a failed source shows nothing to the user.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.listeners.AdConfigHolder.AdConfigKeys;
import io.reactivex.Observer;

public class AnimeDetailsObserver2 implements Observer {
    public final AdConfigKeys holder;

    public AnimeDetailsObserver2(AdConfigKeys holder) {
        this.holder = holder;
    }


    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The raw Observer accepts any object; an item that is not a Media throws
        // ClassCastException here.
        Media media = (Media) o;
        Intent detailsIntent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
        detailsIntent.putExtra("movie", media);
        holder.outer.context.startActivity(detailsIntent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
