/*
 * Fills list rows from Media items with the same MediaItemBinding layout as the grid adapter, but
 * wires MediaClickListener2 and MediaLongClickListener4 as the handlers. Each bind sets the title,
 * the badges, the rating, status, poster and genre text. Named items use handler variant 0 and
 * show the name; items without a name use variant 1 and show the title. Callers set the public
 * items and context fields, and a null list means zero rows.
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

public class MediaListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Media> items;

    public class MediaListViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public final MediaListAdapter adapter = MediaListAdapter.this;

        public MediaListViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        List<Media> list = this.items;
        // A null list counts as empty, so the list renders no rows before items are set.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        MediaListViewHolder mediaListViewHolder = (MediaListViewHolder) viewHolder;
        Media media = this.items.get(i10);
        mediaListViewHolder.binding.newEpisodeBadge.setVisibility(8);
        if (media.getName() != null) {
            if (media.getNewEpisodes() == 1) {
                // The badge is hidden above for every item and only made visible here, so a
                // recycled holder does not keep a badge from an earlier item.
                mediaListViewHolder.binding.newEpisodeBadge.setVisibility(0);
            }
            mediaListViewHolder.binding.titleText.setText(media.getName());
            // The third argument 0 selects each listener's named-item behaviour; the else branch
            // passes 1 for items without a name.
            mediaListViewHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener4(mediaListViewHolder, media, 0));
            mediaListViewHolder.binding.itemLayout.setOnClickListener(new MediaClickListener2(mediaListViewHolder, media, 0));
        } else {
            mediaListViewHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener4(mediaListViewHolder, media, 1));
            mediaListViewHolder.binding.itemLayout.setOnClickListener(new MediaClickListener2(mediaListViewHolder, media, 1));
            mediaListViewHolder.binding.titleText.setText(media.getTitle());
        }
        // Premium visibility is set on both paths because holders are reused across items.
        if (media.getPremium() == 1) {
            mediaListViewHolder.binding.premiumBadge.setVisibility(0);
        } else {
            mediaListViewHolder.binding.premiumBadge.setVisibility(8);
        }
        RatingBinder.applyRating(media, 2.0f, mediaListViewHolder.binding.ratingBar);
        StatusBinder.bind(media, mediaListViewHolder.binding.statusText);
        DrawableUtil.loadImage(this.context, mediaListViewHolder.binding.posterImage, media.getPosterPath());
        // Each genre replaces the previous text, leaving the last genre's name; with no genres the
        // field is not touched.
        Iterator<Genre> it = media.getGenres().iterator();
        while (it.hasNext()) {
            mediaListViewHolder.binding.genreText.setText(it.next().getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The row is inflated without attaching, since RecyclerView attaches it to the parent
        // itself.
        return new MediaListViewHolder(MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
