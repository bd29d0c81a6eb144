/*
 * RecyclerView adapter listing sources by server name, each row opening MediaActionClickListener2
 * with that source's data. updateSources swaps the list, refreshes the rows and stores the player
 * and context that row callbacks read, such as AssetUnzipper through this$0.context.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.MediaActionClickListener2;

import java.util.List;

import databinding.ItemEpisodeBinding;
import model.MediaModel;
import subtitles.SubtitleTrack2;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {
    public List<SubtitleTrack2> sources;
    public MediaModel mediaModel;
    public Context context;
    public contract.PlayerHost player;
    public String serverName;

    public void updateSources(List<SubtitleTrack2> sources, contract.PlayerHost player,
                              Context context) {
        // The caller's list is stored by reference, so later changes to it show up on the next
        // refresh.
        this.sources = sources;
        notifyDataSetChanged();
        this.player = player;
        this.context = context;
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new SourceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceAdapter.SourceViewHolder holder, int position) {
        // position indexes sources directly, which getItemCount keeps in range while the list is
        // unchanged.
        SubtitleTrack2 sourceData = sources.get(position);
        String source = sourceData.getSource();
        String serverName = sourceData.getServerName();
        String serverId = sourceData.getServerId();
        holder.binding.title.setText(sourceData.getServerName());
        // The listener gets the holder, the whole track and the id, name and source string read
        // above.
        holder.binding.title.setOnClickListener(
            new MediaActionClickListener2(holder, sourceData, serverId, serverName, source));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so nothing binds before updateSources runs.
        return sources != null ? sources.size() : 0;
    }

    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public final ItemEpisodeBinding binding;
        public static final int VIEW_TYPE = 0;
        // Gives callbacks outside this file access to the owning adapter
        public final SourceAdapter this$0 = SourceAdapter.this;

        public SourceViewHolder(@NonNull ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
