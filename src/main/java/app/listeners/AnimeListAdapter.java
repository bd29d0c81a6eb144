/*
 * RecyclerView adapter that shows a list of Media as cards built from MediaItemBinding.
 * onCreateViewHolder inflates a binding into an AnimeViewHolder, and onBindViewHolder fills it
 * from medias and attaches the long-click and GoPro click listeners. Those listeners reach this
 * adapter's context through the holder's owner field. Callers set medias and context directly, and
 * a null list gives zero items.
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

import app.ads.click.GoProClickListener;
import app.ads.click.RatingBinder;
import app.ads.click.StatusBinder;
import databinding.MediaItemBinding;
import util.DrawableUtil;

public class AnimeListAdapter extends RecyclerView.Adapter {
    public List<Media> medias;
    public Context context;

    @Override
    public int getItemCount() {
        return medias != null ? medias.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AnimeViewHolder instances.
        AnimeViewHolder movieHolder = (AnimeViewHolder) holder;

        //set here value to views from the movie object
        Media media = movieHolder.owner.medias.get(position);
        if (media.getPremium() == 1){
            movieHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        }
        // A label flag of 1 shows the badge; any other value hides it, so a reused row is reset.
        if (media.getLabelFlag() == 1) {
            movieHolder.binding.labelBadge.setVisibility(View.VISIBLE);
        } else {
            movieHolder.binding.labelBadge.setVisibility(View.GONE);
        }
        movieHolder.binding.titleText.setText(media.getName());
        // Both listeners get the holder and this row's media, so a later click acts on the item
        // bound now, not on a position.
        movieHolder.binding.itemLayout.setOnLongClickListener(new AnimeLongClickListener(movieHolder, media));
        movieHolder.binding.itemLayout.setOnClickListener(new GoProClickListener(movieHolder, media));
        if (media.getLabelFlag() == 1){
            movieHolder.binding.labelBadge.setVisibility(View.VISIBLE);
        }else {
            movieHolder.binding.labelBadge.setVisibility(View.GONE);
        }

        RatingBinder.applyRating(media, 2.f, movieHolder.binding.ratingBar);
        StatusBinder.bind(media, movieHolder.binding.statusText);
        DrawableUtil.loadImage(movieHolder.owner.context, movieHolder.binding.posterImage, media.getPosterPath());
        
        // Each genre overwrites the same text view, so only the last name stays: genres [Action,
        // Drama] show "Drama", and an empty list keeps the reused row's old text.
        for (Genre genre : media.getGenres()) {
           movieHolder.binding.genreText.setText(genre.getName());
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnimeViewHolder(binding);
    }



    public class AnimeViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public static final int DEFAULT_TYPE = 0;

        // enclosing adapter, read by the item listeners
        final AnimeListAdapter owner = AnimeListAdapter.this;

        public AnimeViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
