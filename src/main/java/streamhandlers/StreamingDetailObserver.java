/*
 * Observes the loaded Media. Each time it arrives, it stores the media and a derived Stream on the
 * screen, fills the poster, title and overview, and swaps the progress bar for the details and
 * play button. It also rebinds the play and favourite click listeners to the new media.
 */
package streamhandlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Stream;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.ads.GetCodeClickListener;
import util.DrawableUtil;

/**
 * Shows the loaded live stream on its screen: the details (its poster, name and overview) and the
 * play button take the place of the progress bar. Play goes through the screen's access check (premium, watch an ad to unlock);
 * the favourite button puts the stream in the watchlist or takes it out (GetCodeClickListener kind
 * 12), as the screen's watchlist entry.
 */
public final class StreamingDetailObserver implements Observer<Media> {
    public final StreamingetailsActivity activity;
    /** kind is not used: the screen observes one value. */
    public final int kind;

    public StreamingDetailObserver(StreamingetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Media media) {
        // media must not be null, because the getId call below would throw.
        activity.media = media;
        // The Stream is built from the id, tmdb id, poster path and name. It is replaced on every
        // change, so it always matches the latest media.
        activity.stream = new Stream(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getName());
        activity.binding.titleText.setText(media.getName());
        activity.binding.overviewText.setText(media.getOverview());
        DrawableUtil.loadImage(activity, activity.binding.posterImage, media.getPosterPath());
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.detailContainer.setVisibility(View.VISIBLE);
        activity.binding.playButton.setVisibility(View.VISIBLE);
        // Listeners are reassigned on every change, so they always act on the media last
        // delivered.
        activity.binding.playButton.setOnClickListener(v -> activity.checkAccessAndPlay(media));
        activity.binding.favoriteButton.setOnClickListener(new GetCodeClickListener(activity, media));
    }
}
