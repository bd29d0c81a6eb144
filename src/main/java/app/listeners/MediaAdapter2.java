/*
 * RecyclerView adapter for a list of Media. It inflates one MediaItemBinding per holder and, on
 * bind, fills in the title, premium badge, rating, status, poster and genre. Rows whose name is
 * null show the title instead and get listeners with type 1 instead of 0, so the long-click toast
 * reads the same field that is shown. Both items and context are public and assigned from outside,
 * and getItemCount treats a null list as empty.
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

import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import databinding.MediaItemBinding;
import util.DrawableUtil;

public class MediaAdapter2 extends RecyclerView.Adapter {

    public List<Media> items;
    public Context context;

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder
        public final MediaAdapter2 outer = MediaAdapter2.this;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         // RecyclerView attaches the row view itself, so the layout is inflated against parent
         // only to get its layout params, not attached to it.
         MediaItemBinding binding = MediaItemBinding.inflate(inflater, parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         MediaViewHolder h = (MediaViewHolder) holder;

         // Reads the list through outer, which points to this same adapter instance.
         Media media = h.outer.items.get(position);

        if (media.getName() != null) {
            h.binding.titleText.setText(media.getName());
            h.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener2(h, media, 0));
            h.binding.itemLayout.setOnClickListener(new DetailsNavigationClickListener(h, media, 0));
        }else {
            h.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener2(h, media, 1));
            h.binding.itemLayout.setOnClickListener(new DetailsNavigationClickListener(h, media, 1));
            h.binding.titleText.setText(media.getTitle());
        }

        if (media.getPremium() == 1){
            h.binding.premiumBadge.setVisibility(View.VISIBLE);

        } else {
            h.binding.premiumBadge.setVisibility(View.GONE);

        }

        RatingBinder.applyRating(media, 2.0f, h.binding.ratingBar);
        StatusBinder.bind( media, h.binding.statusText);

        DrawableUtil.loadImage(h.outer.context, h.binding.posterImage, media.getPosterPath());


        List<Genre> genreList = media.getGenres();

        // Each pass overwrites genreText, so only the last genre's name stays visible; with no
        // genres the view keeps whatever text it already had.
        for (Genre genre : genreList) {
            h.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
