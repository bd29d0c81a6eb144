/*
 * Plays one chosen quality when the built-in player row of a chooser is tapped, from either of two
 * callers. The constructor used sets exactly one of presenter and result, and onClick branches on
 * presenter to pick the matching playStream. qualities holds streams.EpisodeItem entries, and
 * index picks one of them.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import app.listeners.MediaFragment.MediaPresenter;
import app.listeners.MediaFragment.MediaPresenter.StreamQualityListener;
import streams.EpisodeItem;
import ui.search.MediaStreamActions;
import ui.search.MediaStreamActions.ActivityCounter.QualityResultListener;
import videos.EpisodeData;

import java.util.ArrayList;

/**
 * The app's own player row of the player chooser that follows a quality choice (a card's stream
 * on the lists page, a search hit): the chosen quality plays as it would without the chooser,
 * then the chooser hides.
 */
public final class EasyPlexPlayerListener implements View.OnClickListener {
    /**
     * Set only by the StreamQualityListener constructor, from that listener's this$1. Null means
     * the QualityResultListener path is in use.
     */
    public final MediaPresenter presenter;
    public final QualityResultListener result;
    public final Media media;
    public final ArrayList qualities;
    public final int index;
    public final int position;
    public final Dialog dialog;

    public EasyPlexPlayerListener(StreamQualityListener listener, Media media, ArrayList qualities, int index, int position, Dialog dialog) {
        this.presenter = listener.this$1;
        this.result = null;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }

    public EasyPlexPlayerListener(QualityResultListener listener, Media media, ArrayList qualities, int index, int position, Dialog dialog) {
        this.presenter = null;
        this.result = listener;
        this.media = media;
        this.qualities = qualities;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The raw list is cast per element, so an entry of another type fails here with a
        // ClassCastException.
        EpisodeItem quality = (EpisodeItem) qualities.get(index);
        if (presenter != null) {
            // On this path the quality's label goes along with its URL, and position is passed on
            // as given.
            MediaPresenter.playStream(presenter, media, quality.url, quality.quality, position);
        } else {
            // Here the server name comes from the media's video at position, so position must
            // index media.getVideos(). For example, position 2 reads the third video's server. The
            // quality label is not passed on this path.
            MediaStreamActions.ActivityCounter.playStream(result.this$1, media, quality.url, ((EpisodeData) media.getVideos().get(position)).getServer());
        }
        dialog.hide();
    }
}
