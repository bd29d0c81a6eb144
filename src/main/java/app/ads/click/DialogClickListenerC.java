/*
 * Starts playback of one live-stream link when the chooser's built-in player option is tapped. All
 * inputs are fixed at construction, so each chooser row gets its own listener.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.streaming.StreamingetailsActivity;

import videos.EpisodeData;

/**
 * The app's own player in the live-stream screen's player chooser of one of its servers: the
 * stream's link plays in the player screen in that server's format, with its header and user
 * agent.
 */
public final class DialogClickListenerC implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;
    public final String link;
    public final EpisodeData stream;
    public final Dialog dialog;

    public DialogClickListenerC(StreamingetailsActivity activity, Media media, String link, EpisodeData stream, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.link = link;
        this.stream = stream;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The same EpisodeData goes in as both of the last two arguments, so the player takes its
        // settings from that one stream entry.
        activity.startPlayerWithSource(media, link, stream, stream);
        // hide keeps the dialog object rather than dismissing it, so the same chooser can be shown
        // again.
        dialog.hide();
    }
}
