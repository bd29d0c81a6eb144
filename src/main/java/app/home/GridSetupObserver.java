/*
 * Binds each non-null PagedList emitted by a LiveData to the RecyclerView given at construction.
 * Index 3 shows the list in a vertical linear layout through the fragment's listPagingAdapter.
 * Every other index uses a three-column grid through gridPagingAdapter. Each non-null emission
 * installs a new layout manager, adds another spacing decoration, submits the list and attaches
 * the adapter; a null emission changes nothing.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;

import java.util.Objects;

/**
 * Uses the raw Observer type, so onChanged casts the emitted value to PagedList.
 */
public final class GridSetupObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * The target view is supplied by the caller, so one fragment can route several paged streams
     * into different RecyclerViews.
     */
    public final RecyclerView recyclerView;
    public final int caseIndex;

    /**
     * All indexes take the same path, so the constructor only stores the three values.
     */
    public GridSetupObserver(HomeFragment fragment, RecyclerView recyclerView, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            default:
                this.fragment = fragment;
                this.recyclerView = recyclerView;
                break;
        }
    }

    /**
     * The index chosen at construction decides between the linear layout (3) and the grid layout
     * (all others).
     */
    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: {
                HomeFragment f = fragment;
                RecyclerView r = recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(f);
                // Null emissions are ignored, leaving any earlier layout and adapter in place.
                if (bgList != null) {
                    // Three spans per row, so for example 10 items fill rows of 3, 3, 3 and 1.
                    r.setLayoutManager(new GridLayoutManager
                            (f.requireActivity(), 3));
                    // RecyclerView keeps every decoration it has been given, so each non-null
                    // emission adds one more 0 dp spacing decoration to the same view.
                    r.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(f.requireActivity(), 0), true));
                    // The list is submitted before the adapter is attached, so the adapter already
                    // holds the new page data when the view binds to it.
                    f.gridPagingAdapter.submitList(bgList);
                    r.setAdapter(f.gridPagingAdapter);
                }
                return;
            }
            case 1: {
                HomeFragment fg = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (fg.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    fg.gridPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.gridPagingAdapter);
                }
                return;
            }
            case 2: {
                HomeFragment fg = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (fg.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    fg.gridPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.gridPagingAdapter);
                }
                return;
            }
            case 3: {
                HomeFragment fg = fragment;
                final RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    // getActivity() is used here instead of requireActivity(), while the
                    // decoration on the next line still calls requireActivity().
                    recyclerView.setLayoutManager(new LinearLayoutManager(fg.getActivity()));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    // Declares that adapter changes do not resize the RecyclerView itself, which
                    // lets the layout skip a full remeasure on updates.
                    recyclerView.setHasFixedSize(true);
                    // The list path uses listPagingAdapter; the shared gridPagingAdapter is left
                    // untouched by this index.
                    fg.listPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.listPagingAdapter);
                }
                return;
            }
            case 4: {
                HomeFragment fg = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (fg.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    fg.gridPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.gridPagingAdapter);
                }
                return;
            }
            case 5: {
                HomeFragment fg = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (fg.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    fg.gridPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.gridPagingAdapter);
                }
                return;
            }
            // Any index outside 0 to 5 also gets the three-column grid with gridPagingAdapter.
            default: {
                HomeFragment fg = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList bgList = (PagedList) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(fg);
                if (bgList != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager
                            (fg.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                            DrawableUtil.dpToPx(fg.requireActivity(), 0), true));
                    fg.gridPagingAdapter.submitList(bgList);
                    recyclerView.setAdapter(fg.gridPagingAdapter);
                }
                return;
            }
        }
    }
}
