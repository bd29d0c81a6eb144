/*
 * Fills one home screen RecyclerView with each non-null PagedList a LiveData delivers. It sets a
 * three-column grid, adds spacing, submits the list to the given CastersAdapter and attaches that
 * adapter. A null value leaves the view untouched.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;
import androidx.paging.PagedList;
import app.ui.clicks.CastersAdapter;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;

public final class GridListObserver implements Observer {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;
    public final CastersAdapter adapter;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = fragment;
        RecyclerView recyclerView = this.recyclerView;
        PagedListAdapter listAdapter = adapter;
        PagedList listData = (PagedList) obj;
        if (listData != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireActivity(), 3));
            // Span count 3 matches the grid's columns, and the spacing is 0 dp.
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
            // submitList runs before setAdapter, so the adapter already holds the list when it is
            // attached.
            listAdapter.submitList(listData);
            recyclerView.setAdapter(listAdapter);
        }
    }

    public GridListObserver(HomeFragment homeFragment, RecyclerView recyclerView, CastersAdapter castersAdapter) {
        this.fragment = homeFragment;
        this.recyclerView = recyclerView;
        this.adapter = castersAdapter;
    }
}
