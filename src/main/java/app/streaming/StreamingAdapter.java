/*
 * Binds a list of Media as stream cards in a RecyclerView. Each row shows the name, a comma-joined
 * list of genre names and the poster, and gets an ActionClickListener built from its holder and
 * its media. The context is taken from the parent when a holder is created and is then used by
 * bind to load images. Holders keep a reference back to the adapter.
 */
package app.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemStreamBinding;
import ui.search.ActionClickListener;
import util.DrawableUtil;

/**
 * The home page's row of live streams, as stream cards: poster, name and genres. The home page
 * hands it the streams (items); a card's tap (ui.search.ActionClickListener kind 2, which
 * GetCodeClickListener's kind 10 repeats) opens the stream's details.
 */
public class StreamingAdapter extends RecyclerView.Adapter<StreamingAdapter.ViewHolder> {
    /**
     * Public; a null list counts as no rows.
     */
    public List<Media> items = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the image load in onBindViewHolder; RecyclerView always creates a holder before
        // it binds one.
        context = parent.getContext();
        return new ViewHolder(this, ItemStreamBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Media item = items.get(position);
        holder.binding.title.setText(item.getName());
        StringBuilder genres = new StringBuilder();
        // Null genres leave the genre text empty rather than throwing.
        if (item.getGenres() != null) {
            for (Genre genre : item.getGenres()) {
                // A separator goes before every name except the first, so genres Action and Drama
                // give "Action, Drama".
                genres.append(genres.length() > 0 ? ", " : "").append(genre.getName());
            }
        }
        holder.binding.genre.setText(genres);
        DrawableUtil.loadImage(context, holder.binding.poster, item.getPosterPath());
        holder.itemView.setOnClickListener(new ActionClickListener(holder, item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StreamingAdapter adapter;
        public final ItemStreamBinding binding;

        public ViewHolder(StreamingAdapter adapter, ItemStreamBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
