/*
 * Shows pinned Media in a RecyclerView and decides, per item type, how to title the row and which
 * kind number to give MediaLongClickListener and MediaOpenClickListener. Binding also sets a
 * new-episode badge for anime and series, the premium badge, a rating bar and a status view, and
 * loads the poster. items and context are public fields set by the caller. A null list shows
 * nothing, and context must be set before binding.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

import app.databinding.ItemPinnedBinding;
import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import util.DrawableUtil;

public class PinnedMediaAdapter extends RecyclerView.Adapter {

    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPinnedBinding binding = ItemPinnedBinding.inflate(layoutInflater, parent, false);
        return new PinnedMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PinnedMediaViewHolder pinnedMediaViewHolder = (PinnedMediaViewHolder) holder;

        Media media = pinnedMediaViewHolder.adapter.items.get(position);

        // The badge is reset first because holders are recycled; without this, a badge from an
        // earlier row would remain.
        pinnedMediaViewHolder.binding.newEpisodeBadge.setVisibility(View.GONE);
        // getType() must not be null here, or equals throws. "anime" maps to kind 0, "serie" to 1
        // and anything else to 2. For example, a "movie" row gets kind 2, shows getTitle() and
        // opens MovieDetailsActivity.
        if (media.getType().equals("anime")) {
            pinnedMediaViewHolder.binding.title.setText(media.getName());
            // The badge is hidden above and made visible here only for items with new episodes.
            if (media.getNewEpisodes() == 1) {
                pinnedMediaViewHolder.binding.newEpisodeBadge.setVisibility(View.VISIBLE);
            }
            pinnedMediaViewHolder.binding.itemLayout.setOnLongClickListener(
                    new MediaLongClickListener(pinnedMediaViewHolder, media, 0));
            pinnedMediaViewHolder.binding.itemLayout.setOnClickListener(
                    new MediaOpenClickListener(pinnedMediaViewHolder, media, 0));
        } else if (media.getType().equals("serie")) {
            pinnedMediaViewHolder.binding.title.setText(media.getName());
            if (media.getNewEpisodes() == 1) {
                pinnedMediaViewHolder.binding.newEpisodeBadge.setVisibility(View.VISIBLE);
            }
            pinnedMediaViewHolder.binding.itemLayout.setOnLongClickListener(
                    new MediaLongClickListener(pinnedMediaViewHolder, media, 1));
            pinnedMediaViewHolder.binding.itemLayout.setOnClickListener(
                    new MediaOpenClickListener(pinnedMediaViewHolder, media, 1));
        } else {
            pinnedMediaViewHolder.binding.itemLayout.setOnLongClickListener(
                    new MediaLongClickListener(pinnedMediaViewHolder, media, 2));
            pinnedMediaViewHolder.binding.itemLayout.setOnClickListener(
                    new MediaOpenClickListener(pinnedMediaViewHolder, media, 2));
            // Only this branch uses getTitle(); anime and series rows use getName().
            pinnedMediaViewHolder.binding.title.setText(media.getTitle());
        }

        // The badge is set in both directions for the same recycling reason as the episode badge.
        if (media.getPremium() == 1) {
            pinnedMediaViewHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            pinnedMediaViewHolder.binding.premiumBadge.setVisibility(View.GONE);
        }

        // RatingBinder and StatusBinder fill the rating bar and status view from the same media.
        RatingBinder.applyRating(media, 2.0f, pinnedMediaViewHolder.binding.ratingBar);
        StatusBinder.bind(media, pinnedMediaViewHolder.binding.statusView);

        DrawableUtil.loadImage(pinnedMediaViewHolder.adapter.context,
        pinnedMediaViewHolder.binding.image, media.getPosterPath());
    }

    /**
     * This is an inner class, so each holder keeps its adapter, which the click listeners use to
     * reach the context.
     */
    public class PinnedMediaViewHolder extends RecyclerView.ViewHolder {

        public final PinnedMediaAdapter adapter;
        public final ItemPinnedBinding binding;

        public PinnedMediaViewHolder(ItemPinnedBinding binding) {
            super(binding.getRoot());
            this.adapter = PinnedMediaAdapter.this;
            this.binding = binding;
        }
    }
}
