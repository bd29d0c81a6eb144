/*
 * Turns a tap on the source at index position into playback. onClick walks from the media to one
 * of three link lists, takes the entry at position, and passes its link to a DrawableUtil opener
 * or to the owner, hiding the dialog afterward. The owner's outer object supplies context and
 * settings to every opener.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import episodes.EpisodeItem;
import episodes.MediaSource;
import groups.SourceGroup;
import seasons.Season;
import sources.VideoLink;
import videos.EpisodeData;

/**
 * Opens the source at the given position in the way chosen by kind, then hides the dialog.
 */
public final class SourceOptionClickListener implements View.OnClickListener {
    /**
     * Picks both the list that position indexes and the opener that receives the link.
     */
    public final int kind;
    public final MediaStreamActions.ActivityCounter owner;
    public final Media media;
    /**
     * Index into whichever list kind selects; nothing here checks its range, so an index past the
     * end throws from get.
     */
    public final int position;
    public final Dialog dialog;

    public SourceOptionClickListener(MediaStreamActions.ActivityCounter owner, Media media, int position, Dialog dialog, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so every kind stores the same four fields.
        switch (kind) {
            default: { this.owner = owner; this.media = media; this.position = position; this.dialog = dialog; break; }
        }
    }

    @Override public void onClick(final View view) {
        // Kinds 0 to 3 use the first episode of the first season; 4 to 7 the links of the first
        // source of the first source group; 8 and 9 use the media's own
        // video list; any other kind asks the owner to select the source.
        switch (kind) {
    // Kinds 4, 5 and 6 open the same players as 0, 1 and 2.
    case 0: {
        // Cases 0 to 2 pass the first episode item, not the media, as the item argument. Example:
        // position 1 plays the link of the second video of the first episode in the first season.
        util.DrawableUtil.openEpisode(owner.outer.context, ((MediaSource) (((EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos()).get(position)).getLink(), (EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 1: {
        util.DrawableUtil.openEpisodeAlternate(owner.outer.context, ((MediaSource) (((EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos()).get(position)).getLink(), (EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 2: {
        util.DrawableUtil.openEpisodeExternally(owner.outer.context, ((MediaSource) (((EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos()).get(position)).getLink(), (EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0), owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 3: {
        // Cases 3 and 7 hand the link and the media key to the owner instead of to DrawableUtil.
        owner.openStream(media, ((MediaSource) ((EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(position)).getLink(), media.getMediaKey());
        dialog.hide();
        break;
    }
    case 4: {
        // sources.MediaSource is written in full because the import already names
        // episodes.MediaSource. Example: position 2 opens the third VideoLink of the first source
        // in the first group.
        util.DrawableUtil.openMedia(owner.outer.context, ((VideoLink) ((sources.MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(position)).getLink(), media, owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 5: {
        util.DrawableUtil.openMediaAlternate(owner.outer.context, ((VideoLink) ((sources.MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(position)).getLink(), media, owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 6: {
        util.DrawableUtil.openMediaInAltPlayer(owner.outer.context, ((VideoLink) ((sources.MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(position)).getLink(), media, owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 7: {
        owner.openStreamAlternate(media, ((VideoLink) ((sources.MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0)).getLinks().get(position)).getLink(), media.getMediaKey());
        dialog.hide();
        break;
    }
    case 8: {
        // Position indexes the media's own video list directly, with no season or group step.
        util.DrawableUtil.openMedia(owner.outer.context,
                ((EpisodeData) media.getVideos().get(position)).getLink(),
                media, owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    case 9: {
        util.DrawableUtil.openMediaAlternate(owner.outer.context, ((EpisodeData) media.getVideos().get(position)).getLink(),
                media, owner.outer.settingsManager);
        dialog.hide();
        break;
    }
    default: {
        // The default case gives the raw position to selectSource with no link lookup, so no list
        // is read here.
        owner.selectSource(media, position);
        dialog.hide();
        break;
    }
}
    }
}
