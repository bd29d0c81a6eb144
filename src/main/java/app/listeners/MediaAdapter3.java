/*
 * Shows a ranked list of media as rows built from MediaItemBinding. For each row, onBindViewHolder
 * picks the title to show, writes the rank, sets the badge, rating and status, loads the poster,
 * and attaches click and long-click listeners. Those listeners get the holder, the model and a
 * type code that records which title was shown. The holder keeps a reference to its adapter, so
 * the listeners can reach the adapter's context.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import com.pritania.data.local.entity.Media;
import databinding.MediaItemBinding;
import util.DrawableUtil;

import java.util.List;

/**
 * Adapter for a ranked media list. context is used for poster loading. A null mediaList reports
 * zero items, so binding never runs without a list.
 */
public class MediaAdapter3 extends RecyclerView.Adapter {

    /**
     * Assigned from outside, since no constructor sets it. It must be set before rows bind,
     * because each poster load receives it.
     */
    public Context context;
    public List<Media> mediaList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MediaAltViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates MediaAltViewHolder.
        MediaAltViewHolder mediaHolder = (MediaAltViewHolder) holder;
        final Media model = mediaList.get(position);
        // A non-null original title selects that title and listener type 0; otherwise the plain
        // title and type 1 are used. The rank is one more than the position, so position 0 shows
        // "TOP 1" and position 9 shows "TOP 10".
        if (model.getOriginalTitle() != null) {
            mediaHolder.binding.titleText.setText(model.getOriginalTitle());
            mediaHolder.binding.rank.setText("TOP " + (position + 1));
            mediaHolder.binding.itemLayout.setOnLongClickListener(new MediaAltLongClickListener(mediaHolder, model, 0));
            mediaHolder.binding.itemLayout.setOnClickListener(new MediaAltClickListener(mediaHolder, model, 0));
        } else {
            mediaHolder.binding.titleText.setText(model.getTitle());
            mediaHolder.binding.rank.setText("TOP " + (position + 1));
            mediaHolder.binding.itemLayout.setOnLongClickListener(new MediaAltLongClickListener(mediaHolder, model, 1));
            mediaHolder.binding.itemLayout.setOnClickListener(new MediaAltClickListener(mediaHolder, model, 1));
        }

        // Both branches set visibility, because a recycled row would otherwise keep the badge
        // state of the row it showed before. Only media type 1 shows the badge.
        if (model.getMediaType() == 1) {
            mediaHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            mediaHolder.binding.badge.setVisibility(View.GONE);
        }

        // Every row passes the constant 2 as the rate, whatever the model holds. How it is shown
        // is left to RatingBinder.
        float rate;
        rate = 2f;
        RatingBinder.applyRating(model, rate, mediaHolder.binding.ratingBar);

        StatusBinder.bind(model, mediaHolder.binding.statusText);

        DrawableUtil.loadImage(context, mediaHolder.binding.posterImage, model.getPoster());


    }

    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    /**
     * Wraps one inflated row. The binding gives onBindViewHolder direct access to the row's views.
     */
    public class MediaAltViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        /** The row's adapter, from whose context the row's listeners open a title. */
        public final MediaAdapter3 owner;

        public MediaAltViewHolder(MediaItemBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
            this.owner = MediaAdapter3.this;

        }
    }
}
