/*
 * Applies each non-null PagedList from a LiveData to one home screen RecyclerView, picking the
 * layout and adapter by the variant code fixed at construction. Variants 0 and 3 use a vertical
 * linear list with fixed size, fed through the fragment's linearAdapter and
 * secondaryLinearAdapter. Variants 1, 2, 4 and any other value use a three-column grid fed through
 * the shared gridAdapter. A null list is ignored and leaves the view as it was.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;

public final class ListUpdateObserver
    implements Observer {

    /**
     * Chooses the branch in onChanged; any code outside 0 to 4 takes the grid default.
     */
    public final int variant;
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (variant)
        {
            case 0: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                // The cast expects PagedList values, and a null value reaches the return below
                // without touching the view.
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getActivity()));
                    // Span count 1 matches the single column, and the spacing is 0 dp.
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    // Tells RecyclerView that adapter changes don't alter its own size, so it
                    // skips re-measuring itself for them; only the linear variants set this.
                    recyclerView.setHasFixedSize(true);
                    homeFragment.linearAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.linearAdapter);
                    break;
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    // gridAdapter is shared by variants 1, 2, 4 and the default, so a list
                    // submitted here replaces the content of every RecyclerView bound to that
                    // adapter.
                    homeFragment.gridAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.gridAdapter);
                    break;
                }
                return;
            }
            case 2: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    homeFragment.gridAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.gridAdapter);
                    break;
                }
                return;
            }
            // Same setup as variant 0 but with the fragment's second linear adapter, so its list
            // is kept apart from variant 0's.
            case 3: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.getActivity()));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    recyclerView.setHasFixedSize(true);
                    homeFragment.secondaryLinearAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.secondaryLinearAdapter);
                    break;
                }
                return;
            }
            case 4: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    homeFragment.gridAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.gridAdapter);
                    break;
                }
                return;
            }
            // Same as variants 1, 2 and 4.
            default: {
                HomeFragment homeFragment = fragment;
                RecyclerView recyclerView = this.recyclerView;
                PagedList listData = (PagedList) obj;
                if (listData != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(homeFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(homeFragment.requireActivity(), 0), true));
                    homeFragment.gridAdapter.submitList(listData);
                    recyclerView.setAdapter(homeFragment.gridAdapter);
                    break;
                }
                return;
            }
        }
    }

    /**
     * The variant is the last argument, though it is the first field stored.
     */
    public ListUpdateObserver(HomeFragment homeFragment, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.fragment = homeFragment;
        this.recyclerView = recyclerView;
    }
}
