/*
 * Shows a list of Media as grid cards in a RecyclerView: onCreateViewHolder inflates each card and
 * records the parent's context, which onBindViewHolder then uses to load the poster, and each
 * bound card gets a click listener built from its holder and that position's item.
 */
package app.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import app.ads.GetCodeClickListener;
import databinding.ItemStreamBinding;
import util.DrawableUtil;

/**
 * Live streams as a grid of stream cards: poster and name. A card's tap (GetCodeClickListener
 * kind 11) opens the stream's details in the grid's context.
 */
public class StreamingGridAdapter extends RecyclerView.Adapter<StreamingGridAdapter.ViewHolder> {
    public List<Media> items = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cards instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept here because onBindViewHolder has no parent to take the context from; a holder is
        // always created before it is bound, so the field is set by then.
        context = parent.getContext();
        return new ViewHolder(this, ItemStreamBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Media item = items.get(position);
        holder.binding.title.setText(item.getName());
        DrawableUtil.loadImage(context, holder.binding.poster, item.getPosterPath());
        holder.binding.container.setOnClickListener(new GetCodeClickListener(holder, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StreamingGridAdapter adapter;
        public final ItemStreamBinding binding;

        public ViewHolder(StreamingGridAdapter adapter, ItemStreamBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
