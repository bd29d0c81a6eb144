/*
 * Backs a genres screen with fifteen paged media lists and a genre catalogue. The constructor
 * builds one data source per list over the same ApiService and AdsManager, wraps each in a
 * ListDataBuilder with paging settings and IO and main-thread executors, and keeps its liveData.
 * loadGenres fetches the catalogue into genres through Rx, with errors going to a
 * CallbackDispatcher. filterByQuery maps each new genreQuery value to a fresh paged list through
 * Transformations.switchMap. Only the loadGenres subscription enters disposables, so onCleared
 * cancels that request and not the paged lists.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.GenresByID;

import d8.ShowSourceA;
import d8.ShowSourceB;
import d8.ShowSourceC;
import d8.ShowSourceD;
import d8.ShowSourceE;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;

import g8.GenreSourceA;
import g8.GenreSourceB;
import g8.GenreSourceC;
import g8.GenreSourceD;
import g8.GenreSourceE;

import app.events.CallbackDispatcher;

import i8.MediaSourceA;
import i8.MediaSourceB;
import i8.MediaSourceC;
import i8.MediaSourceD;
import i8.MediaSourceE;

import managers.AdsManager;

import androidx.paging.PagedList;
import k1.ListDataBuilder;

import l.AppExecutors;

import io.reactivex.schedulers.Schedulers;

import app.callbacks.GenresPagedListFunction;

import io.reactivex.disposables.CompositeDisposable;

import app.network.ApiService;

import repository.MediaHelperData;

/**
 * ViewModel to retrieve genres and the media lists of the genres screen
 */
public class GenresViewModel extends ViewModel {


    // API
    public final MediaHelperData repository;

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Handed to the state provider in loadGenres as the target for the catalogue reply.
     */
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    /**
     * Source of the switchMap in filterByQuery. Each new value set here swaps the list that the
     * returned LiveData follows. A value set before anything observes it waits and is used once
     * that LiveData becomes active.
     */
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();
    /**
     * Holds the same settings as the local configs in the constructor. Every list is built from
     * those locals, so editing this field or pagedListConfig alone changes none of the fifteen
     * lists.
     */
    public final PagedList.Config genresPagedListConfig;
    public final PagedList.Config pagedListConfig;
    // the media
    public final LiveData<PagedList<Media>> mediaListOne;
    /**
     * Lists One to Four are built with firstListConfig and Five to Fifteen with secondListConfig.
     * Both configs hold equal values, so the split only matters if one of them is edited.
     */
    public final LiveData<PagedList<Media>> mediaListTwo;
    public final LiveData<PagedList<Media>> mediaListThree;
    public final LiveData<PagedList<Media>> mediaListFour;
    public final LiveData<PagedList<Media>> mediaListFive;
    public final LiveData<PagedList<Media>> mediaListSix;
    public final LiveData<PagedList<Media>> mediaListSeven;
    public final LiveData<PagedList<Media>> mediaListEight;
    public final LiveData<PagedList<Media>> mediaListNine;
    public final LiveData<PagedList<Media>> mediaListTen;
    public final LiveData<PagedList<Media>> mediaListEleven;
    public final LiveData<PagedList<Media>> mediaListTwelve;
    public final LiveData<PagedList<Media>> mediaListThirteen;
    public final LiveData<PagedList<Media>> mediaListFourteen;
    public final LiveData<PagedList<Media>> mediaListFifteen;

    /**
     * The second parameter is also named repository and shadows the field of that name for the
     * whole constructor body. The sources below therefore receive this ApiService, while the field
     * receives apiService.
     */
    public GenresViewModel(MediaHelperData apiService,
                           ApiService repository,
                           AdsManager sessionManager) {
        new MutableLiveData<>();
        this.genresPagedListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();
        this.pagedListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        // this.repository is needed here because plain repository means the ApiService parameter.
        // loadGenres, outside the constructor, reads the field, so its getGenres call goes to the
        // MediaHelperData.
        this.repository = apiService;

        // One source per list, each given the ApiService parameter and the same sessionManager.
        // The pairing is One–GenreSourceD, Two–GenreSourceC, Three–GenreSourceB,
        // Four–GenreSourceE, Five–GenreSourceA, Six to Ten–MediaSourceA to E, and Eleven to
        // Fifteen–ShowSourceA to E. For the first five, the variable numbers do not follow the
        // class letters.
        GenreSourceD mediaOneSource = new GenreSourceD(repository, sessionManager);
        GenreSourceC mediaTwoSource = new GenreSourceC(repository, sessionManager);
        GenreSourceB mediaThreeSource = new GenreSourceB(repository, sessionManager);
        GenreSourceE mediaFourSource = new GenreSourceE(repository, sessionManager);
        GenreSourceA mediaFiveSource = new GenreSourceA(repository, sessionManager);
        MediaSourceA mediaSixSource = new MediaSourceA(repository, sessionManager);
        MediaSourceB mediaSevenSource = new MediaSourceB(repository, sessionManager);
        MediaSourceC mediaEightSource = new MediaSourceC(repository, sessionManager);
        MediaSourceD mediaNineSource = new MediaSourceD(repository, sessionManager);
        MediaSourceE mediaTenSource = new MediaSourceE(repository, sessionManager);
        ShowSourceA mediaElevenSource = new ShowSourceA(repository, sessionManager);
        ShowSourceB mediaTwelveSource = new ShowSourceB(repository, sessionManager);
        ShowSourceC mediaThirteenSource = new ShowSourceC(repository, sessionManager);
        ShowSourceD mediaFourteenSource = new ShowSourceD(repository, sessionManager);
        ShowSourceE mediaFifteenSource = new ShowSourceE(repository, sessionManager);

        // With page size 12 and prefetch 12, the next page of 12 is requested once the user is
        // within 12 items of the loaded end, and the first load is also 12. build() accepts
        // maxSize only if it is at least 12 + 2 × 12 = 36, which Integer.MAX_VALUE meets without
        // ever trimming pages.
        PagedList.Config firstListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();
        PagedList.Config secondListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR, null, mediaFiveSource, firstListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR);

        // The cast through raw LiveData turns liveData into the field's generic type without a
        // compile-time check. Element types are not checked at runtime either, so an element that
        // is not a Media fails with ClassCastException only where code reads it as one.
        mediaListSeven = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaSevenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        // Every list uses the same argument pattern: the IO executor, null, the source, a config,
        // the main-thread executor and the IO executor again. Only the source and the config
        // differ between lists.
        mediaListEight = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaEightSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListSix = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaSixSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListNine = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaNineSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListTen = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaTenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListEleven = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaElevenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListTwelve = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaTwelveSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListThirteen = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaThirteenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListFourteen = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaFourteenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListFifteen = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaFifteenSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListFive = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaFiveSource, secondListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        // The remaining four lists use firstListConfig. Fields are assigned out of numeric order,
        // and Java requires each final field to be set exactly once in this constructor.
        mediaListThree = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaThreeSource, firstListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListTwo = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaTwoSource, firstListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListOne = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaOneSource, firstListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
        mediaListFour = (LiveData<PagedList<Media>>) (LiveData) new ListDataBuilder(AppExecutors.IO_THREAD_EXECUTOR,
                null, mediaFourSource, firstListConfig,
                AppExecutors.MAIN_THREAD_EXECUTOR, AppExecutors.IO_THREAD_EXECUTOR).liveData;
    }


    // -----------------------------------------------------------------------

    /**
     * Filter current list of media by query
     */
    public LiveData<PagedList<Media>> filterByQuery() {

        // filtered data
        return Transformations.switchMap(genreQuery,
                (kotlin.jvm.functions.Function1) new GenresPagedListFunction(this, 0)::apply);
    }

    /**
     * Retrieve all genres
     */
    public void loadGenres() {
        // call
        disposables.add(SchedulerUtils.applySchedulers(repository.getGenres().subscribeOn(Schedulers.io()))
                .subscribe(LifecycleStateFactory.createStateProvider(genres, genres, 5),
                        new CallbackDispatcher(this))
        );
    }

    // -----------------------------------------------------------------------

    /**
     * Clear disposables
     */
    @Override public void onCleared() {
        super.onCleared();
        // Clears only what went into disposables, which in this class is the loadGenres request.
        // The paged lists are not held there.
        disposables.clear();
    }
}
