package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.observable.subscription.SubscriptionToken;

import app.observable.EpisodeDetailHandler;

public class AnimeDetailsObserver implements EpisodeDetailHandler {
    public final MediaFragment.MediaPresenter presenter;

    public AnimeDetailsObserver(MediaFragment.MediaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NotNull SubscriptionToken d) {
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
