/*
 * Receives pages of titles for a network row and shows them in a grid. The first non-null page
 * sets up the recycler with a three-column grid, spacing and the outer adapter's genreAdapter, and
 * later pages only resubmit. It relies on the holder's outer adapter for both the context and
 * genreAdapter.
 */
package app.ads.click;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GridSpacingDecoration;
import networks.NetworksAdapter;
import util.DrawableUtil;

/**
 * A tapped network's titles (ClickDispatcher actions 11 and 22): each page of the network's paged
 * list goes to the network row's title grid, three columns, in its dialog.
 */
public final class MediaListObserver implements Observer {
    public final NetworksAdapter.NetworkHolder holder;
    public final RecyclerView recyclerView;

    public MediaListObserver(NetworksAdapter.NetworkHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object obj) {
        PagedList titles = (PagedList) obj;
        if (titles == null) {
            return;
        }
        // Setup runs only while a different adapter is attached. Without this check, every
        // emission would add another spacing decoration and a new layout manager.
        if (recyclerView.getAdapter() != holder.outer.genreAdapter) {
            recyclerView.setLayoutManager(new GridLayoutManager(holder.outer.context, 3));
            // Three columns, spacing of 0 dp converted to pixels, and edges included.
            recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(holder.outer.context, 0), true));
            recyclerView.setAdapter(holder.outer.genreAdapter);
        }
        // Each emission replaces the grid's list with the latest paged list.
        holder.outer.genreAdapter.submitList(titles);
    }
}
