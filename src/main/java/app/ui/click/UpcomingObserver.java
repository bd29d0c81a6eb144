/*
 * On each Upcoming value, writes its poster, title, release date and overview into the upcoming
 * screen's binding views.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

import com.pritania.data.model.upcoming.Upcoming;
import com.pritania.ui.upcoming.UpcomingTitlesActivity;

import util.DrawableUtil;

/**
 * Fills the upcoming title screen with the details the backend sent: poster, title, release date
 * and overview.
 */
public final class UpcomingObserver implements Observer<Upcoming> {
    public final UpcomingTitlesActivity activity;

    public UpcomingObserver(UpcomingTitlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Upcoming upcoming) {
        // Every emission overwrites all four views, so a later value fully replaces the earlier
        // one.
        DrawableUtil.loadImage(activity, activity.binding.posterImage, upcoming.getPosterPath());
        activity.binding.titleText.setText(upcoming.getTitle());
        activity.binding.releaseDateText.setText(upcoming.getReleaseDate());
        activity.binding.overviewText.setText(upcoming.getOverview());
    }
}
