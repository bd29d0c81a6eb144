/*
 * Binds the movies of My List to cards in the same way as the series and animes adapters, but
 * gives them no tap action. Only a long press, sent to ClickDispatcher with the holder and the
 * Media item, does anything. LibraryFragment replaces items from its LiveData and sets
 * clickHandler to redraw this adapter. That is how a removal made through a holder reaches the
 * screen.
 */
package app.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import app.ui.clicks.ClickDispatcher;
import databinding.MediaItemBinding;
import repository.MediaHelperData;
import util.DrawableUtil;
import ui.media.ClickHandler;

/**
 * The movies of My List (the local watchlist), as poster cards; a long press asks before one leaves
 * the list.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MovieViewHolder> {
    /**
     * Replaced as a whole by LibraryFragment. It starts empty, so the row reports 0 items before
     * the first data arrives.
     */
    public List<Media> items = new ArrayList<>();
    public final Context context;
    /**
     * Handed in by LibraryFragment. A holder reaches it as outer.repository.
     */
    public final MediaHelperData repository;

    public MoviesAdapter(Context context, MediaHelperData repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Media item = items.get(position);
        holder.binding.titleText.setText(item.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, item.getPosterPath());
        // Only a long-press listener is set, and each bind replaces it so that a recycled card
        // acts on the title it now shows.
        holder.itemView.setOnLongClickListener(v -> {
            new ClickDispatcher(holder, item).onClick(v);
            // Returning true consumes the long press.
            return true;
        });
    }

    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder class is static and has no implicit outer reference, so the adapter is passed
         * in; the removal observers read outer.context through it.
         */
        public final MoviesAdapter outer;
        public final MediaItemBinding binding;

        public MovieViewHolder(MoviesAdapter outer, MediaItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }

    /** The screen that shows the list: once a title has left it, it takes its list up again (TaggedRunnable). */
    public ClickHandler clickHandler;
}
