/*
 * Lists episodes in a RecyclerView, one row per entry of items, each with a numbered title, a
 * status badge and a click listener on the title. Its public fields are shared state for the row
 * callbacks, which read the context and write the playback model.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemEpisodeBinding;
import episodes.EpisodeData;
import managers.AdsManager;
import model.MediaModel;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ItemViewHolder> {

    public AdsManager downloadManager;

    public List<EpisodeData> items;
    public MediaModel linkBuilder;
    public contract.PlayerHost host;


    public Context context;






    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemEpisodeBinding itemBind = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ItemViewHolder(itemBind);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ITEM = 0;

        // Outer adapter, reached by the click and quality callbacks
        public final MediaListAdapter adapter = MediaListAdapter.this;

        public final ItemEpisodeBinding binding;

        public ItemViewHolder(@NonNull ItemEpisodeBinding b) {
            super(b.getRoot());

            binding = b;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        EpisodeData item = holder.adapter.items.get(position);


        // Episode 3 named Pilot reads "3 - Pilot".
        holder.binding.title.setText(item.getEpisodeNumber() + " - " + item.getEpisodeName());


        // The badge shows only when status is exactly 1; any other value hides it, so a recycled
        // row drops a badge left from an earlier item.
        if (item.getStatus() ==1){
            holder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.statusBadge.setVisibility(View.GONE);
        }


        // Each bind replaces the title's listener, so a recycled row acts on its current item.
        holder.binding.title.setOnClickListener(new GetCodeClickListener(holder,item));
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before items is set.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }
}
