/*
 * Click listener built from one of two owners. It keeps either the enclosing presenter of a
 * StreamQualityListener or the QualityResultListener itself. Each constructor leaves the other
 * field null, and onClick takes the context and settings manager from whichever owner is set. The
 * video argument of both constructors is accepted but not kept.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import app.listeners.MediaFragment.MediaPresenter;
import app.listeners.MediaFragment.MediaPresenter.StreamQualityListener;
import streams.EpisodeItem;
import ui.search.MediaStreamActions.ActivityCounter.QualityResultListener;
import util.DrawableUtil;
import videos.EpisodeData;

import java.util.ArrayList;

/**
 * The VLC row of the player chooser that follows a quality choice (a card's stream on the lists
 * page, a search hit): the chosen quality's link opens in VLC, then the chooser hides.
 */
public final class VlcStreamListener implements View.OnClickListener {
    public final MediaPresenter presenter;
    public final QualityResultListener result;
    /**
     * A raw list; the element at index must be a streams.EpisodeItem, or the cast in onClick
     * throws ClassCastException.
     */
    public final ArrayList qualities;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public VlcStreamListener(StreamQualityListener listener, ArrayList qualities, int index, Media media, EpisodeData video, Dialog dialog) {
        this.presenter = listener.this$1;
        // With result null, onClick always takes the presenter branch for this owner.
        this.result = null;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    public VlcStreamListener(QualityResultListener listener, ArrayList qualities, int index, Media media, EpisodeData video, Dialog dialog) {
        // With presenter null, onClick always takes the QualityResultListener branch.
        this.presenter = null;
        this.result = listener;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The index is not checked: one outside the list throws before anything opens.
        String url = ((EpisodeItem) qualities.get(index)).url;
        if (presenter != null) {
            DrawableUtil.openMedia(presenter.fragment.context, url, media, presenter.fragment.settingsManager);
        } else {
            DrawableUtil.openMedia(result.this$1.this$0.context, url, media, result.this$1.this$0.settingsManager);
        }
        // The dialog is hidden rather than dismissed, and only after openMedia has returned.
        dialog.hide();
    }
}
