/*
 * Builds the app's object graph once per application context and fills screen fields by
 * reflection. The constructor makes the preferences, the managers, the authenticated API, the
 * database and the repositories, and stores each under its class in instances. It then registers
 * the view-model providers and stores a factory over them under ViewModelProvider.Factory. get
 * hands out the graph, rebuilding it when the application context changes, and inject walks a
 * target's class chain, setting each null, non-static, non-final field whose exact type is a key
 * in instances.
 */
package injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritania.EasyPlexApp;
import com.pritania.data.local.db.EasyPlexDatabase;
import com.pritania.ui.viewmodels.AnimeViewModel;
import com.pritania.ui.viewmodels.AnimeViewModel_Factory;
import com.pritania.ui.viewmodels.CastersViewModel;
import com.pritania.ui.viewmodels.CastersViewModel_Factory;
import com.pritania.ui.viewmodels.GenresViewModel;
import com.pritania.ui.viewmodels.GenresViewModel_Factory;
import com.pritania.ui.viewmodels.HomeViewModel;
import com.pritania.ui.viewmodels.HomeViewModel_Factory;
import com.pritania.ui.viewmodels.LoginViewModel;
import com.pritania.ui.viewmodels.LoginViewModel_Factory;
import com.pritania.ui.viewmodels.MovieDetailViewModel;
import com.pritania.ui.viewmodels.MoviesListViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;
import com.pritania.ui.viewmodels.PlayerViewModel;
import com.pritania.ui.viewmodels.SerieDetailViewModel;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;
import com.pritania.ui.viewmodels.SearchViewModel;
import com.pritania.ui.viewmodels.SettingsViewModel;
import com.pritania.ui.viewmodels.StreamingGenresViewModel;
import com.pritania.ui.viewmodels.SubscriptionViewModel;
import com.pritania.ui.viewmodels.UpcomingViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import ads.AdConfig2;
import ads.ServiceProvider;
import app.network.ApiService;
import app.network.ServiceGenerator;
import app.api.AuthorSalesApi;
import di.ProviderMapFactory;
import config.PlayerSettings;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.AnimeRepository;
import repository.MediaHelperData;
import repository.StreamSettingsData;
import retrieval.AdRetriever;

/**
 * The injection graph: makes the managers, repositories and view-model factories once for the
 * application, and fills a screen's fields of those types before the screen is created.
 */
public final class AppInitializer {
    /**
     * The single graph, guarded by get's class lock and replaced whole when the application
     * context changes.
     */
    private static AppInitializer graph;

    /**
     * The application context the graph was built from; get compares it by identity.
     */
    public final Context context;
    /** Every object the graph hands out, by the type a field declares. */
    public final Map<Class<?>, Object> instances = new HashMap<>();
    /**
     * Maps each view-model class to what makes it; the ProviderMapFactory stored in instances is
     * built over this map.
     */
    public final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels = new HashMap<>();

    /**
     * Private, so only get builds a graph and every object in it comes from one constructor run.
     */
    private AppInitializer(Context context) {
        this.context = context;
        AdConfig2 adConfig = new AdConfig2();
        // Requires the application context, since any other Context fails the cast.
        SharedPreferences prefs = adConfig.getPreferences((Application) context);
        // One preferences object backs AdsManager, PlayerSettings and ConfigHolder, so all three
        // read and write the same store.
        AdsManager settingsManager = new AdsManager(prefs);
        PlayerSettings tokenManager = new PlayerSettings(prefs);
        // The API is built with PlayerSettings for its authentication, before any repository needs
        // it.
        ApiService api = ServiceGenerator.createServiceWithAuth(ApiService.class, tokenManager);
        // Built once here, and every repository that needs the database gets this same instance.
        EasyPlexDatabase db = EasyPlexDatabase.build(context);
        MediaHelperData mediaRepository = new MediaHelperData(api, db);
        StreamSettingsData authRepository = new StreamSettingsData(api);
        AnimeRepository animeRepository = new AnimeRepository(api, settingsManager, db.animesDao());
        // Keys are the declared types inject matches on; a field typed as a supertype or interface
        // of these finds nothing.
        instances.put(AdConfig2.class, adConfig);
        instances.put(SharedPreferences.class, prefs);
        instances.put(AdsManager.class, settingsManager);
        instances.put(PlayerSettings.class, tokenManager);
        instances.put(ConfigHolder.class, new ConfigHolder(prefs));
        instances.put(ApiService.class, api);
        instances.put(EasyPlexDatabase.class, db);
        instances.put(MediaHelperData.class, mediaRepository);
        instances.put(StreamSettingsData.class, authRepository);
        instances.put(AnimeRepository.class, animeRepository);
        // the marketplace's sales API and the player's ad retriever, as the graph's provider kinds make them
        instances.put(AuthorSalesApi.class, new ServiceProvider(adConfig, 1).get());
        instances.put(AdRetriever.class, new ServiceProvider(adConfig, 2).get());

        // Each lambda captures the locals above, so every view model shares the same repositories
        // and managers.
        viewModels.put(LoginViewModel.class, new LoginViewModel_Factory(() -> authRepository));
        viewModels.put(HomeViewModel.class, new HomeViewModel_Factory(() -> mediaRepository, () -> settingsManager));
        viewModels.put(AnimeViewModel.class, new AnimeViewModel_Factory(() -> animeRepository,
                () -> mediaRepository, () -> settingsManager));
        viewModels.put(CastersViewModel.class, new CastersViewModel_Factory(() -> mediaRepository, () -> api,
                () -> settingsManager));
        viewModels.put(GenresViewModel.class, new GenresViewModel_Factory(() -> mediaRepository, () -> api,
                () -> settingsManager));
        // These lambdas call new on each get, so every request yields a fresh view model and
        // caching is left to ViewModelProvider.
        viewModels.put(MovieDetailViewModel.class, () -> new MovieDetailViewModel(mediaRepository, tokenManager, settingsManager));
        viewModels.put(PlayerViewModel.class, () -> new PlayerViewModel(mediaRepository));
        viewModels.put(SerieDetailViewModel.class, () -> new SerieDetailViewModel(mediaRepository, settingsManager));
        viewModels.put(SearchViewModel.class, () -> new SearchViewModel(mediaRepository, settingsManager));
        viewModels.put(SettingsViewModel.class, () -> new SettingsViewModel(mediaRepository));
        viewModels.put(UpcomingViewModel.class, () -> new UpcomingViewModel(mediaRepository, settingsManager));
        viewModels.put(StreamingGenresViewModel.class, () -> new StreamingGenresViewModel(mediaRepository));
        viewModels.put(MoviesListViewModel.class, () -> new MoviesListViewModel(mediaRepository));
        viewModels.put(NetworksViewModel.class, () -> new NetworksViewModel(mediaRepository));
        viewModels.put(StreamingDetailViewModel.class, () -> new StreamingDetailViewModel(mediaRepository, settingsManager));
        // SubscriptionViewModel needs no dependencies, so its no-argument constructor serves as
        // the provider.
        viewModels.put(SubscriptionViewModel.class, SubscriptionViewModel::new);
        // Stored last, after every provider has been registered.
        instances.put(ViewModelProvider.Factory.class, new ProviderMapFactory(viewModels));
    }

    /**
     * The graph of the running application, made on first use.
     */
    public static synchronized AppInitializer get() {
        // Builds the graph on the first call; after that, only a different EasyPlexApp.c object
        // makes a new graph, dropping every earlier instance.
        if (graph == null || graph.context != EasyPlexApp.c) {
            graph = new AppInitializer(EasyPlexApp.c);
        }
        return graph;
    }

    /**
     * Sets each field of target, declared in its class or the app's classes above it, whose type
     * the graph hands out and which is still null.
     */
    public static void inject(Object target) {
        AppInitializer graph = get();
        // Climbs from the target's class through its superclasses, stopping at the first whose
        // name starts with android (framework and androidx classes) or past Object.
        for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android"); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Lookup is by exact declared type: a field of type AdsManager gets the graph's
                // AdsManager, while one of type Object gets nothing.
                Object value = graph.instances.get(field.getType());
                // Static fields are never touched, so injection stays per object; final fields
                // keep the values their declarations or constructors give them.
                if (value == null || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A field that is already set, by the screen or by an earlier inject, is kept,
                    // so injecting twice changes nothing.
                    if (field.get(target) == null) {
                        field.set(target, value);
                    }
                } catch (IllegalAccessException e) {
                    // Access failures are rethrown unchecked, so callers need no try block.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
