/*
 * Shows one upcoming title passed in through the launching intent. onCreate injects dependencies,
 * binds the layout and makes the status bar transparent. It then asks the activity-scoped
 * UpcomingViewModel to fetch that title by id. The reply lands in the view model's mediaDetails
 * LiveData, and an UpcomingObserver watching that LiveData updates the screen on the activity's
 * lifecycle.
 */
package com.pritania.ui.upcoming;

import a9.ActivityUpcomingTitlesBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.R;
import com.pritania.data.model.upcoming.Upcoming;
import com.pritania.ui.viewmodels.UpcomingViewModel;

import injection.AppInitializer;

import app.ads.click.LiveDataSetterFactory;
import app.ads.click.SchedulerUtils;

import app.ui.click.UpcomingObserver;

import managers.AdsManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.schedulers.Schedulers;

import app.callbacks.UpcomingErrorHandler;

import io.reactivex.Observable;

import util.DrawableUtil;

import io.reactivex.disposables.CompositeDisposable;

import repository.MediaHelperData;

/**
 * A Upcoming Titles Details screen that offers media overview.
 */
public class UpcomingTitlesActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * Passed as the flags argument to DrawableUtil.hideSystemUi in onCreate.
     */
    public static final int defaultFlags = 0;
    public DispatchingAndroidInjector<Object> androidInjector;
    public AdsManager sessionManager;
    // Factory that will be used to generate the viewModel
    public ViewModelProvider.Factory viewModelFactory;
    // Binding
    public ActivityUpcomingTitlesBinding binding;

    /**
     * Returns the field as it stands, so it is null until something assigns it.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and before viewModelFactory is read below. Nothing in this
        // class assigns that field, so it must hold a value by the time ViewModelProvider reads
        // it.
        AppInitializer.inject(this);

        // Calling the super method
        super.onCreate(savedInstanceState);

        // data binding
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview);

        // Get the selected media from the intent
        Upcoming movie = getIntent().getParcelableExtra("movie");

        DrawableUtil.hideSystemUi(this, true, defaultFlags);

        Window window = this.getWindow();
        // setStatusBarColor only takes effect while the window draws its system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Creating the instance of the viewModel
        UpcomingViewModel model = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);

        // getting all the info
        int movieId = movie.getId();
        // The intent must carry a "movie" extra. getParcelableExtra returns null when it is
        // absent, and the getId() call just above would then throw.
        CompositeDisposable disposables = model.disposables;
        MediaHelperData apiService = model.apiService;
        String token = model.sessionManager.getSettings().apiToken;
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        Observable observable = SchedulerUtils.applySchedulers(apiService.api.fetchUpcomingShow(movieId, token)
                .subscribeOn(Schedulers.io()));
        MutableLiveData<Upcoming> mediaDetails = model.mediaDetails;
        // The subscription is held in the view model's CompositeDisposable, not the activity's,
        // and each recreation of the activity adds another request to the same kept view model.
        // The observe call that follows is bound to this activity, so the observer gets values
        // only while the activity is started and is removed when it is destroyed.
        disposables.add(observable.subscribe(LiveDataSetterFactory.create(mediaDetails, mediaDetails, 8),
                new UpcomingErrorHandler(model, 0)));

        // observe the  details information changes
        model.mediaDetails.observe(this, new UpcomingObserver(this));

    }
}
