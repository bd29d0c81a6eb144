/*
 * Shows each Media in items as a card with its title, two badges, rating, status, poster and genre
 * text, built from a MediaItemBinding. Taps on a card go to a ClickDispatcher built from the
 * holder and that Media. items and context are public fields assigned from outside the adapter.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;

import java.util.List;

import databinding.MediaItemBinding;
import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import app.ui.clicks.ClickDispatcher;
import util.DrawableUtil;

public class MediaAdapter extends RecyclerView.Adapter {

    /**
     * A null list counts as empty, so while it is null no card is bound.
     */
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        List<Media> a1 = this.items;
        return a1 != null ? a1.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        // i is always below getItemCount, so items is non-null whenever a bind happens.
        Media media = this.items.get(i);
        mediaViewHolder.binding.titleText.setText(media.getTitle());
        // The badge is set on every bind, so a recycled holder does not keep the state it was
        // last given.
        if (media.getNewFlag() == 1) {
            mediaViewHolder.binding.newEpisodeBadge.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.newEpisodeBadge.setVisibility(View.GONE);
        }
        if (media.getHighlighted() == 1) {
            mediaViewHolder.binding.labelBadge.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.labelBadge.setVisibility(View.GONE);
        }
        mediaViewHolder.binding.titleText.setText(media.getTitle());
        // A new listener is made on each bind, so a recycled holder's tap goes to the Media now
        // shown rather than the one bound before.
        mediaViewHolder.binding.itemLayout.setOnClickListener(new ClickDispatcher(mediaViewHolder, media));
        if (media.getHighlighted() == 1) {
            mediaViewHolder.binding.labelBadge.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.labelBadge.setVisibility(View.GONE);
        }
        RatingBinder.applyRating(media, 2.0f, mediaViewHolder.binding.ratingBar);
        StatusBinder.bind(media, mediaViewHolder.binding.statusText);
        DrawableUtil.loadImage(this.context, mediaViewHolder.binding.posterImage, media.getPosterPath());
        for (Genre genre : media.getGenres()) {
            mediaViewHolder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToParent false because RecyclerView adds the holder's view to the
        // parent itself.
        return new MediaViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Inner class, so outer always refers to the adapter that created the holder.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final MediaAdapter outer = MediaAdapter.this;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }
}
