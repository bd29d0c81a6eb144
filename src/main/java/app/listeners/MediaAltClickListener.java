/*
 * Click listener for MediaAdapter3 rows that opens a screen for one Media. It passes the media as
 * the "movie" extra and starts the activity from the adapter's context. The mode set at
 * construction picks the target: 0 opens MovieDetailsActivity, and any other value opens
 * ValleVoActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.listeners.MediaAdapter3.MediaAltViewHolder;

public final class MediaAltClickListener implements View.OnClickListener {
    public final MediaAltViewHolder holder;
    public final Media media;
    public final int mode;

    public MediaAltClickListener(MediaAltViewHolder holder, Media media, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    @SuppressWarnings("unused")
    public final void onClick(View raw) {
        // The mode is fixed per listener, so a row needs a new listener to change its target; the
        // clicked view is not read.
        switch (mode) {
            case 0:
                MediaAltViewHolder holder = this.holder;
                Media movie = this.media;

                Intent detailsIntent = new Intent(holder.owner.context, MovieDetailsActivity.class);
                detailsIntent.putExtra("movie", movie);
                holder.owner.context.startActivity(detailsIntent);

                return;
            default:
                MediaAltViewHolder watchlistHolder = this.holder;
                Media watchlistModel = this.media;

                Intent watchlistIntent = new Intent(watchlistHolder.owner.context, ValleVoActivity.class);
                watchlistIntent.putExtra("movie", watchlistModel);
                watchlistHolder.owner.context.startActivity(watchlistIntent);



        }
    }
}
