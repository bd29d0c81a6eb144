package home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;
import com.pritania.ui.viewmodels.NetworksViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.callbacks.HomeErrorHandler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import managers.AdsManager;
import networks.NetworksAdapter;
import repository.MediaHelperData;
import tabs.MediaTabsFragment;
import util.AppSettings;

/**
 * The browse page of the main screen's navigation: the movies and series tabs, then the animes and
 * the networks tabs where the settings turn them on. Its tab titles are those of the first commit's
 * CallbackDispatcher (kind 18), which stands out of the build.
 */
public class HomeFragment extends MediaTabsFragment {
    public AdsManager settingsManager;
    public MediaHelperData mediaRepository;

    @Override
    protected void addTypes() {
        types.add("movies");
        types.add("series");
        if (settingsManager.getSettings().getAnimeTab() == 1) {
            types.add("animes");
        }
        if (settingsManager.getSettings().getNetworksTab() == 1) {
            types.add("networks");
        }
    }

    /** Position 2 shows animes if that tab is on, else networks; position 3 is networks. */
    @Override
    protected void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(types.get(position).equals("animes") ? R.string.animes
                : types.get(position).equals("networks") ? R.string.networks : position == 0 ? R.string.movies : R.string.series);
    }

    /** The networks tab lists the backend's networks; the others their type's titles. */
    @Override
    protected void showPage(RecyclerView page, String type) {
        if (!type.equals("networks")) {
            super.showPage(page, type);
            return;
        }
        NetworksAdapter adapter = new NetworksAdapter();
        adapter.context = requireActivity();
        adapter.mediaRepository = mediaRepository;
        page.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        page.setAdapter(adapter);
        NetworksViewModel model = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        model.networks.observe(getViewLifecycleOwner(), reply -> {
            adapter.items = reply.getNetworks();
            adapter.notifyDataSetChanged();
        });
        LambdaObserver observer = new LambdaObserver<>(LifecycleStateFactory.createStateProvider(model.networks, model.networks, 5),
                new HomeErrorHandler(null, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        SchedulerUtils.applySchedulers(mediaRepository.api.fetchNetworksList(AppSettings.apiToken).subscribeOn(Schedulers.io())).subscribe(observer);
    }
}
