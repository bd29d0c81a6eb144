/*
 * Builds a pager of browse tabs, one page per entry of types, with the tab strip kept in step by
 * TabLayoutMediator. onCreate fills types, onViewCreated gives the pager its adapter and attaches
 * the mediator, and each page, made once, becomes a three-column grid fed by a paged LiveData from
 * a view model kept per type. The order of types sets both the pages and their tabs.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pritania.R;
import com.pritania.ui.viewmodels.MoviesListViewModel;

import java.util.ArrayList;
import java.util.List;

import app.events.CallbackDispatcher;
import app.listeners.GenreAdapter;
import injection.AppInitializer;

/**
 * The browse tabs: movies, series, animes and streaming, each a grid of its titles from the backend,
 * page by page (media/{type}, through a MoviesListViewModel per tab), titled by CallbackDispatcher
 * (kind 20).
 */
public class MediaTabsFragment extends Fragment {
    public static int counter;

    public ViewModelProvider.Factory viewModelFactory;
    /** The backend's list type of each tab, in order. */
    public final List<String> types = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; viewModelFactory, read later in pagedList, is never set by
        // this class itself.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        addTypes();
    }

    /** The tabs' list types: movies, series, animes, streams. */
    protected void addTypes() {
        types.add("movies");
        types.add("series");
        types.add("animes");
        types.add("streams");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ViewPager2 pager = view.findViewById(R.id.view_pager);
        pager.setAdapter(new Pages());
        // attach comes after setAdapter because the mediator makes one tab per adapter item and
        // asks the strategy to title each one.
        new TabLayoutMediator(view.findViewById(R.id.tab_layout), pager, tabTitles()).attach();
    }

    /** The titles of the tabs. */
    protected TabLayoutMediator.TabConfigurationStrategy tabTitles() {
        return new CallbackDispatcher(this);
    }

    /**
     * Fills the page of a list type: the type's titles, three a row, in the first commit's paged
     * grid (GenreAdapter), whose tapped title opens its details screen (ClickDispatcher, action 5).
     */
    protected void showPage(RecyclerView page, String type) {
        GenreAdapter adapter = new GenreAdapter(requireActivity(), 0);
        page.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        page.setAdapter(adapter);
        // Tied to the view's lifecycle, so updates stop when the view is destroyed; each new
        // PagedList replaces the grid's list.
        pagedList(type).observe(getViewLifecycleOwner(), adapter::submitList);
    }

    /** The titles of a list type, page by page. */
    protected LiveData<PagedList> pagedList(String type) {
        // Keyed by type, so each tab has its own model, held by this fragment and outliving a
        // rebuild of its view.
        MoviesListViewModel model = new ViewModelProvider(this, viewModelFactory).get(type, MoviesListViewModel.class);
        model.type.setValue(type);
        return model.getPagedList();
    }

    /** One page a tab; each is filled once. */
    private class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per position keeps a page from being recycled into another tab, and
            // hands the position to onCreateViewHolder as its type.
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page is filled at creation, not on bind, which works only because of the
            // one-type-per-position rule.
            showPage(page, types.get(position));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
