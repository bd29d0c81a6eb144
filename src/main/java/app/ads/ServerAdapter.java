package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemEpisodeBinding;
import model.MediaModel;
import videos.EpisodeData;
import managers.AdsManager;

import java.util.List;

/**
 * Lists an episode's servers by name. Tapping a name hands the holder and that server entry to
 * GetCodeClickListener.
 */
public class ServerAdapter
        extends RecyclerView.Adapter {

    public List<EpisodeData> items;
    public Context context;
    public contract.PlayerHost host;
    public AdsManager adsManager;
    /**
     * Set by AnimeListPresenter when a server plays without the quality dialog.
     */
    public MediaModel mediaModel;

    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // Reads through the holder's adapter, which is this adapter, so items must stay non-null
        // while rows are bound.
        EpisodeData episode = viewHolder.adapter.items.get(position);

        viewHolder.binding.title.setText(episode.getServer());
        viewHolder.binding.title.setOnClickListener(new GetCodeClickListener(viewHolder,episode));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemEpisodeBinding itemBinding = ItemEpisodeBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ServerViewHolder(itemBinding);
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {


        public final ItemEpisodeBinding binding;

        // Adapter that created this holder.
        final ServerAdapter adapter = ServerAdapter.this;

        public ServerViewHolder(ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


}
