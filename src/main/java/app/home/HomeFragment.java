package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.pritania.R;
import com.pritania.data.model.credits.Cast;
import com.pritania.ui.viewmodels.CastersViewModel;
import com.pritania.ui.viewmodels.HomeViewModel;
import com.pritania.ui.viewmodels.MoviesListViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;
import com.pritania.ui.viewmodels.StreamingGenresViewModel;
import com.pritania.ui.viewmodels.SubscriptionViewModel;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.HomeErrorHandler;
import app.listeners.EpisodeListFragment;
import app.listeners.MediaFragment;
import cast.CastMediaInfo;
import config.PlayerSettings;
import databinding.FragmentHomeBinding;
import databinding.NavHeaderHomeBinding;
import injection.AppInitializer;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import managers.ConfigHolder;
import networks.NetworksAdapter;
import repository.AnimeRepository;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import ui.search.MediaStreamActions;
import util.AppSettings;

import java.util.Objects;

/**
 * The home page: asks the backend for its rows of titles through HomeViewModel, which holds each
 * row's answer, and shows every row as a horizontal list of title cards (the search page's
 * MediaStreamActions rows, until DetailObserver's row adapters come into the build).
 */
public class HomeFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /** The same unused default under the name the dialogs' close listener reads. */
    public static final int DEFAULT_CODE = DEFAULT_STATE;

    public ViewModelProvider.Factory viewModelFactory;
    public ConfigHolder authManager;
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public SharedPreferences preferences;
    /** Writes the app's preferences (the purchase-code check's status and code). */
    public SharedPreferences.Editor editor;
    // The repositories the featured and episode rows' cards read (DetailObserver hands them on).
    public MediaHelperData mediaRepository;
    public StreamSettingsData authRepository;
    public AnimeRepository settingsRepository;
    /** Set once the featured pager has its titles. */
    public boolean featuredLoaded;
    /** The page's views, and those of its drawer's header. */
    public FragmentHomeBinding binding;
    public NavHeaderHomeBinding headerBinding;
    /** Snaps the featured pager to one card; null until the featured titles come. */
    public PagerSnapHelper snapHelper;
    /** The native ad shown in the ad container, destroyed when another replaces it. */
    public NativeAd nativeAd;
    /** Signs the Google account out at logout. */
    public GoogleSignInClient signInClient;
    /** The plans of the subscribe dialog. */
    public SubscriptionViewModel subscriptionViewModel;
    public MediaFragment featuredAdapter;
    public NetworksAdapter networksAdapter;
    public EpisodeListFragment latestEpisodesAdapter;
    public app.listeners.HomeFragment episodesAdapter;
    /** The backend's newest series and anime episodes. */
    public final MutableLiveData<CastMediaInfo> latestEpisodes = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> animeEpisodes = new MutableLiveData<>();
    public NetworksViewModel networksViewModel;
    public HomeViewModel homeViewModel;
    // The lists of the "see all" dialogs (HomeClickListener).
    public MoviesListViewModel moviesListViewModel;
    public StreamingGenresViewModel streamingGenresViewModel;
    public CastersViewModel castersViewModel;
    /** Tells the casters' pages apart by id (the casters dialog's paged adapter). */
    public final DiffUtil.ItemCallback<Cast> castersHandler = new DiffUtil.ItemCallback<Cast>() {
        @Override
        public boolean areItemsTheSame(Cast oldItem, Cast newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Cast oldItem, Cast newItem) {
            return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.getName(), newItem.getName());
        }
    };

    // The paged adapters of the "see all" grids and lists that GridSetupObserver and
    // ListUpdateObserver fill.
    public PagedListAdapter gridPagingAdapter;
    public PagedListAdapter listPagingAdapter;
    public PagedListAdapter linearAdapter;
    public PagedListAdapter gridAdapter;
    public PagedListAdapter secondaryLinearAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        editor = preferences.edit();
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        streamingGenresViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        castersViewModel = new ViewModelProvider(this, viewModelFactory).get(CastersViewModel.class);
        networksViewModel = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        subscriptionViewModel = new ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel.class);
        signInClient = new GoogleSignInClient(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // a new page's pager has no snap helper yet
        snapHelper = null;
        headerBinding = DataBindingUtil.bind(binding.navView.getHeaderView(0));
        return binding.getRoot();
    }

    /**
     * The featured pager snaps to one card at a time and its indicator follows the cards (again
     * after a refresh, which detaches both).
     */
    public void onFeaturedLoaded() {
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.featuredList);
            binding.indicator.attachToRecyclerView(binding.featuredList, snapHelper);
            featuredAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showRow(homeViewModel.trending, view.findViewById(R.id.trending_list));
        showRow(homeViewModel.newReleases, view.findViewById(R.id.latest_list));
        showRow(homeViewModel.popular, view.findViewById(R.id.popular_list));
        showFeatured(view.findViewById(R.id.featured_list));
        showNetworks(view.findViewById(R.id.networks_list));
        latestEpisodesAdapter = new EpisodeListFragment();
        showEpisodes(latestEpisodesAdapter, latestEpisodes, view.findViewById(R.id.episodes_list));
        episodesAdapter = new app.listeners.HomeFragment();
        showEpisodes(episodesAdapter, animeEpisodes, view.findViewById(R.id.anime_episodes_list));
        loadContent();
    }

    /**
     * Asks the backend for the rows; each answer is posted to its holder in the view model.
     */
    public void loadContent() {
        load(homeViewModel.apiService.api.fetchTrendingContent(AppSettings.apiToken), homeViewModel.trending, 2);
        load(homeViewModel.apiService.api.fetchLatestContent(AppSettings.apiToken), homeViewModel.newReleases, 2);
        load(homeViewModel.apiService.api.fetchPopularContent(AppSettings.apiToken), homeViewModel.popular, 2);
        load(homeViewModel.apiService.api.fetchFeaturedContent(AppSettings.apiToken), homeViewModel.featured, 2);
        load(homeViewModel.apiService.api.fetchNetworksList(AppSettings.apiToken), networksViewModel.networks, 5);
        load(homeViewModel.apiService.api.fetchNewSeriesEpisodes(AppSettings.apiToken), latestEpisodes, 2);
        load(homeViewModel.apiService.api.fetchNewAnimeEpisodes(AppSettings.apiToken), animeEpisodes, 2);
        load(homeViewModel.apiService.api.fetchPlans(AppSettings.apiToken), subscriptionViewModel.plans, 2);
    }

    /** kind: LiveDataPoster's cast of the answer (2 a list of titles, 5 genres or networks). */
    private <T> void load(Observable<T> call, MutableLiveData<T> row, int kind) {
        Observable observable = SchedulerUtils.applySchedulers(call.subscribeOn(Schedulers.io()));
        LambdaObserver observer = new LambdaObserver<>(LifecycleStateFactory.createStateProvider(row, row, kind),
                new HomeErrorHandler(homeViewModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        homeViewModel.disposables.add(observer);
    }

    private void showRow(LiveData<CastMediaInfo> row, RecyclerView list) {
        MediaStreamActions adapter = new MediaStreamActions();
        AppInitializer.inject(adapter);
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        row.observe(getViewLifecycleOwner(), titles -> {
            adapter.items = titles.getItems();
            adapter.context = requireActivity();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The featured pager, filled as DetailObserver's featured case fills it (until it comes into
     * the build): the cards' listeners read the stores the graph hands the adapter.
     */
    private void showFeatured(RecyclerView list) {
        featuredAdapter = new MediaFragment();
        AppInitializer.inject(featuredAdapter);
        featuredAdapter.context = requireActivity();
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(featuredAdapter);
        homeViewModel.featured.observe(getViewLifecycleOwner(), reply -> {
            featuredAdapter.items = reply.getFeatured();
            featuredAdapter.notifyDataSetChanged();
            featuredLoaded = true;
            onFeaturedLoaded();
        });
    }

    /** The networks row, filled as DetailObserver's networks case fills it (until it comes in). */
    private void showNetworks(RecyclerView list) {
        networksAdapter = new NetworksAdapter();
        networksAdapter.context = requireActivity();
        networksAdapter.mediaRepository = homeViewModel.apiService;
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(networksAdapter);
        networksViewModel.networks.observe(getViewLifecycleOwner(), reply -> {
            networksAdapter.items = reply.getNetworks();
            networksAdapter.notifyDataSetChanged();
        });
    }

    /**
     * A row of newest episodes, filled as DetailObserver's latest-episodes and episodes cases fill it
     * (until it comes in).
     */
    private void showEpisodes(EpisodeListFragment adapter, LiveData<CastMediaInfo> episodes, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        episodes.observe(getViewLifecycleOwner(), reply -> {
            adapter.items = reply.getLatestEpisodes();
            adapter.context = requireActivity();
            adapter.settingsManager = settingsManager;
            adapter.mediaRepository = homeViewModel.apiService;
            adapter.authManager = authManager;
            adapter.tokenManager = tokenManager;
            adapter.notifyDataSetChanged();
        });
    }
}
