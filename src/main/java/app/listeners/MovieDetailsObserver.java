/*
 * Opens the details screen for a media item delivered by an RxJava stream. Each emission is cast
 * to Media and sent to MovieDetailsActivity under the key "movie", using the fragment's context.
 * An error shows the generic error message instead.
 */
package app.listeners;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import util.MessageHelper;

public class MovieDetailsObserver implements io.reactivex.Observer {

    public final MediaFragment.MediaPresenter owner;

    public MovieDetailsObserver(MediaFragment.MediaPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object data) {
        // Each emission starts its own activity, so a stream that emits twice opens two details
        // screens.
        Media mediaRecommendations = (Media) data;
        Intent intent = new Intent(owner.fragment.context, MovieDetailsActivity.class);
        intent.putExtra("movie", mediaRecommendations);
        owner.fragment.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        // Errors get only a generic message, and nothing is opened.
        MessageHelper.showError(owner.fragment.context);
    }

    @Override
    public void onComplete() {
    }
}
