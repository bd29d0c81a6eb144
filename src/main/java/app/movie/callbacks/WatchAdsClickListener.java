/*
 * Click handler for the movie screen's offer dialog: it closes the dialog, then hands the given
 * media to the activity's showAdmob, which decides what plays next.
 */
package app.movie.callbacks;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * The "watch an ad to play" button of the movie screen's subscribe offer: the screen's loaded
 * rewarded ad plays, and once it has rewarded the movie plays; with no ad loaded the offer stays
 * locked and an error shows.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final Dialog dialog;

    public WatchAdsClickListener(MovieDetailsActivity activity, Media media, boolean isEpisode, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is gone before anything showAdmob puts on screen.
        dialog.dismiss();
        activity.showAdmob(media);
    }
}
