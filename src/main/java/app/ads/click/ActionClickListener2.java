package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import app.listeners.MediaFragment.MediaPresenter.EpisodeHolder;
import app.ui.playback.EpisodeDownloadHolder;
import app.ui.playback.EpisodeListHandler;
import app.ui.playback.SerieDownloadHolder;
import app.ui.playback.QualityPickerListener;
import ui.search.MediaStreamActions.ActivityCounter.SerieHolder;
import util.DrawableUtil;
import videos.EpisodeData;
import streams.EpisodeItem;
import cast.CastMediaInfo;
import episodes.Episode;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a row tap for several lists. Each constructor fixes kind to match the owner type it
 * takes, so the casts in onClick hold as long as fields are set only through these constructors.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * kind values: 0 AdManager2, 1 EpisodeHolder, 2 SerieHolder, 3 EpisodeDownloadHolder, 4
     * SerieDownloadHolder, 5 QualityPickerListener (handled by the default branch).
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final int index;
    public final Object extra;
    public final Object list;
    public final Dialog dialog;

    public ActionClickListener2(SerieHolder parent, ArrayList<EpisodeItem> item, int index, Media extra, EpisodeData list, Dialog dialog) {
        this.kind = 2;
        this.owner = parent;
        this.item = item;
        this.index = index;
        this.extra = extra;
        this.list = list;
        this.dialog = dialog;
    }

    public ActionClickListener2(EpisodeHolder parent, ArrayList<EpisodeItem> item, int index, Media extra, EpisodeData list, Dialog dialog) {
        this.kind = 1;
        this.owner = parent;
        this.item = item;
        this.index = index;
        this.extra = extra;
        this.list = list;
        this.dialog = dialog;

    }

    /**
     * Argument order differs from the other constructors: extra and list come before index.
     * Callers must follow this signature.
     */
    public ActionClickListener2(AdManager2 parent, Episode item, String extra, List list, int index, Dialog dialog) {
        this.kind = 0;
        this.owner = parent;
        this.item = item;
        this.extra = extra;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    public ActionClickListener2(EpisodeDownloadHolder parent, Media item, int index, History extra, ArrayList list, Dialog dialog) {
        this.kind = 3;
        this.owner = parent;
        this.item = item;
        this.index = index;
        this.extra = extra;
        this.list = list;
        this.dialog = dialog;
    }

    public ActionClickListener2(SerieDownloadHolder parent, CastMediaInfo item, History extra, ArrayList list, int index, Dialog dialog) {
        this.kind = 4;
        this.owner = parent;
        this.item = item;
        this.extra = extra;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    public ActionClickListener2(QualityPickerListener parent, CastMediaInfo item, History extra, ArrayList list, int index, Dialog dialog) {
        this.kind = 5;
        this.owner = parent;
        this.item = item;
        this.extra = extra;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Branch 0 dismisses the dialog. Every other branch only hides it, which keeps the dialog
        // attached.
        switch (this.kind) {
            case 0: {
                AdManager2 manager = (AdManager2) owner;
                Episode itemVar = (Episode) item;
                String extraVar = (String) extra;
                List listVar = (List) list;
                int indexVar = index;
                Dialog dialogVar = (Dialog) dialog;
                manager.loadEpisode(itemVar, extraVar, listVar, indexVar);
                dialogVar.dismiss();
                break;
            }
            case 1: {
                EpisodeHolder parent = (EpisodeHolder) owner;
                ArrayList<EpisodeItem> itemVar = (ArrayList<EpisodeItem>) item;
                int indexVar = index;
                Media extraVar = (Media) extra;
                EpisodeData listVar = (EpisodeData) list;
                Dialog dialogVar = (Dialog) dialog;
                // index must be a valid position in the stream list. Otherwise get throws
                // IndexOutOfBoundsException and the dialog stays visible.
                DrawableUtil.handleMediaLink(parent.this$1.fragment.context, itemVar.get(indexVar).url, extraVar, listVar);
                dialogVar.hide();
                break;
            }
            case 2: {
                SerieHolder parentVar = (SerieHolder) owner;
                ArrayList<EpisodeItem> itemVarVar = (ArrayList<EpisodeItem>) item;
                int indexVar = index;
                Media extraVar = (Media) extra;
                EpisodeData listVar = (EpisodeData) list;
                Dialog dialogVar = (Dialog) dialog;
                DrawableUtil.handleMediaLink(parentVar.parent.outer.context, itemVarVar.get(indexVar).url, extraVar, listVar);
                dialogVar.hide();
                break;
            }
            case 3: {
                EpisodeDownloadHolder downloadHolder = (EpisodeDownloadHolder) owner;
                Media mediaVar = (Media) item;
                int indexVar = index;
                History historyVar = (History) extra;
                ArrayList<EpisodeItem> itemVarVarVar = (ArrayList<EpisodeItem>) list;
                Dialog dialogVar = (Dialog) dialog;
                // This branch always uses the first stream's url, whatever the index. The index is
                // passed on separately. An empty list throws before the dialog hides.
                EpisodeListHandler.RequestCodes.startMedia(downloadHolder.host.outer, mediaVar, indexVar, historyVar, itemVarVarVar.get(0).url);
                dialogVar.hide();
                break;
            }
            case 4: {
                SerieDownloadHolder holder = (SerieDownloadHolder) owner;
                CastMediaInfo infoVar = (CastMediaInfo) item;
                History historyVar = (History) extra;
                ArrayList<EpisodeItem> itemVarVarVar = (ArrayList<EpisodeItem>) list;
                int indexVar = index;
                Dialog dialogVar = (Dialog) dialog;
                // Position is passed as a fixed 0, while index picks the stream url.
                EpisodeListHandler.RequestCodes.playEpisode(holder.viewHolder.outer, infoVar, historyVar, 0, itemVarVarVar.get(indexVar).url);
                dialogVar.hide();
                break;
            }
            default: {
                QualityPickerListener holders = (QualityPickerListener) owner;
                CastMediaInfo info = (CastMediaInfo) item;
                History historyVar = (History) extra;
                ArrayList<EpisodeItem> itemVarVarVar = (ArrayList<EpisodeItem>) list;
                int indexVar = index;
                Dialog dialogVar = (Dialog) dialog;
                EpisodeListHandler.RequestCodes.playEpisode(holders.owner.outer, info, historyVar, 0, itemVarVarVar.get(indexVar).url);
                dialogVar.hide();
                break;
            }
        }
    }
}
