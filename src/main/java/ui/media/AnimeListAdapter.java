/*
 * Binds each anime to a poster view and a fresh click handler; the adapter's context, set by its
 * creator, is used both for image loading and by the observer that opens the details screen
 * through the holder's outer.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import app.ui.clicks.ClickDispatcher;
import databinding.ItemMediaBinding;
import repository.AnimeRepository;
import util.DrawableUtil;

/**
 * A list of animes, one poster each (the home page's anime row, DetailObserver's case 13). A
 * tapped anime is the first commit's ClickDispatcher (action 16): its details load from the anime
 * repository and its screen opens (AnimeListObserver). The creator sets the items and the context.
 */
public class AnimeListAdapter extends RecyclerView.Adapter<AnimeListAdapter.AnimeListHolder> {
    public final AnimeRepository animeRepository;
    public Context context;
    public List<Media> items;

    public AnimeListAdapter(AnimeRepository animeRepository) {
        this.animeRepository = animeRepository;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public AnimeListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnimeListHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeListHolder holder, int position) {
        // context must be set before the first bind, because it is passed straight to the image
        // loader.
        DrawableUtil.loadImage(context, holder.binding.poster, items.get(position).getPosterPath());
        // A new listener is set on every bind, so a recycled row always opens the item now at its
        // position.
        holder.binding.getRoot().setOnClickListener(new ClickDispatcher(holder, items.get(position)));
    }

    public class AnimeListHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code given only the holder, such as the observer, reach the adapter's context.
         */
        public final AnimeListAdapter outer = AnimeListAdapter.this;
        public final ItemMediaBinding binding;

        public AnimeListHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
