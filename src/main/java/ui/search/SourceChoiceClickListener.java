/*
 * Opens the url of the first streams.EpisodeItem in items with openMedia for kind 0 or
 * openMediaAlternate for any other kind, reaching context and settings through the owner's two
 * outer links.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import streams.EpisodeItem;

/**
 * Opens the first link of the list with the player chosen by kind, then hides the dialog.
 */
public final class SourceChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaStreamActions.ActivityCounter.LinksCallback owner;
    public final ArrayList items;
    public final Media media;
    public final Dialog dialog;

    public SourceChoiceClickListener(MediaStreamActions.ActivityCounter.LinksCallback owner, ArrayList items, Media media, Dialog dialog, int kind) { this.kind = kind; this.owner = owner; this.items = items; this.media = media; this.dialog = dialog; }

    @Override public void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Only items.get(0) is read; with an empty list get throws before the dialog is
                // hidden.
                util.DrawableUtil.openMedia(owner.outer.outer.context, ((EpisodeItem) items.get(0)).url, media, owner.outer.outer.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                util.DrawableUtil.openMediaAlternate(owner.outer.outer.context, ((EpisodeItem) items.get(0)).url, media, owner.outer.outer.settingsManager);
                dialog.hide();
                break;
            }
        }
    }
}
