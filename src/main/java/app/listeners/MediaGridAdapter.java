/*
 * Fills grid cells from a list of Media using MediaItemBinding. Each bind sets the title, the
 * new-episode and premium badges, the rating, status, poster and genre text, and attaches click
 * and long-click listeners. Items with a name use variant 0 of each listener and show the name;
 * items without one use variant 1 and show the title. context and items are public fields that
 * callers set, and a null items list yields zero cells.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;

import java.util.Iterator;
import java.util.List;

import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import databinding.MediaItemBinding;
import util.DrawableUtil;

public class MediaGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Media> items;

    public class MediaGridViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public final MediaGridAdapter adapter = MediaGridAdapter.this;

        public MediaGridViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the grid show nothing until items are assigned, instead
        // of failing.
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        MediaGridViewHolder mediaGridViewHolder = (MediaGridViewHolder) viewHolder;
        Media media = this.items.get(i10);
        mediaGridViewHolder.binding.newEpisodeBadge.setVisibility(8);
        if (media.getName() != null) {
            mediaGridViewHolder.binding.titleText.setText(media.getName());
            if (media.getNewEpisodes() == 1) {
                // The badge is hidden above for every item and shown here only for series with new
                // episodes.
                mediaGridViewHolder.binding.newEpisodeBadge.setVisibility(0);
            }
            mediaGridViewHolder.binding.titleText.setText(media.getName());
            // The last listener argument is the variant: 0 here for named items, and 1 in the else
            // branch for items shown by title.
            mediaGridViewHolder.binding.itemLayout.setOnLongClickListener(new MediaTitleLongClickListener2(mediaGridViewHolder, media, 0));
            mediaGridViewHolder.binding.itemLayout.setOnClickListener(new MediaOpenListener(mediaGridViewHolder, media, 0));
        } else {
            mediaGridViewHolder.binding.itemLayout.setOnLongClickListener(new MediaTitleLongClickListener2(mediaGridViewHolder, media, 1));
            mediaGridViewHolder.binding.itemLayout.setOnClickListener(new MediaOpenListener(mediaGridViewHolder, media, 1));
            mediaGridViewHolder.binding.titleText.setText(media.getTitle());
        }
        // Both outcomes set the premium badge, so a recycled holder never keeps the previous
        // item's badge state.
        if (media.getPremium() == 1) {
            mediaGridViewHolder.binding.premiumBadge.setVisibility(0);
        } else {
            mediaGridViewHolder.binding.premiumBadge.setVisibility(8);
        }
        RatingBinder.applyRating(media, 2.0f, mediaGridViewHolder.binding.ratingBar);
        StatusBinder.bind(media, mediaGridViewHolder.binding.statusText);
        DrawableUtil.loadImage(this.context, mediaGridViewHolder.binding.posterImage, media.getPosterPath());
        // Each genre overwrites genreText, so only the last genre's name remains; an empty genre
        // list leaves the text untouched.
        Iterator<Genre> it = media.getGenres().iterator();
        while (it.hasNext()) {
            mediaGridViewHolder.binding.genreText.setText(it.next().getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new MediaGridViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
