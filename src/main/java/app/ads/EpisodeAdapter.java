/*
 * RecyclerView adapter listing episodes by number and name; tapping a title hands its view holder
 * and episode to ClickDispatcher. Its public fields are assigned from outside, and
 * EpisodeViewHolder.adapter lets callbacks such as EasyPlexPlayerHandler reach its context and
 * selectedItem.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickDispatcher;

import java.util.List;

import managers.AdsManager;
import databinding.ItemEpisodeBinding;
import episodes.EpisodeData;
import model.MediaModel;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    /**
     * May be null before it is assigned; getItemCount then reports 0 rows, so onBindViewHolder
     * never indexes a null list.
     */
    public List<EpisodeData> episodes;
    public MediaModel selectedItem;
    public contract.PlayerHost player;
    public AdsManager config;
    public Context context;

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeData episode = episodes.get(position);
        // Shows, for example, episode number 3 named Pilot as 3 - Pilot.
        holder.binding.title.setText(
            episode.getEpisodeNumber() + " - " + episode.getEpisodeName());
        // A new dispatcher on every bind, so a recycled holder clicks through to the episode now
        // bound to it.
        holder.binding.title.setOnClickListener(new ClickDispatcher(holder, episode));
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    // ViewHolder for RecyclerView:
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final ItemEpisodeBinding binding;
        public static final int VIEW_TYPE = 0;
        // Gives callbacks outside this file access to the owning adapter
        public final EpisodeAdapter adapter = EpisodeAdapter.this;

        public EpisodeViewHolder(@NonNull ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
