/*
 * Routes a click in a quality or episode list to one of seven handlers, chosen by which
 * constructor built the listener. Each constructor stores its arguments in shared Object-typed
 * fields and records a kind from 0 to 6. onClick casts target and data back to match that kind,
 * reads a stream URL from items, calls the matching selection handler or opens the link, and then
 * hides the dialog. The casts and list lookups are unchecked, so callers must pass items holding
 * streams.EpisodeItem entries and positions that are in range.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import episodes.EpisodeItem;
import episodes.MediaSource;
import app.listeners.MediaFragment;
import app.series.EpisodeData;
import app.vallevo.callbacks.QualitySelectionHandler;
import app.vallevo.callbacks.ValleVoCallbacks;
import app.ui.playback.PlaybackDialog;
import util.DrawableUtil;
import ui.search.MediaStreamActions;

import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Holds the handler object, whose real type depends on kind; onClick casts it back before use.
     */
    public final Object target;
    /**
     * Holds an EpisodeItem for kinds 0, 1, 4 and 5, and a Media for kinds 2, 3 and 6, matching the
     * constructor used.
     */
    public final Object data;
    public final int index;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;
    /**
     * Set only by the constructors, to a value from 0 to 6; kind 6 has no case of its own and
     * takes the default branch.
     */
    public final int kind;

    public ActionClickListener3(DownloadRecordHolder.DetailsPresenter.QualityHolder target, EpisodeItem data, int index, ArrayList items, int position, Dialog dialog) {
        this.kind=0;
        this.target=target;
        this.data=data;
        this.index=index;
        this.items=items;
        this.position=position;
        this.dialog=dialog;
    }

    public ActionClickListener3(ServerQualityCallback target, EpisodeItem data, int index, ArrayList items, int position, Dialog dialog) {
        this.kind=1;
        this.target=target;
        this.data=data;
        this.index=index;
        this.items=items;
        this.position=position;
        this.dialog=dialog;
    }

    /**
     * The Media-based constructors take items before index; in their branches, index selects the
     * stream in items and position picks the episode or is passed through.
     */
    public ActionClickListener3(MediaFragment.MediaPresenter.EpisodeHolder target, Media data, ArrayList items, int index, int position, Dialog dialog) {
        this.kind=2;
        this.target=target;
        this.data=data;
        this.items=items;
        this.index=index;
        this.position=position;
        this.dialog=dialog;
    }

    public ActionClickListener3(MediaStreamActions.ActivityCounter.SerieHolder target, Media data, ArrayList items, int index, int position, Dialog dialog) {
        this.kind=3;
        this.target=target;
        this.data=data;
        this.items=items;
        this.index=index;
        this.position=position;
        this.dialog=dialog;
    }

    public ActionClickListener3(ValleVoCallbacks.SeriePresenter.QualityHolder target, EpisodeItem data, int index, ArrayList items, int position, Dialog dialog) {
        this.kind=4;
        this.target=target;
        this.data=data;
        this.index=index;
        this.items=items;
        this.position=position;
        this.dialog=dialog;
    }

    public ActionClickListener3(QualitySelectionHandler target, EpisodeItem data, int index, ArrayList items, int position, Dialog dialog) {
        this.kind=5;
        this.target=target;
        this.data=data;
        this.index=index;
        this.items=items;
        this.position=position;
        this.dialog=dialog;
    }

    public ActionClickListener3(PlaybackDialog.ItemListener target, ArrayList items, int index, Media data, int position, Dialog dialog) {
        this.kind=6;
        this.target=target;
        this.items=items;
        this.index=index;
        this.data=data;
        this.position=position;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The URL comes from items at position, and the MediaSource comes from the episode's
            // video list at that same position; index is passed on unchanged.
            case 0:
                ((DownloadRecordHolder.DetailsPresenter.QualityHolder) target).parent.onQualitySelected((EpisodeItem) data,index,((streams.EpisodeItem) items.get(position)).url,(MediaSource) ((EpisodeItem) data).getVideos().get(position));
                // hide() keeps the Dialog object alive rather than dismissing it.
                dialog.hide();
                break;
            case 1:
                ((ServerQualityCallback) target).owner.onQualitySelected((EpisodeItem) data,index,((streams.EpisodeItem) items.get(position)).url,(MediaSource) ((EpisodeItem) data).getVideos().get(index));
                dialog.hide();
                break;
            case 2:
                // The stream's URL and quality label both come from items at index and go to a
                // static handler on the presenter reached through the holder; position is
                // forwarded as is.
                MediaFragment.MediaPresenter.onQualitySelected(((MediaFragment.MediaPresenter.EpisodeHolder) target).this$1,(Media) data,((streams.EpisodeItem) items.get(index)).url, ((streams.EpisodeItem) items.get(index)).quality,position);
                dialog.hide();
                break;
            case 3:
                // The episode id comes from the Media's episode list at position, and the URL
                // comes from items at index.
                MediaStreamActions.ActivityCounter.onQualitySelected(((MediaStreamActions.ActivityCounter.SerieHolder) target).parent,(Media) data,((streams.EpisodeItem) items.get(index)).url, ((EpisodeData) ((Media) data).getEpisodes().get(position)).getId());
                dialog.hide();
                break;
            case 4:
                ((ValleVoCallbacks.SeriePresenter.QualityHolder) target).parent.onQualitySelected((EpisodeItem) data,index,((streams.EpisodeItem) items.get(position)).url,(MediaSource) ((EpisodeItem) data).getVideos().get(position));
                dialog.hide();
                break;
            case 5:
                ((QualitySelectionHandler) target).host.onQualitySelected((EpisodeItem) data,index,((streams.EpisodeItem) items.get(position)).url,(MediaSource) ((EpisodeItem) data).getVideos().get(index));
                dialog.hide();
                break;
            default:
                // Kind 6 opens the stream URL directly, together with the Media and its episode at
                // position, using a context reached through the listener's chain of outer objects.
                DrawableUtil.openMediaLink(((PlaybackDialog.ItemListener) target).outer.host.parent.outer.context,((streams.EpisodeItem) items.get(index)).url, (Media) data,(EpisodeData) ((Media) data).getEpisodes().get(position));
                dialog.hide();
                break;
        }
    }
}
