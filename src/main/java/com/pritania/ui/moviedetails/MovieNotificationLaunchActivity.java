package com.pritania.ui.moviedetails;

import android.os.Bundle;

import extractor.MediaQualityLoader;

/**
 * A movie's screen opened from a notification. The notification names the movie by its id alone
 * (its tmdbId, as the backend sends it), so the screen loads the movie by that id; nothing lies
 * under it, so going back opens the main screen.
 */
public class MovieNotificationLaunchActivity extends MovieDetailsActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromDeepLink = true;
        if (media != null && media.getId() == null && media.getTmdbId() != null) {
            movieDetailViewModel.loadMovie(media.getTmdbId());
        }
    }

    /**
     * The resolver's answer for a link of this screen; the quality list hands the chosen quality
     * back to the screen (this$0).
     */
    public abstract static class LaunchQualityCallback implements MediaQualityLoader.QualityCallback {
        public final MovieNotificationLaunchActivity this$0;

        public LaunchQualityCallback(MovieNotificationLaunchActivity activity) {
            this.this$0 = activity;
        }
    }
}
