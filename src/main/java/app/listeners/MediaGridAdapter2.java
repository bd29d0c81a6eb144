/*
 * Binds a list of Media entries to grid rows through view binding. onCreateViewHolder inflates
 * MediaItemBinding into a MediaViewHolder, and onBindViewHolder sets the premium badge, title,
 * click listener, rating, status, poster and genre text. context and items are public fields set
 * by the caller, and a null items list yields zero rows.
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
import app.ads.click.GoProClickListener;
import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import util.DrawableUtil;

public class MediaGridAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List<Media> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MediaItemBinding mediaItemBinding = MediaItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MediaViewHolder(mediaItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        MediaViewHolder holder = (MediaViewHolder)view;
        Media media = this.items.get(position);
        // Premium 1 shows the badge; any other value hides it, which also clears a badge left over
        // on a recycled row.
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        holder.binding.titleText.setText(media.getTitle());
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        // A GoProClickListener built from this holder and item replaces any listener from the
        // row's previous binding.
        holder.binding.itemLayout.setOnClickListener(new GoProClickListener(holder, media));
        RatingBinder.applyRating(media, 2.0f, holder.binding.ratingBar);
        StatusBinder.bind(media, holder.binding.statusText);
        // context must be set before binding, because the image load takes it.
        DrawableUtil.loadImage(this.context, holder.binding.posterImage, media.getPosterPath());

        // Each genre overwrites the text, so the last genre's name remains; with an empty list the
        // text keeps whatever the row showed before.
        for (Genre genre : media.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }

    }

    @Override
    public int getItemCount() {
        int n2;
        if (this.items != null) {
            n2 = this.items.size();
        } else {
            n2 = 0;
        }
        return n2;
    }

    public class MediaViewHolder
    extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public static final int viewType = 0;

        public MediaViewHolder(MediaItemBinding mediaItemBinding) {
            super(mediaItemBinding.getRoot());
            this.binding = mediaItemBinding;
        }
    }

}
