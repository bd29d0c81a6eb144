/*
 * Runs the step that waits for an ad to close. Depending on which constructor built it, it opens a
 * media screen chosen by type through a presenter, starts one of several playback sources through
 * a holder, or resumes an episode from history in the series activity. Each constructor sets kind,
 * owner and value together, and onAdClosed casts owner and value back to the types that kind
 * implies. The fields are final and set only by the constructors, so they can never fall out of
 * step.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import ui.search.MediaStreamActions;

public final class AdClosedListener implements OnAdClosed {

    /**
     * owner is the object whose method runs on close. value is a type string for kind 0, a
     * category string for kind 1 and a History for kind 2.
     */
    public final Object owner, value;
    public final Media media;
    // kind selects which of the constructors built this listener and so what onAdClosed does
    public final int kind;

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:

                final MediaFragment.MediaPresenter mediaPresenter =
                        (MediaFragment.MediaPresenter) owner;
                final String type = (String) value;
                final Media media = this.media;
                // A null type throws NullPointerException here, because switch on a String
                // dereferences it.
                switch (type) {
                    case "movie":
                        mediaPresenter.openMovie(media);
                        break;
                    case "anime":
                        mediaPresenter.openAnime(media);
                        break;
                    case "serie":
                        mediaPresenter.openSerie(media);
                        break;
                    case "streaming":
                        mediaPresenter.openStreaming(media);
                        break;
                    default:
                        // A type outside these four throws IllegalStateException from inside the
                        // close callback.
                        throw new IllegalStateException("Unexpected value: " + type);
                }
                break;
            case 1:

                final MediaStreamActions.ActivityCounter mediaListHolder =
                        (MediaStreamActions.ActivityCounter) owner;
                final String category = (String) value;
                final Media videoMedia = this.media;
                // Unlike kind 0, an unmatched category falls through every branch and nothing
                // happens. equals is called on the literal, so a null category also does nothing.
                if ("0".equals(category)) {
                    mediaListHolder.playSource0(videoMedia);
                } else if ("1".equals(category)) {
                    mediaListHolder.playSource1(videoMedia);
                } else if ("2".equals(category)) {
                    mediaListHolder.playSource2(videoMedia);
                } else if ("streaming".equals(category)) {
                    mediaListHolder.playStreaming(videoMedia);
                }
                break;
            // Reached only by the ValleVoActivity constructor, which sets kind 2.
            default:
                final ValleVoActivity seriesDetails =
                        (ValleVoActivity) owner;
                final History history = (History) value;
                final Media selectedEpisode = this.media;
                seriesDetails.continueAfterAd(history, selectedEpisode);
                break;
        }
    }

    /**
     * Kind 2 hands the history entry and the chosen episode to continueAfterAd once the ad closes.
     */
    public AdClosedListener(ValleVoActivity seriesDetails, History history, Media selectedEpisode) {
        this.kind = 2;
        this.owner = seriesDetails;
        this.value = history;
        this.media = selectedEpisode;
    }

    /**
     * Kind 0 holds a type string that must be one of movie, anime, serie or streaming.
     */
    public AdClosedListener(MediaFragment.MediaPresenter mediaPresenter, String type, Media media) {
        this.kind = 0;
        this.owner = mediaPresenter;
        this.value = type;
        this.media = media;
    }

    /**
     * Kind 1 holds a category string matched against 0, 1, 2 or streaming.
     */
    public AdClosedListener(MediaStreamActions.ActivityCounter mediaListHolder, String category, Media videoMedia) {
        this.kind = 1;
        this.owner = mediaListHolder;
        this.value = category;
        this.media = videoMedia;
    }
}
