/*
 * Overrides only holder creation: every row is inflated from item_network into a
 * NetworkListHolder, and binding is left to NetworksAdapter.
 */
package browse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritania.R;

import networks.NetworksAdapter;

/**
 * The networks of the browse page: the home row's network cards, whose tap is the first commit's
 * ClickDispatcher action 22 (the network's titles in a dialog, as the home row's action 11).
 */
public class NetworksListAdapter extends NetworksAdapter {

    @Override
    public NetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's size params apply.
        return new NetworkListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false));
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class NetworkListHolder extends NetworkHolder {
        public NetworkListHolder(View view) {
            super(view);
        }
    }
}
