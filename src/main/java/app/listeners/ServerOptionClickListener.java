/*
 * Click handler for one option in a dialog tied to a ServerSelectionCallback. It reads the url of
 * the EpisodeItem at position and then hides the dialog. The url goes either to an external player
 * via DrawableUtil.startOutsidePlayer or to in-app playback via the static
 * HomeFragment.HomeSectionHolder.playEpisode. It matches ServerChoiceClickListener except for the
 * in-app call, which here takes no extra argument.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import util.DrawableUtil;
import streams.EpisodeItem;

public final class ServerOptionClickListener implements View.OnClickListener {

    public final int type;
    public final ServerSelectionCallback callback;
    public final LatestEpisodes episode;
    /**
     * Raw list; elements are cast to EpisodeItem only on click, so a list of another type fails
     * then with ClassCastException.
     */
    public final ArrayList options;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 choose the VLC, MX_PLAYER and WEB_VIDEO_CASTER constants; any other
        // value, including the 3 from the five-argument constructor, plays in-app.
        switch (this.type) {
            case 0:
                DrawableUtil.startOutsidePlayer(this.callback.owner.fragment.context, ((EpisodeItem) this.options.get(this.position)).url, this.episode.getName(), this.callback.owner.fragment.settingsManager, DrawableUtil.VLC);
                this.dialog.hide();
                return;
            case 1:
                DrawableUtil.startOutsidePlayer(this.callback.owner.fragment.context, ((EpisodeItem) this.options.get(this.position)).url, this.episode.getName(), this.callback.owner.fragment.settingsManager, DrawableUtil.MX_PLAYER);
                this.dialog.hide();
                return;
            case 2:
                DrawableUtil.startOutsidePlayer(this.callback.owner.fragment.context, ((EpisodeItem) this.options.get(this.position)).url, this.episode.getName(), this.callback.owner.fragment.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
                this.dialog.hide();
                return;
            default:
                HomeFragment.HomeSectionHolder.playEpisode(this.callback.owner, this.episode, ((EpisodeItem) this.options.get(this.position)).url);
                // The dialog is hidden only after the player call returns, so an exception thrown
                // while starting playback leaves it showing.
                this.dialog.hide();
                return;
        }
    }

    public ServerOptionClickListener(ServerSelectionCallback serverSelectionCallback, LatestEpisodes latestEpisodes, ArrayList arrayList, int i, Dialog dialog) {
        this.type = 3;
        this.callback = serverSelectionCallback;
        this.episode = latestEpisodes;
        this.options = arrayList;
        this.position = i;
        this.dialog = dialog;
    }

    public ServerOptionClickListener(ServerSelectionCallback serverSelectionCallback, ArrayList arrayList, int i, LatestEpisodes latestEpisodes, Dialog dialog, int i2) {
        this.type = i2;
        this.callback = serverSelectionCallback;
        this.options = arrayList;
        this.position = i;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }
}
