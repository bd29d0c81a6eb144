/*
 * Builds the home page in three stages. onCreate injects dependencies and gets the view models.
 * onCreateView inflates the page and binds the drawer header. onViewCreated wires the listeners,
 * builds each row's adapter and observer, then starts the requests. Every row takes the same path:
 * show gives a horizontal RecyclerView its adapter and observes a LiveData with a DetailObserver
 * case number, and load subscribes a backend call on the io scheduler whose answer is posted into
 * that LiveData. Every subscription is added to homeViewModel.disposables, so it lives as long as
 * the view model, not the view.
 */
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
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.viewmodels.CastersViewModel;
import com.pritania.ui.viewmodels.HomeViewModel;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.MoviesListViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;
import com.pritania.ui.viewmodels.StreamingGenresViewModel;
import com.pritania.ui.viewmodels.SubscriptionViewModel;

import app.ads.click.LifecycleStateFactory;
import app.api.AuthorSalesApi;
import app.auth.StatusInfo;
import app.history.HistoryAdapter;
import app.listeners.CastAdapter;
import app.listeners.MediaAdapter;
import app.listeners.MediaGridAdapter;
import app.listeners.MediaListAdapter;
import app.listeners.PinnedMediaAdapter;
import app.listeners.UpcomingAdapter;
import app.model.DialogClickListenerB;
import app.streaming.StreamingAdapter;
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
import subscription.SubscriptionInfo;
import ui.media.AnimeListAdapter;
import util.AppSettings;
import verification.IntegrityKeys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * The home page: asks the backend for its rows of titles, each answer held in a live data that
 * DetailObserver's case of the row observes and hands to the row's adapter; the featured pager,
 * the networks, the newest episodes, the casters and the watching history likewise; the drawer's
 * header shows the signed-in account, and the purchase-code check asks the marketplace's sales API.
 */
public class HomeFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /** The same unused default under the name the dialogs' close listener reads. */
    public static final int DEFAULT_CODE = DEFAULT_STATE;

    /**
     * Injected in onCreate; every view model below is obtained through it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public ConfigHolder authManager;
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    /**
     * Injected; onCreate makes editor from it, so injection must run before that line.
     */
    public SharedPreferences preferences;
    /** Writes the app's preferences (the purchase-code check's status and code). */
    public SharedPreferences.Editor editor;
    // The repositories the featured and episode rows' cards read (DetailObserver hands them on).
    public MediaHelperData mediaRepository;
    public StreamSettingsData authRepository;
    /**
     * The anime row's adapter is built on this repository.
     */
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
    /**
     * The featured pager's adapter. onFeaturedLoaded registers the indicator's observer on it, so
     * it must exist before that runs.
     */
    public MediaFragment featuredAdapter;
    public NetworksAdapter networksAdapter;
    public EpisodeListFragment latestEpisodesAdapter;
    /**
     * The anime episodes row's adapter. It is an app.listeners.HomeFragment, not this class.
     */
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
            // Same id and names equal under Objects.equals (null-safe) count as unchanged, so a
            // renamed caster rebinds its card.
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

    // The rows DetailObserver fills, each under the name its case reads.
    public MediaAdapter trendingAdapter;
    public MediaListAdapter newReleasesAdapter;
    public MediaListAdapter popularAdapter;
    public MediaListAdapter recommendedAdapter;
    public MediaListAdapter thisWeekAdapter;
    public UpcomingAdapter upcomingAdapter;
    public MediaListAdapter suggestedAdapter;
    public MediaListAdapter seriesAdapter;
    /** The kids row: no call of the backend answers it, so nothing fills it. */
    public MediaListAdapter kidsAdapter;
    public MediaGridAdapter topAdapter;
    public PinnedMediaAdapter pinnedAdapter;
    public AnimeListAdapter animeAdapter;
    public StreamingAdapter streamingAdapter;
    public CastAdapter castAdapter;
    public HistoryAdapter historyAdapter;

    /** The signed-in account, shown in the drawer's header; its subscription's days left. */
    public final MutableLiveData<SubscriptionInfo> user = new MutableLiveData<>();
    /**
     * Holds the days left that checkExpiration computes; DetailObserver case 25 observes it.
     */
    public final MutableLiveData<StatusInfo> expiration = new MutableLiveData<>();
    /** Fetches the account again once its subscription has run out. */
    public LoginViewModel userViewModel;

    // The purchase-code check: the marketplace's answer for the stored code, and the preference its
    // status is kept under (which the movie screen and the player read; the default is a refusal).
    public AuthorSalesApi salesApi;
    public final MutableLiveData<DialogClickListenerB> purchase = new MutableLiveData<>();
    /**
     * The preference key and the refusal value both come from IntegrityKeys; validStatus is the
     * accepted value.
     */
    public final String statusKey = IntegrityKeys.getPreferenceKey();
    public final String validStatus = "verified";
    public final String invalidStatus = IntegrityKeys.getDefaultValue();
    /** The marketplace item the app is sold as; no file says its number. */
    public final String expectedItemId = "0";
    /** The purchase-code status, which logout clears. */
    public final StatusStore statusManager = new StatusStore();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection first: preferences, the factory, the managers and the repositories are null
        // until it runs, and the lines below read them.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        // One editor is kept for the fragment's life; StatusStore.clear writes through it.
        editor = preferences.edit();
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        streamingGenresViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        castersViewModel = new ViewModelProvider(this, viewModelFactory).get(CastersViewModel.class);
        networksViewModel = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        subscriptionViewModel = new ViewModelProvider(this, viewModelFactory).get(SubscriptionViewModel.class);
        userViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        signInClient = new GoogleSignInClient(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // a new page's pager has no snap helper yet
        snapHelper = null;
        // The drawer's first header view is bound, for the sign-in, account and subscribe entries
        // set up in onViewCreated.
        headerBinding = DataBindingUtil.bind(binding.navView.getHeaderView(0));
        return binding.getRoot();
    }

    /**
     * The featured pager snaps to one card at a time and its indicator follows the cards (again
     * after a refresh, which detaches both).
     */
    public void onFeaturedLoaded() {
        // snapHelper is null only after a fresh onCreateView, so the helper and the indicator
        // attach once per view. A later call only hides the loader.
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.featuredList);
            binding.indicator.attachToRecyclerView(binding.featuredList, snapHelper);
            // The indicator follows later inserts and removals of featured cards through this
            // adapter observer.
            featuredAdapter.registerAdapterDataObserver(binding.indicator.getAdapterDataObserver());
        }
        // The page loader goes as soon as the featured titles arrive, while other rows may still
        // be loading.
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One HomeFragmentEventListener object handles both the drawer's item selections and
        // pull-to-refresh.
        HomeFragmentEventListener events = new HomeFragmentEventListener(this, 0);
        binding.navView.setNavigationItemSelectedListener(events);
        binding.swipeRefreshLayout.setOnRefreshListener(events);
        // HomeClickListener's number picks its action; 23 is the page's subscribe button.
        binding.btnSubscribe.setOnClickListener(new HomeClickListener(this, 23));
        // The "see all" dialogs' paged lists, shown through the rows' own adapters.
        gridPagingAdapter = paged(mediaRows(), (MediaListAdapter rows, List<Media> items) -> rows.items = items);
        gridAdapter = paged(mediaRows(), (MediaListAdapter rows, List<Media> items) -> rows.items = items);
        // episodeRows gives the episode row adapters the same context, managers and repository as
        // the page's own rows.
        listPagingAdapter = paged(episodeRows(new EpisodeListFragment()), (EpisodeListFragment rows, List<LatestEpisodes> items) -> rows.items = items);
        linearAdapter = paged(episodeRows(new app.listeners.HomeFragment()), (app.listeners.HomeFragment rows, List<LatestEpisodes> items) -> rows.items = items);
        secondaryLinearAdapter = paged(new StreamingAdapter(), (StreamingAdapter rows, List<Media> items) -> rows.items = items);
        // The drawer header's sign-in, account and subscribe entries.
        headerBinding.loginLayout.setOnClickListener(new HomeClickListener(this, 3));
        headerBinding.accountLayout.setOnClickListener(new HomeClickListener(this, 4));
        headerBinding.subscribeLayout.setOnClickListener(new HomeClickListener(this, 0));
        // Each row's "see all" opens HomeClickListener's paged dialog of the row's whole list.
        int[][] seeAll = {{R.id.episodes_more, 6}, {R.id.popular_more, 7}, {R.id.series_more, 8},
                {R.id.this_week_more, 9}, {R.id.animes_more, 10}, {R.id.anime_episodes_more, 11},
                {R.id.streaming_more, 12}, {R.id.casters_more, 13}, {R.id.top_more, 14},
                {R.id.recommended_more, 16}, {R.id.trending_more, 17}, {R.id.latest_more, 18}};
        // Each pair is a view id and a HomeClickListener action: {R.id.popular_more, 7} makes the
        // popular row's see-all run action 7. An id missing from the layout makes findViewById
        // return null, and the loop throws.
        for (int[] more : seeAll) {
            view.findViewById(more[0]).setOnClickListener(new HomeClickListener(this, more[1]));
        }
        featuredAdapter = new MediaFragment();
        // Injected before show attaches it, so its dependencies exist by its first bind.
        AppInitializer.inject(featuredAdapter);
        // The last number is the DetailObserver case. The featured row is case 17, which is also
        // HomeClickListener's number for the trending see-all; the two numberings are separate.
        show(R.id.featured_list, featuredAdapter, homeViewModel.featured, 17);
        trendingAdapter = new MediaAdapter();
        show(R.id.trending_list, trendingAdapter, homeViewModel.trending, 7);
        newReleasesAdapter = new MediaListAdapter();
        show(R.id.latest_list, newReleasesAdapter, homeViewModel.newReleases, 10);
        popularAdapter = new MediaListAdapter();
        show(R.id.popular_list, popularAdapter, homeViewModel.popular, 5);
        pinnedAdapter = new PinnedMediaAdapter();
        // pinned and the other row LiveData used below are fields declared further down. Field
        // initialisers run at construction, so they already exist here.
        show(R.id.pinned_list, pinnedAdapter, pinned, 12);
        recommendedAdapter = new MediaListAdapter();
        show(R.id.recommended_list, recommendedAdapter, recommended, 6);
        topAdapter = new MediaGridAdapter();
        show(R.id.top_list, topAdapter, top, 15);
        thisWeekAdapter = new MediaListAdapter();
        show(R.id.this_week_list, thisWeekAdapter, thisWeek, 18);
        suggestedAdapter = new MediaListAdapter();
        show(R.id.suggested_list, suggestedAdapter, suggested, 20);
        streamingAdapter = new StreamingAdapter();
        show(R.id.streaming_list, streamingAdapter, streaming, 9);
        upcomingAdapter = new UpcomingAdapter();
        show(R.id.upcoming_list, upcomingAdapter, upcoming, 8);
        // Built here rather than in a field initialiser, because it needs the repository that
        // onCreate injected.
        animeAdapter = new AnimeListAdapter(settingsRepository);
        show(R.id.animes_list, animeAdapter, animes, 13);
        seriesAdapter = new MediaListAdapter();
        show(R.id.series_list, seriesAdapter, series, 14);
        castAdapter = new CastAdapter();
        show(R.id.casters_list, castAdapter, casters, 11);
        networksAdapter = new NetworksAdapter();
        // The networks adapter is given the home view model's API service directly.
        networksAdapter.mediaRepository = homeViewModel.apiService;
        show(R.id.networks_list, networksAdapter, networksViewModel.networks, 19);
        latestEpisodesAdapter = new EpisodeListFragment();
        show(R.id.episodes_list, latestEpisodesAdapter, latestEpisodes, 16);
        episodesAdapter = new app.listeners.HomeFragment();
        show(R.id.anime_episodes_list, episodesAdapter, animeEpisodes, 21);
        // The history adapter gets the injected repository and managers, and its RecyclerView gets
        // a horizontal layout. Its list arrives through DetailObserver case 23, which observes the
        // history DAO.
        historyAdapter = new HistoryAdapter(requireActivity(), mediaRepository, authManager, settingsManager);
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mediaRepository.historyDao.getHistory().observe(getViewLifecycleOwner(), new DetailObserver(this, 23));
        // These three have no RecyclerView. Their cases handle the drawer header's account, the
        // days left, and the purchase-code answer.
        user.observe(getViewLifecycleOwner(), new DetailObserver(this, 4));
        expiration.observe(getViewLifecycleOwner(), new DetailObserver(this, 25));
        purchase.observe(getViewLifecycleOwner(), new DetailObserver(this, 1));
        // Requests start only after every observer is registered. An answer that arrives later is
        // still delivered, because LiveData hands its latest value to active observers.
        loadContent();
        checkPurchaseCode();
    }

    // The rows' answers that HomeViewModel holds no live data for.
    public final MutableLiveData<CastMediaInfo> pinned = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> recommended = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> top = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> thisWeek = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> suggested = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> streaming = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> upcoming = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> animes = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> series = new MutableLiveData<>();
    public final MutableLiveData<CastMediaInfo> casters = new MutableLiveData<>();

    /**
     * Asks the backend for the rows (and the signed-in account); each answer is posted to its live
     * data, which DetailObserver's case of the row observes.
     */
    public void loadContent() {
        // The loader is shown on every load, including a refresh, and is hidden in
        // onFeaturedLoaded.
        binding.loader.setVisibility(View.VISIBLE);
        // All calls start together on the io scheduler, so answers arrive in no fixed order. Kind
        // 2 marks each answer as a list of titles.
        load(homeViewModel.apiService.api.fetchTrendingContent(AppSettings.apiToken), homeViewModel.trending, 2);
        load(homeViewModel.apiService.api.fetchLatestContent(AppSettings.apiToken), homeViewModel.newReleases, 2);
        load(homeViewModel.apiService.api.fetchPopularContent(AppSettings.apiToken), homeViewModel.popular, 2);
        load(homeViewModel.apiService.api.fetchFeaturedContent(AppSettings.apiToken), homeViewModel.featured, 2);
        load(homeViewModel.apiService.api.fetchPinnedContent(AppSettings.apiToken), pinned, 2);
        load(homeViewModel.apiService.api.fetchRecommendedContent(AppSettings.apiToken), recommended, 2);
        load(homeViewModel.apiService.api.fetchTopContent(AppSettings.apiToken), top, 2);
        load(homeViewModel.apiService.api.fetchThisWeekContent(AppSettings.apiToken), thisWeek, 2);
        load(homeViewModel.apiService.api.fetchSuggestedContent(AppSettings.apiToken), suggested, 2);
        load(homeViewModel.apiService.api.fetchLatestLiveTv(AppSettings.apiToken), streaming, 2);
        load(homeViewModel.apiService.api.fetchLatestUpcoming(AppSettings.apiToken), upcoming, 2);
        load(homeViewModel.apiService.api.fetchRecentAnimes(AppSettings.apiToken), animes, 2);
        load(homeViewModel.apiService.api.fetchRecentSeriesContent(AppSettings.apiToken), series, 2);
        load(homeViewModel.apiService.api.fetchPopularCasters(AppSettings.apiToken), casters, 2);
        // Networks use kind 5, the genres-or-networks cast.
        load(homeViewModel.apiService.api.fetchNetworksList(AppSettings.apiToken), networksViewModel.networks, 5);
        load(homeViewModel.apiService.api.fetchNewSeriesEpisodes(AppSettings.apiToken), latestEpisodes, 2);
        load(homeViewModel.apiService.api.fetchNewAnimeEpisodes(AppSettings.apiToken), animeEpisodes, 2);
        // The plans go into the subscription view model's own LiveData; the subscribe dialog reads
        // them there, not through a row observer.
        load(homeViewModel.apiService.api.fetchPlans(AppSettings.apiToken), subscriptionViewModel.plans, 2);
        // The account is fetched only when an access token is stored. getToken is dereferenced, so
        // it must return an object even when no one is signed in.
        if (tokenManager.getToken().getAccessToken() != null) {
            load(authRepository.getSubscriptionInfo(), user, 23);
        }
    }

    /**
     * Asks the marketplace's sales API about the stored purchase code; DetailObserver's case 1 keeps
     * the answer's status. A refusal posts nothing, so the status stays the default, a refusal.
     */
    public void checkPurchaseCode() {
        // postValue may be called from any thread. Errors go to HomeErrorHandler, and completion
        // and subscription callbacks do nothing.
        purchaseCheck = new LambdaObserver<>(purchase::postValue, new HomeErrorHandler(homeViewModel, 0),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The code is read from the brx preference at each check, so a code saved later is used by
        // the next check.
        SchedulerUtils.applySchedulers(salesApi.getSale(preferences.getString("brx", "")).subscribeOn(Schedulers.io()))
                .subscribe(purchaseCheck);
        // Kept in the view model's disposables, so the call is disposed along with the view model.
        homeViewModel.disposables.add(purchaseCheck);
    }

    /** The purchase-code check's call, done once answered or refused. */
    public LambdaObserver<DialogClickListenerB> purchaseCheck;

    /** kind: LiveDataPoster's cast of the answer (2 a list of titles, 5 genres or networks, 23 the account). */
    private <T> void load(Observable<T> call, MutableLiveData<T> row, int kind) {
        Observable observable = SchedulerUtils.applySchedulers(call.subscribeOn(Schedulers.io()));
        // The success consumer comes from LifecycleStateFactory for this row and kind. Errors
        // share one HomeErrorHandler on the home view model.
        LambdaObserver observer = new LambdaObserver<>(LifecycleStateFactory.createStateProvider(row, row, kind),
                new HomeErrorHandler(homeViewModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Each load, refreshes included, adds another observer to the same composite; all are
        // disposed when the view model clears.
        homeViewModel.disposables.add(observer);
    }

    /** A horizontal row of the page, its adapter filled by DetailObserver's case for it. */
    private void show(int listId, RecyclerView.Adapter<?> adapter, LiveData<?> row, int caseIndex) {
        // Looked up from the page's root, so every listId must exist in the page's layout.
        RecyclerView list = binding.getRoot().findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        // Observed with the view's lifecycle, so a recreated view subscribes again and gets the
        // row's last value without a new request.
        row.observe(getViewLifecycleOwner(), new DetailObserver(this, caseIndex));
    }

    private MediaListAdapter mediaRows() {
        MediaListAdapter rows = new MediaListAdapter();
        // Only the context is set; the media grids need nothing else from the page.
        rows.context = requireActivity();
        return rows;
    }

    /**
     * Generic, so an app.listeners.HomeFragment gets the same fields and comes back as its own
     * type.
     */
    private <A extends EpisodeListFragment> A episodeRows(A rows) {
        rows.context = requireActivity();
        rows.settingsManager = settingsManager;
        rows.mediaRepository = mediaRepository;
        rows.authManager = authManager;
        rows.tokenManager = tokenManager;
        return rows;
    }

    /**
     * A paged list shown through a row's adapter: each bind asks the paged list for the items near
     * the bound one (so scrolling loads the next page) and hands the adapter the items so far.
     */
    private <A extends RecyclerView.Adapter, T> PagedListAdapter<T, RecyclerView.ViewHolder> paged(A rows, BiConsumer<A, List<T>> setItems) {
        return new PagedListAdapter<T, RecyclerView.ViewHolder>(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                // Identity comparison: only the same object counts as the same item and as
                // unchanged. A page that returns new objects is therefore treated as all new
                // items.
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
            }
        }) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return rows.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The returned item is ignored; the row adapter reads from the list it is handed
                // next.
                getItem(position);
                // The row gets the whole current list before each bind, so position indexes the
                // same list in both adapters. Items not yet loaded may be null if the paged list
                // uses placeholders.
                setItems.accept(rows, getCurrentList());
                rows.onBindViewHolder(holder, position);
            }
        };
    }

    /**
     * Works out the days left of a premium account's subscription (its end date, as the backend
     * sends it) for DetailObserver's case 25, which fetches the account again once none are left.
     */
    public void checkExpiration(SubscriptionInfo subscription) throws ParseException {
        // The end date must be yyyy-MM-dd; any other form throws ParseException to the caller. It
        // parses as midnight in the device's default time zone.
        long end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(subscription.getExpiredIn()).getTime();
        // Days are truncated toward zero. An end 36 hours ahead gives 1, one 12 hours ahead gives
        // 0, and one 36 hours past gives -1.
        expiration.setValue(new StatusInfo(TimeUnit.MILLISECONDS.toDays(end - System.currentTimeMillis())));
    }

    /** The purchase-code status and code kept in the app's preferences. */
    public final class StatusStore {
        public void clear() {
            // Removes both the status and the stored code in one apply, so the next check sends no
            // stored code and reading the status falls back to its default.
            editor.remove(statusKey).remove("brx").apply();
        }
    }
}
