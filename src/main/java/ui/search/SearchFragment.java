/*
 * Builds the search screen. It inflates the bound layout, gets and starts the view model, and
 * wires one MediaStreamActions adapter into both the search list and the results list. Keystrokes
 * reach a PublishSubject through SearchTextWatcher, then pass a 700 ms debounce, a filter and a
 * duplicate check before being switched into SearchCallbacks mode 0, so a newer query replaces the
 * one still running. Results go to SearchCallbacks mode 1 and errors to mode 2, both on the main
 * thread. onDestroyView disposes the stream and nulls binding, so nothing may touch binding after
 * that.
 */
package ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.SearchBinding;

import com.criteo.publisher.h0_2;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.di.Injectable;
import com.pritania.ui.viewmodels.SearchViewModel;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.ScalarCallable;
import app.image.ImageLoader;
import repository.MediaHelperData;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import app.ads.click.ActionClickListener;
import managers.AdsManager;
import managers.ConfigHolder;
import config.PlayerSettings;
import io.reactivex.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.operators.observable.ObservableSwitchMap;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import theme.ThemeConfig;
import touch.SearchTouchListener;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;

public class SearchFragment extends Fragment implements Injectable {

    public static final int DEFAULT_INDEX = 0;
    public SearchBinding binding;
    public AdsManager searchFilter;
    public MediaStreamActions adapter;
    public ViewModelProvider.Factory viewModelFactory;
    public SearchViewModel viewModel;
    public ConfigHolder searchObservable;
    public PlayerSettings subscriberFactory;
    public ImageLoader imageLoader;
    public MediaHelperData connectivityMonitor;
    public List<Media> mediaList;
    /**
     * Holds the search subscription made in onCreateView. onDestroyView clears it so the stream
     * stops delivering into a destroyed view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Does nothing when no view in the activity has focus, because the window token needed to hide
     * the soft keyboard comes from the focused view.
     */
    public final void hideKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Must run after binding, adapter and viewModel are set, since it reads all three. Tying the
     * observer to the view lifecycle owner stops updates once the view is destroyed.
     */
    public final void setupResultsList() {
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.resultsList.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(requireActivity(), 0), true));
        binding.resultsList.setHasFixedSize(true);
        binding.resultsList.setItemViewCacheSize(8);
        viewModel.results.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = requireActivity();
        requireActivity();
        int themeMode = ThemeConfig.mode;
        // Applied before the layout is inflated so the inflated views resolve their attributes
        // against this theme.
        activity.setTheme(R.style.AppTheme_Translucent_Dark);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);


        // viewModelFactory is never assigned in this class, so it must be set before onCreateView
        // runs. Scoping the provider to the fragment keeps the same SearchViewModel across view
        // recreation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        viewModel.start();


        adapter = new MediaStreamActions();

        DrawableUtil.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, null);

        DrawableUtil.hideSystemUi(getActivity(), true, 0);

        binding.searchList.setAdapter(adapter);
        binding.searchList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.searchList.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(requireActivity(), 0), true));
        binding.searchList.setHasFixedSize(true);
        binding.searchList.setItemViewCacheSize(8);
        setupResultsList();

        binding.statusLayout.setVisibility(View.GONE);


        CompositeDisposable disposable = this.disposables;
        EditText editText = binding.searchInput;

        // A PublishSubject does not replay, so only text pushed by the watcher after the
        // subscription below exists reaches the search.
        PublishSubject<String> publisher = PublishSubject.create();
        SearchCallbacks callbackLow = new SearchCallbacks(this, 0);

        editText.addTextChangedListener(new SearchTextWatcher(this, publisher));

        // Search input is debounced, filtered and de-duplicated before the query is switched in
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Emits a value only after 700 ms pass with no newer text, timed on the computation
        // scheduler. Typing a, ab and abc within 700 ms yields only abc.
        ObservableDebounceTimed bufferLow = new ObservableDebounceTimed<>(publisher, 700L, unit, scheduler);


        h0_2 predicateLow = h0_2.l;

        ObservableFilter screeningLow = new ObservableFilter<>(bufferLow, predicateLow);


        Function functionLow = Functions.identity();

        // Compares each query to the previous one with equals on the value itself. For example,
        // after abc has been searched, typing d and deleting it within 700 ms debounces to abc
        // again, which is dropped.
        ObservableDistinctUntilChanged filteredLow = new ObservableDistinctUntilChanged<>(screeningLow, functionLow, ObjectHelper.equalsPredicate());

        int capacityHint = Observable.bufferSize();
        ObjectHelper.verifyPositive(capacityHint, "bufferSize");
        Observable tookLow;
        // This is the inlined switchMap. A constant source is mapped directly, and a null constant
        // gives an empty stream. Otherwise ObservableSwitchMap disposes the inner search for the
        // old query when a new one arrives, using the standard buffer size as its prefetch hint.
        if ((Object) filteredLow instanceof ScalarCallable) {
            Object value = ((ScalarCallable) (Object) filteredLow).call();
            tookLow = value == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(value, callbackLow);
        } else {
            tookLow = new ObservableSwitchMap<>(filteredLow, callbackLow, capacityHint, false);
        }
        // Results and errors are delivered on the main thread because the callbacks touch views;
        // the subscription is held in the group so it can be disposed with the fragment's view.
        disposable.add(tookLow.observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCallbacks(this, 1), new SearchCallbacks(this, 2)));


        // Opting into menu callbacks lets onPrepareOptionsMenu clear every item while this
        // fragment is shown.
        setHasOptionsMenu(true);


        binding.hintLayout.setVisibility(View.GONE);
        binding.searchList.setVisibility(View.GONE);
        binding.statusLayout.setVisibility(View.GONE);
        binding.actionButton.setVisibility(View.GONE);

        binding.actionButton.setOnClickListener(new ActionClickListener(this));


        binding.touchContainer.setOnTouchListener(new SearchTouchListener(this));


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the search subscription but leaves the container reusable, so the next
        // onCreateView can add to it again. It runs before binding is nulled so no late result
        // reaches a dropped binding.
        disposables.clear();
        binding.searchList.setAdapter(null);
        binding.resultsList.setAdapter(null);
        binding.topContainer.removeAllViews();
        binding.touchContainer.removeAllViews();
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is non-null here because onResume follows onCreateView in the fragment
        // lifecycle.
        if (DrawableUtil.shouldReload(requireActivity())) {
            setupResultsList();
        }
    }
}
