/*
 * Click handler for one option in a server dialog tied to a ServerLinkCallback. It takes the url
 * of the EpisodeItem at position in the options list and then hides the dialog. The url goes
 * either to an external player through DrawableUtil.startOutsidePlayer or to in-app playback
 * through the home holder's playEpisodeFromServer. The type code selects the route; the
 * five-argument constructor fixes it at 3.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import util.DrawableUtil;
import streams.EpisodeItem;

public final class ServerChoiceClickListener implements View.OnClickListener {

    public final int type;
    public final ServerLinkCallback callback;
    public final LatestEpisodes episode;
    /**
     * Raw list; each element is cast to EpisodeItem when read, so any other element type fails
     * with ClassCastException at click time.
     */
    public final ArrayList options;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 pick the VLC, MX_PLAYER and WEB_VIDEO_CASTER constants; any other code,
        // such as the default 3, falls to the in-app branch.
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
                ServerLinkCallback serverLinkCallback = this.callback;
                // The trailing 0 is passed through unchanged, the same value ServerLinkCallback
                // uses when it plays the first entry directly.
                serverLinkCallback.owner.playEpisodeFromServer(this.episode, ((EpisodeItem) this.options.get(this.position)).url, 0);
                this.dialog.hide();
                return;
        }
    }

    public ServerChoiceClickListener(ServerLinkCallback serverLinkCallback, LatestEpisodes latestEpisodes, ArrayList arrayList, int i, Dialog dialog) {
        this.type = 3;
        this.callback = serverLinkCallback;
        this.episode = latestEpisodes;
        this.options = arrayList;
        this.position = i;
        this.dialog = dialog;
    }

    public ServerChoiceClickListener(ServerLinkCallback serverLinkCallback, ArrayList arrayList, int i, LatestEpisodes latestEpisodes, Dialog dialog, int i2) {
        this.type = i2;
        this.callback = serverLinkCallback;
        this.options = arrayList;
        this.position = i;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }
}
