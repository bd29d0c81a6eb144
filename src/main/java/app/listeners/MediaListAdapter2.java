/*
 * RecyclerView adapter that binds a list of Media to MediaItemBinding rows. Items are split by
 * whether they have a name. Named items show the name and get listeners in mode 0; the rest show
 * the title and get mode 1, which opens a different details screen and toasts the title on long
 * press. Callers fill medias and context directly, and a null list gives zero rows.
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

public class MediaListAdapter2 extends RecyclerView.Adapter {
    public List<Media> medias;
    public Context context;

    @Override
    public int getItemCount() {
        return medias != null ? medias.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MediaViewHolder instances.
        MediaViewHolder movieHolder = (MediaViewHolder) holder;

        //set here value to views from the movie object
        Media media = movieHolder.owner.medias.get(position);

        // mode 0 opens the serie details, mode 1 the movie details
        if (media.getName() != null){

            movieHolder.binding.titleText.setText(media.getName());
            movieHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener3(movieHolder, media, 0));

            movieHolder.binding.itemLayout.setOnClickListener(new MediaClickListener(movieHolder, media, 0));

            // The premium flag is only checked for named items.
            if (media.getPremium() == 1){
                movieHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
            }
        }else {


            movieHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener3(movieHolder, media, 1));
            movieHolder.binding.itemLayout.setOnClickListener(new MediaClickListener(movieHolder, media, 1));
            movieHolder.binding.titleText.setText(media.getTitle());
        }
        // A label flag of 1 shows the badge; any other value hides it, so a reused row is reset.
        if (media.getLabelFlag() == 1) {
            movieHolder.binding.labelBadge.setVisibility(View.VISIBLE);
        } else {
            movieHolder.binding.labelBadge.setVisibility(View.GONE);
        }
        // Rating and status are handed to helpers with the media, and the poster loads with the
        // owner's context.
        RatingBinder.applyRating(media, 2.f, movieHolder.binding.ratingBar);
        StatusBinder.bind(media, movieHolder.binding.statusText);
        DrawableUtil.loadImage(movieHolder.owner.context, movieHolder.binding.posterImage, media.getPosterPath());

        // Each genre overwrites genreText, so a media with genres [Comedy, Horror] shows "Horror",
        // and an empty list keeps the reused row's old text.
        for (Genre genre : media.getGenres()) {
            movieHolder.binding.genreText.setText(genre.getName());
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        // enclosing adapter, read by the item listeners
        final MediaListAdapter2 owner = MediaListAdapter2.this;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
