/*
 * Builds the browse tabs, a genre spinner and a networks grid on top of MediaTabsFragment. The
 * spinner writes the picked genre's id into genre, and every paged tab is a switchMap over that
 * one LiveData, so a single pick swaps all of them at once. GenresViewModel comes from the same
 * owner in onViewCreated and pagedList, so the spinner and the tabs share one instance. The
 * networks tab skips paging and fills a grid from a direct request.
 */
package home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pritania.R;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.viewmodels.GenresViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.events.CallbackDispatcher;
import app.callbacks.GenresPagedListFunction;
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
 * the networks tabs where the settings turn them on, titled by CallbackDispatcher (kind 18). A genre
 * picked above the tabs narrows the movies, series and animes tabs to its titles (GenresViewModel).
 */
public class HomeFragment extends MediaTabsFragment {
    /**
     * Read by addTypes, so it must be set before the tabs are built.
     */
    public AdsManager settingsManager;
    /**
     * Serves the networks tab, both as its adapter's repository and for its request.
     */
    public MediaHelperData mediaRepository;
    /** The id of the genre picked; null for every genre. */
    public final MutableLiveData<String> genre = new MutableLiveData<>(null);

    @Override
    protected void addTypes() {
        // Movies and series are always added first, so they keep the first two tab places whatever
        // the settings say.
        types.add("movies");
        types.add("series");
        // Only the value 1 turns a tab on; any other value, 0 included, leaves it out.
        if (settingsManager.getSettings().getAnimeTab() == 1) {
            types.add("animes");
        }
        if (settingsManager.getSettings().getNetworksTab() == 1) {
            types.add("networks");
        }
    }

    @Override
    protected TabLayoutMediator.TabConfigurationStrategy tabTitles() {
        return new CallbackDispatcher(this);
    }

    /** The genres to pick from: every genre first, then the backend's genres. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spinner picker = view.findViewById(R.id.genres_spinner);
        picker.setVisibility(View.VISIBLE);
        GenresViewModel model = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        // Each reply rebuilds both the adapter and the listener, so entries and the index mapping
        // always match the latest genres.
        model.genres.observe(getViewLifecycleOwner(), reply -> {
            List<String> names = new ArrayList<>();
            // The localized all-genres entry sits at position 0, which shifts every backend genre
            // down by one.
            names.add(getString(R.string.all_genres));
            for (Genre genre : reply.getGenres()) {
                names.add(genre.getName());
            }
            picker.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
            picker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                    // Position 0 means every genre; position p maps to genre p − 1, so position 3
                    // picks reply.getGenres().get(2) and stores its id as text.
                    String picked = position == 0 ? null : String.valueOf(reply.getGenres().get(position - 1).getId());
                    // Setting the adapter selects position 0; with genre still null that yields no
                    // change, so the tabs don't reload. An equal value would otherwise make the
                    // switchMap build a new filtered list.
                    if (!Objects.equals(picked, genre.getValue())) {
                        genre.setValue(picked);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        });
        // Starts the request whose reply the observer above turns into spinner entries.
        model.loadGenres();
    }

    /** A tab's titles: all of its type, or those of the genre picked (GenresPagedListFunction). */
    @Override
    protected LiveData<PagedList> pagedList(String type) {
        // The unfiltered list is built once here, so going back to every genre reuses it instead
        // of loading it again.
        LiveData<PagedList> all = super.pagedList(type);
        GenresViewModel model = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        // Type code: 1 for movies, 2 for series, 3 for any other type.
        GenresPagedListFunction byGenre = new GenresPagedListFunction(model, type.equals("movies") ? 1 : type.equals("series") ? 2 : 3);
        // Each non-null id gets a freshly built filtered list from byGenre; null brings back the
        // saved unfiltered one.
        return Transformations.switchMap(genre, id -> id == null ? all : (LiveData<PagedList>) byGenre.apply(id));
    }

    /** The networks tab lists the backend's networks; the others their type's titles. */
    @Override
    protected void showPage(RecyclerView page, String type) {
        // Every type except networks follows the superclass's paged path.
        if (!type.equals("networks")) {
            super.showPage(page, type);
            return;
        }
        NetworksAdapter adapter = new NetworksAdapter();
        adapter.context = requireActivity();
        adapter.mediaRepository = mediaRepository;
        // Always three columns, whatever the screen width.
        page.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        page.setAdapter(adapter);
        NetworksViewModel model = new ViewModelProvider(this, viewModelFactory).get(NetworksViewModel.class);
        // Each reply replaces the adapter's items and redraws the whole grid.
        model.networks.observe(getViewLifecycleOwner(), reply -> {
            adapter.items = reply.getNetworks();
            adapter.notifyDataSetChanged();
        });
        // Replies go to the consumer LifecycleStateFactory builds over model.networks (kind 5) and
        // errors go to HomeErrorHandler; completion and subscription do nothing.
        LambdaObserver observer = new LambdaObserver<>(LifecycleStateFactory.createStateProvider(model.networks, model.networks, 5),
                new HomeErrorHandler(null, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The request runs on the io scheduler and applySchedulers wraps the stream before the
        // observer subscribes; the token is AppSettings.apiToken, read when this runs.
        SchedulerUtils.applySchedulers(mediaRepository.api.fetchNetworksList(AppSettings.apiToken).subscribeOn(Schedulers.io())).subscribe(observer);
    }
}
