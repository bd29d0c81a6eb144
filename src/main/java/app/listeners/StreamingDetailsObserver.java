/*
 * RxJava observer that starts StreamingetailsActivity for each received Media, passing it as the
 * "movie" extra and using the MediaPresenter's fragment context. Errors are dropped without a
 * message.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.listeners.MediaFragment.MediaPresenter;
import io.reactivex.Observer;

public class StreamingDetailsObserver implements Observer {
    public final MediaPresenter holder;

    public StreamingDetailsObserver(MediaPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // An emitted item that is not a Media throws ClassCastException.
        Media media = (Media) o;
        Intent detailsIntent = new Intent(holder.fragment.context, StreamingetailsActivity.class);
        detailsIntent.putExtra("movie", media);
        holder.fragment.context.startActivity(detailsIntent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
