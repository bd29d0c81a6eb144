/*
 * Shows one poster per movie; the item list and the context are both public and set by the
 * creator, and the context is what image loading and the observer that opens the movie use.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import config.PlayerSettings;
import databinding.ItemMediaBinding;
import repository.MediaHelperData;
import util.DrawableUtil;

/**
 * A list of movies, one poster each. A tapped movie is the first commit's ClickDispatcher
 * (action 17): its details load with the account's access token and its screen opens
 * (MovieListObserver). The creator sets the items and the context.
 */
public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieListHolder> {
    public final MediaHelperData mediaRepository;
    public final PlayerSettings tokenManager;
    public Context context;
    public List<Media> items;

    public MovieListAdapter(MediaHelperData mediaRepository, PlayerSettings tokenManager) {
        this.mediaRepository = mediaRepository;
        this.tokenManager = tokenManager;
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public MovieListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates the same media item layout without attaching it to the parent, as
        // RecyclerView requires.
        return new MovieListHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieListHolder holder, int position) {
        // Binding sets only the poster; context must be set before the first bind.
        DrawableUtil.loadImage(context, holder.binding.poster, items.get(position).getPosterPath());
    }

    public class MovieListHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the observer, which holds only the holder, the adapter's context for starting the
         * movie screen.
         */
        public final MovieListAdapter outer = MovieListAdapter.this;
        public final ItemMediaBinding binding;

        public MovieListHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
