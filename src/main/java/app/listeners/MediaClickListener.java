/*
 * Click listener for MediaListAdapter2 rows that opens a details screen for one Media, sent as the
 * "movie" extra and started from the adapter's context. Mode 0 opens ValleVoActivity and any other
 * value opens MovieDetailsActivity, the reverse of the MediaAdapter3 click listener. The adapter
 * picks the mode by whether the item has a name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.listeners.MediaListAdapter2.MediaViewHolder;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final Media media;
    public final int mode;

    public MediaClickListener(MediaViewHolder holder, Media media, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    @SuppressWarnings("unused")
    public final void onClick(View raw) {
        // The mode is fixed when the adapter binds the row; the clicked view is not read.
        switch (mode) {
            case 0:
                MediaViewHolder holder = this.holder;
                Media movie = this.media;

                Intent detailsIntent = new Intent(holder.owner.context, ValleVoActivity.class);
                detailsIntent.putExtra("movie", movie);
                holder.owner.context.startActivity(detailsIntent);



                return;
            default:
                MediaViewHolder watchlistHolder = this.holder;
                Media watchlistModel = this.media;

                Intent watchlistIntent = new Intent(watchlistHolder.owner.context, MovieDetailsActivity.class);
                watchlistIntent.putExtra("movie", watchlistModel);
                watchlistHolder.owner.context.startActivity(watchlistIntent);

        }
    }
}
