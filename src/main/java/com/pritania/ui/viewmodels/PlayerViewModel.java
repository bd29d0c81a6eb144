/*
 * View model of the built-in player, built from one repository. fetchMediaDetail and fetchResume
 * call repository.api on the io scheduler and wrap the stream with SchedulerUtils.applySchedulers.
 * Their results go into mediaLiveData and resumeLiveData, and PlayerErrorHandler takes failures.
 * All subscriptions share compositeDisposable, cleared in onCleared, so a request in flight stops
 * when the view model is cleared.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.media.Resume;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.PlayerErrorHandler;
import cast.CastMediaInfo;
import episodes.EpisodeData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import repository.MediaHelperData;

/**
 * ViewModel of the built-in player: holds what the player's panels observe (the media's details,
 * the episode, a season's episodes, the resume point) and loads the details and the resume point
 * from the backend. The panels' other requests go through repository.api into these LiveData.
 */
public class PlayerViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // The media's details, the chosen episode, a season's episodes and the resume point
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<EpisodeData> episodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> episodesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resume> resumeLiveData = new MutableLiveData<>();
    // The genres panel and the related panel's seasons
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> seasons = new MutableLiveData<>();
    // The titles suggested at the end of a movie
    public final MutableLiveData<CastMediaInfo> suggestedMedia = new MutableLiveData<>();

    // API
    public final MediaHelperData repository;

    public PlayerViewModel(MediaHelperData repository) {
        this.repository = repository;
    }

    public static void handleError(PlayerViewModel model, Throwable e) {
        // Errors are only logged, and the LiveData keep their previous values.
        Logger.log("In onError()%s", e.getMessage());
    }

    /**
     * Loads the details of the media by its id into mediaLiveData.
     */
    public void fetchMediaDetail(String id, String code) {
        // id and code go to the API unchanged, and the subscription is tracked so onCleared
        // cancels it.
        compositeDisposable.add(SchedulerUtils.applySchedulers(repository.api.fetchMediaDetail(id, code)
                .subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(mediaLiveData, mediaLiveData, 0),
                        new PlayerErrorHandler(this, 0)));
    }

    /**
     * Loads the signed-in account's resume point of the media by its id into resumeLiveData.
     */
    public void fetchResume(String id, String code) {
        compositeDisposable.add(SchedulerUtils.applySchedulers(repository.api.fetchMovieResume(id, code)
                .subscribeOn(Schedulers.io()))
                .subscribe(value -> resumeLiveData.postValue((Resume) value), new PlayerErrorHandler(this, 1)));
    }

    @Override public void onCleared() {
        super.onCleared();
        // clear disposes the tracked requests but leaves the container usable.
        compositeDisposable.clear();
    }
}
