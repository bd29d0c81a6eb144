/*
 * Picks its action from the kind given at construction, so one class serves both buttons; any kind
 * other than 0 behaves as kind 1.
 */
package app.movie.callbacks;

import android.content.Intent;
import android.view.View;

import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

/**
 * Two buttons of the movie screen: kind 0 (the movie is downloaded) goes to the main screen, whose
 * downloads page lists it; kind 1 goes back.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DetailClickListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Starts BaseActivity on top of the current screen; the movie screen is not finished,
            // so back returns to it.
            activity.startActivity(new Intent(activity, BaseActivity.class));
        } else {
            activity.onBackPressed();
        }
    }
}
