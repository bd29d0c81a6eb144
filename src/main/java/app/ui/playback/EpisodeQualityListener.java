/*
 * Keeps the episode row a chooser was built for, so the chooser can reach that row and, through
 * it, the row's list.
 */
package app.ui.playback;

/**
 * The holder of an episode row's quality chooser whose Web Video Caster row is
 * AdWatchClickListener kind 8, as EpisodeLinkListener is for kind 6: it keeps the row it was made
 * for. No file of the first commit creates one.
 */
public class EpisodeQualityListener {
    public final EpisodeLinkListener.Row viewHolder;

    public EpisodeQualityListener(EpisodeLinkListener.Row viewHolder) {
        this.viewHolder = viewHolder;
    }
}
