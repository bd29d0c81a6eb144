/*
 * Builds four horizontal rows in onViewCreated, and show() binds each row to one DAO LiveData: the
 * movies, series and animes watchlists, then the history. Each emission hands the new list to the
 * adapter through the given Consumer and refreshes that adapter. It hides the row and its title
 * when the list is empty and shows lists_empty only when all four adapters are empty. The
 * repository, config holder and ads manager fields must be set before onViewCreated, because the
 * adapters are built from them there.
 */
package app.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.di.Injectable;

import java.util.Collections;
import java.util.List;

import app.ui.playback.EpisodeListHandler;
import managers.AdsManager;
import managers.ConfigHolder;
import repository.MediaHelperData;

/**
 * The lists page of the main screen: the movies, series and animes the user keeps in My List (the
 * local watchlist), then the watching history with the resume point of each entry. A row shows
 * only while it holds something.
 */
public class LibraryFragment extends Fragment implements Injectable {
    /**
     * Supplies both the adapters and the four DAOs whose LiveData drive the rows. It must be
     * non-null when the view is created.
     */
    public MediaHelperData mediaRepository;
    public ConfigHolder configHolder;
    public AdsManager settingsManager;
    public MoviesAdapter moviesAdapter;
    public SeriesAdapter seriesAdapter;
    public AnimesAdapter animesAdapter;
    public EpisodeListHandler historyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library, container, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        moviesAdapter = new MoviesAdapter(requireActivity(), mediaRepository);
        // Any click result from the movie adapter just redraws the whole movie row; the active
        // argument is ignored.
        moviesAdapter.clickHandler = active -> moviesAdapter.notifyDataSetChanged();
        seriesAdapter = new SeriesAdapter(requireActivity(), mediaRepository);
        animesAdapter = new AnimesAdapter(requireActivity(), mediaRepository);
        // The history row needs the config holder and ads manager besides the repository, unlike
        // the three watchlist rows.
        historyAdapter = new EpisodeListHandler(requireActivity(), mediaRepository, configHolder, settingsManager);
        // show only knows the adapter as RecyclerView.Adapter<?>, so each call passes a lambda
        // that stores the typed list into the matching adapter.
        show(root, R.id.lists_movies, R.id.lists_movies_title, moviesAdapter, mediaRepository.mediaDao.getWatchlist(), items -> moviesAdapter.items = items);
        show(root, R.id.lists_series, R.id.lists_series_title, seriesAdapter, mediaRepository.seriesDao.getWatchlist(), items -> seriesAdapter.items = items);
        show(root, R.id.lists_animes, R.id.lists_animes_title, animesAdapter, mediaRepository.animesDao.getWatchlist(), items -> animesAdapter.items = items);
        show(root, R.id.lists_history, R.id.lists_history_title, historyAdapter, mediaRepository.historyDao.getHistory(), items -> {
            // The latest watched first, as on the home page's history row.
            Collections.reverse(items);
            historyAdapter.items = items;
        });
    }

    /**
     * T ties the LiveData's element type to the Consumer, so each row's list can only reach an
     * adapter that takes that type.
     */
    private <T> void show(View root, int listId, int titleId, RecyclerView.Adapter<?> adapter, LiveData<List<T>> data, Consumer<List<T>> setItems) {
        RecyclerView list = root.findViewById(listId);
        // Each row scrolls sideways and is laid out from the start edge, not reversed.
        list.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // The observer belongs to the view lifecycle, so it stops with the view and a new view
        // gets the current value again.
        data.observe(getViewLifecycleOwner(), items -> {
            setItems.accept(items);
            adapter.notifyDataSetChanged();
            int visibility = items.isEmpty() ? View.GONE : View.VISIBLE;
            list.setVisibility(visibility);
            root.findViewById(titleId).setVisibility(visibility);
            // The sum reads all four adapters, so every adapter must exist before any observer
            // fires; this holds because all four are assigned before the first show call. A row
            // that has not emitted yet counts as 0. For example, movies 0, series 2, animes 0 and
            // history 0 give 2, which hides lists_empty.
            int count = moviesAdapter.getItemCount() + seriesAdapter.getItemCount() + animesAdapter.getItemCount() + historyAdapter.getItemCount();
            root.findViewById(R.id.lists_empty).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        });
    }
}
