/*
 * RxJava observer that copies the data of a received ConfigResponse into the configData field of
 * the MediaHandler's owner. Errors and completion are ignored, so a failed request leaves the
 * previous configData in place.
 */
package app.listeners;

import org.jetbrains.annotations.NotNull;

import app.listeners.EpisodesAdapter.MediaHandler;
import config.ConfigResponse;
import io.reactivex.Observer;

public class ConfigObserver implements Observer {

    public ConfigObserver(MediaHandler mediaHandler) {
        this.holder = mediaHandler;
    }

    public final MediaHandler holder;
    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        ConfigResponse config = (ConfigResponse) o;
        holder.owner.configData = config.getData();

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
