/*
 * Click handler for one option in an episode dialog. It looks up the chosen stream URL in items at
 * position, opens it in one of three ways picked by action, then hides the dialog. The context and
 * settings come through holder.host.handler, so that chain must be set up when the click happens.
 */
package app.vallevo.callbacks;

import android.app.Dialog;
import android.view.View;

import streams.EpisodeItem;
import util.DrawableUtil;

import java.util.ArrayList;

public final class DialogOptionClickListener
implements View.OnClickListener {
    /**
     * 0 selects openEpisode, 1 selects openEpisodeAlternate, and any other value selects
     * openEpisodeExternally.
     */
    public final int action;
    public final Dialog dialog;
    public final QualitySelectionHandler holder;
    public final ArrayList items;
    public final int position;
    /**
     * Passed unchanged to the open call. It is an episodes.EpisodeItem, unlike the
     * streams.EpisodeItem entries read from items.
     */
    public final episodes.EpisodeItem profile;

    public DialogOptionClickListener(QualitySelectionHandler qualityCallback, ArrayList arrayList, int n10, episodes.EpisodeItem episodeItem, Dialog dialog, int n11) {
        this.action = n11;
        this.holder = qualityCallback;
        this.items = arrayList;
        this.position = n10;
        this.profile = episodeItem;
        this.dialog = dialog;
    }

    /**
     * position must be a valid index into items, and that item must be a EpisodeItem, or this
     * throws.
     */
    @Override
    public final void onClick(View view) {
        // Case 0 has no body, so it falls out of the switch to the openEpisode call after it. The
        // default case, although listed first, only catches values other than 0 and 1.
        switch (this.action) {
            default: {
                QualitySelectionHandler qualityCallback = this.holder;
                ArrayList arrayList = this.items;
                int n10 = this.position;
                episodes.EpisodeItem episodeItem = this.profile;
                Dialog dialog = this.dialog;
                DrawableUtil.openEpisodeExternally(qualityCallback.host.handler.context, ((EpisodeItem) arrayList.get(n10)).url, episodeItem, qualityCallback.host.handler.settingsManager);
                // hide() only hides the dialog without dismissing it, so the same Dialog object
                // can be shown again.
                dialog.hide();
                return;
            }
            case 1: {
                QualitySelectionHandler qualityCallback = this.holder;
                ArrayList arrayList = this.items;
                int n10 = this.position;
                episodes.EpisodeItem episodeItem = this.profile;
                Dialog dialog = this.dialog;
                DrawableUtil.openEpisodeAlternate(qualityCallback.host.handler.context, ((EpisodeItem) arrayList.get(n10)).url, episodeItem, qualityCallback.host.handler.settingsManager);
                dialog.hide();
                return;
            }
            case 0:
        }
        QualitySelectionHandler qualityCallback = this.holder;
        ArrayList arrayList = this.items;
        int n10 = this.position;
        episodes.EpisodeItem episodeItem = this.profile;
        Dialog dialog = this.dialog;
        DrawableUtil.openEpisode(qualityCallback.host.handler.context, ((EpisodeItem) arrayList.get(n10)).url, episodeItem, qualityCallback.host.handler.settingsManager);
        dialog.hide();
    }
}
