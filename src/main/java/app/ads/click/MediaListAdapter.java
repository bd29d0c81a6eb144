/*
 * Binds a list of Media to RecyclerView rows. Each row shows the title, rating, status, poster and
 * a genre, shows a premium badge when the item is premium, and sets GoProClickListener on the row
 * layout. Holders reach the adapter's context and items through this$0.
 */
package app.ads.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;

import databinding.MediaItemBinding;
import util.DrawableUtil;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {

    public Context context;
    public List<Media> items;

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // Reads from the adapter's own list through the holder, so items must not be null once
        // rows exist.
        Media currentItem = holder.this$0.items.get(position);
        holder.binding.titleText.setText(currentItem.getTitle());
        // Only premium == 1 touches the badge; any other value leaves its visibility as the layout
        // or an earlier bind left it.
        if (currentItem.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        }
        holder.binding.itemLayout.setOnClickListener(new GoProClickListener(holder, currentItem));
        RatingBinder.applyRating(currentItem, 2.0f, holder.binding.ratingBar);
        StatusBinder.bind(currentItem, holder.binding.statusText);
        DrawableUtil.loadImage(holder.this$0.context, holder.binding.posterImage, currentItem.getPosterPath());
        // Each genre overwrites the same text, so the last genre stays; an empty list leaves the
        // text unchanged.
        for (Genre genre : currentItem.getGenres()) {
            holder.binding.genreText.setText(genre.getName());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;
        // The adapter the row belongs to, as its callers read it.
        public final MediaListAdapter this$0 = MediaListAdapter.this;

        public MediaViewHolder(MediaItemBinding binding1) {
            super(binding1.getRoot());
            binding = binding1;
        }
    }
}
