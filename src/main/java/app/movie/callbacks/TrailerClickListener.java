/*
 * Passes the whole Media object to the trailer screen as the extra named movie, so Media must be
 * Parcelable or Serializable for putExtra to accept it.
 */
package app.movie.callbacks;

import android.content.Intent;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.trailer.TrailerPreviewActivity;

/**
 * The movie screen's trailer button: the trailer screen plays the movie's trailer.
 */
public final class TrailerClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public TrailerClickListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        // Starts the trailer screen on top of the movie screen, which stays in the back stack.
        activity.startActivity(new Intent(activity, TrailerPreviewActivity.class).putExtra("movie", media));
    }
}
