package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import reactive.SubscriptionToken;
import ui.EpisodeDetailHandler;

public class ValleVoObserver implements EpisodeDetailHandler {

    public final MediaFragment.MediaPresenter owner;

    public ValleVoObserver(MediaFragment.MediaPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onNext(@NotNull Object t) {
        Media media = (Media) t;
        Intent intent = new Intent(owner.outer.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        owner.outer.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NotNull SubscriptionToken d) {
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
