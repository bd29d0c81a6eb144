/*
 * Handles a tap on one option in a playback-choice dialog. The kind set at construction decides
 * whether the chosen EpisodeItem is played through the presenter, opened in the player or opened
 * in the alternate player. Every path then hides the dialog. The options list must hold
 * EpisodeItem values, or the casts fail.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import streams.EpisodeItem;
import util.DrawableUtil;

public final class DialogOptionClickListener
        implements View.OnClickListener {

    public final int kind;
    public final MediaFragment.MediaPresenter.OptionItem option;
    public final ArrayList options;
    public final int position;
    public final Media media;
    public final Dialog dialog;

    /**
     * This five-argument form always sets kind 2, which reaches the default branch of onClick.
     */
    public DialogOptionClickListener(MediaFragment.MediaPresenter.OptionItem optionItem, Media media, ArrayList optionItems, int i, Dialog d) {
        this.kind = 2;
        this.option = optionItem;
        this.media = media;
        this.options = optionItems;
        this.position = i;
        this.dialog = d;
    }

    public DialogOptionClickListener(MediaFragment.MediaPresenter.OptionItem basePresenterOptionHolder, ArrayList optionItems, int i, Media media, Dialog d, int n) {
        this.kind = n;
        this.option = basePresenterOptionHolder;
        this.options = optionItems;
        this.position = i;
        this.media = media;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the item at position in the player. Kind 1 leaves the switch and reaches
        // the alternate-player code below. Any other kind, including 2, plays through the
        // presenter.
        switch (this.kind) {
            default: {
                MediaFragment.MediaPresenter.OptionItem basePresenterOptionHolder = this.option;
                Media media = this.media;
                ArrayList options = this.options;
                int n = this.position;
                Dialog dialog = this.dialog;
                // This branch reads url and quality from the entry at index 0 and passes position
                // separately as the last argument.
                MediaFragment.MediaPresenter.playOption(basePresenterOptionHolder.presenter, media, ((EpisodeItem)options.get((int)0)).url, ((EpisodeItem)options.get((int)0)).quality, n);
                // hide() keeps the Dialog object alive so it can be shown again, unlike dismiss().
                dialog.hide();
                return;
            }
            case 0: {
                MediaFragment.MediaPresenter.OptionItem basePresenterOptionHolder = this.option;
                ArrayList options = this.options;
                int n = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                DrawableUtil.openMediaInPlayer(basePresenterOptionHolder.presenter.fragment.context, ((EpisodeItem)options.get(n)).url, media, basePresenterOptionHolder.presenter.fragment.settingsManager);
                dialog.hide();
                return;
            }
            // This empty case has no break, so control leaves the switch and kind 1 runs the
            // alternate-player code after it.
            case 1: 
        }
        MediaFragment.MediaPresenter.OptionItem basePresenterOptionHolder = this.option;
        ArrayList options = this.options;
        int n = this.position;
        Media media = this.media;
        Dialog dialog = this.dialog;
        DrawableUtil.openMediaInAltPlayer(basePresenterOptionHolder.presenter.fragment.context, ((EpisodeItem)options.get(n)).url, media, basePresenterOptionHolder.presenter.fragment.settingsManager);
        dialog.hide();
    }
}
