/*
 * Binds each network's name into a card and gives the card a ClickDispatcher for that network.
 * items, context, mediaRepository and genreAdapter are public fields set from outside the class.
 * pagedListConfig pages a network's titles 12 at a time without placeholders, fetching the next
 * page within 12 items of the end. Its Integer.MAX_VALUE cap never drops loaded pages and meets
 * the paging rule that maxSize be at least pageSize plus twice the prefetch distance (12 + 24 =
 * 36).
 */
package networks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.networks.Network;

import java.util.List;

import app.ui.clicks.ClickDispatcher;
import repository.MediaHelperData;

/**
 * The home page's row of networks: one card per network with its name. The first commit's
 * ClickDispatcher (action 11) opens a tapped network's titles; it sets the chosen network's id,
 * which its titles' paged list follows.
 */
public class NetworksAdapter extends RecyclerView.Adapter<NetworksAdapter.NetworkHolder> {
    public List<Network> items;
    public Context context;
    public MediaHelperData mediaRepository;
    /**
     * Starts with no value, so observers get nothing until an id is set; setValue must be called
     * on the main thread and postValue from other threads.
     */
    public final MutableLiveData<String> selectedNetworkId = new MutableLiveData<>();
    /** The titles of the network last tapped, in its dialog's grid (the first commit's GenreAdapter). */
    public PagedListAdapter genreAdapter;
    /** The paging of a network's titles (PagingFunction pages them from the network's id). */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
            .setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

    @Override
    public int getItemCount() {
        // Null items give zero cards, so the row can be attached before its list arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public NetworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NetworkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network, parent, false));
    }

    @Override
    public void onBindViewHolder(NetworkHolder holder, int position) {
        holder.name.setText(items.get(position).getName());
        // A new listener on every bind ties a recycled card to the network now at its position;
        // keeping the old one would open the network the card showed before.
        holder.itemView.setOnClickListener(new ClickDispatcher(holder, items.get(position)));
    }

    public class NetworkHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only this holder, such as the ClickDispatcher it is passed to,
         * reach this adapter and its fields.
         */
        public final NetworksAdapter outer = NetworksAdapter.this;
        public final TextView name;

        public NetworkHolder(View view) {
            super(view);
            name = view.findViewById(R.id.network_name);
        }
    }
}
