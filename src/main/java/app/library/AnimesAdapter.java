/*
 * Feeds a horizontal RecyclerView with Animes cards, and LibraryFragment replaces the list from
 * its LiveData before calling notifyDataSetChanged. Each bind sets the card's title and poster
 * through DrawableUtil. The same bind routes a tap to GoProClickListener and a long press to
 * ClickDispatcher, both built from the holder and the item. The holder carries outer, a link back
 * to this adapter and its context and repository.
 */
package app.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Animes;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.GoProClickListener;
import app.ui.clicks.ClickDispatcher;
import databinding.MediaItemBinding;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * The animes of My List (the local watchlist), as poster cards.
 */
public class AnimesAdapter extends RecyclerView.Adapter<AnimesAdapter.AnimeViewHolder> {
    /**
     * Replaced as a whole by LibraryFragment. Because it starts as an empty list, getItemCount is
     * 0 and the row stays hidden until the first data arrives.
     */
    public List<Animes> items = new ArrayList<>();
    public final Context context;
    public final MediaHelperData repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AnimesAdapter(Context context, MediaHelperData repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AnimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without being attached to it, because
        // RecyclerView attaches item views itself.
        return new AnimeViewHolder(this, MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AnimeViewHolder holder, int position) {
        // position always lies inside items, since RecyclerView takes its range from getItemCount
        // over the same list.
        Animes item = items.get(position);
        holder.binding.titleText.setText(item.getTitle());
        DrawableUtil.loadImage(context, holder.binding.posterImage, item.getPosterPath());
        // Listeners are set again on every bind, because a recycled holder may now show another
        // title. The new listener replaces the one from the previous bind.
        holder.itemView.setOnClickListener(new GoProClickListener(holder, item));
        // A long press asks before the title leaves My List.
        holder.itemView.setOnLongClickListener(v -> {
            new ClickDispatcher(holder, item).onClick(v);
            // Returning true consumes the long press, so the tap listener does not fire after it.
            return true;
        });
    }

    public static class AnimeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder class is static and has no implicit outer reference, so the adapter is passed
         * in explicitly.
         */
        public final AnimesAdapter outer;
        public final MediaItemBinding binding;

        public AnimeViewHolder(AnimesAdapter outer, MediaItemBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
