/*
 * Holds everything one tap needs, captured at construction, so the chooser's row can hand playback
 * to the streaming screen and then close the chooser dialog without looking anything up again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

/**
 * The app's own player in the live-stream screen's player chooser: the stream's link plays in
 * the player screen, in the stream's format.
 */
public final class StreamPlayerClickListener implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;
    public final String link;
    public final int streamFormat;
    public final Dialog dialog;

    public StreamPlayerClickListener(StreamingetailsActivity activity, Media media, String link, int streamFormat, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.link = link;
        this.streamFormat = streamFormat;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startPlayer(media, link, streamFormat);
        // Runs after startPlayer, so the chooser goes away only once playback has been requested;
        // hide keeps the dialog instance instead of dismissing it.
        dialog.hide();
    }
}
