/*
 * Sets the RatingBar to the media's rating divided by f; for example, rating 8 with f 2 shows 4.
 */
package app.ads.click;

import android.widget.RatingBar;

import com.pritania.data.local.entity.Media;

public final class RatingBinder {
    public static void applyRating(Media media, float f, RatingBar ratingBar) {
        ratingBar.setRating(media.getRating() / f);
    }
}
