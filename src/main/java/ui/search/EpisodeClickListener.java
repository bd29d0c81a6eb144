/*
 * Handles a tap on an entry in an episode dialog by sending the chosen EpisodeItem url to one of
 * three players and then hiding the dialog. The five-argument constructor always sets mode 2,
 * which lands in the default branch and plays the link through the holder's outer object, passing
 * the media title. The six-argument constructor allows mode 0, which opens the url as a movie in
 * the main external player, and mode 1, which opens it in the alternative one.
 */
package ui.search;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.Media;

import java.util.ArrayList;

import groups.SourceGroup;
import streams.EpisodeItem;
import episodes.MediaSource;
import util.DrawableUtil;

public final class EpisodeClickListener implements View.OnClickListener {
    public final Media media;
    /**
     * This raw list is cast to EpisodeItem on every click, and position must index into it or get
     * throws IndexOutOfBoundsException.
     */
    public final ArrayList episodes;
    public final int position;
    public final Dialog dialog;
    public final MediaStreamActions.ActivityCounter.EpisodeHolder holder;
    public final int mode;

    public EpisodeClickListener(MediaStreamActions.ActivityCounter.EpisodeHolder holder, Media media, ArrayList episodes, int position, Dialog dialog) {
        this.mode = 2;
        this.holder = holder;
        this.media = media;
        this.episodes = episodes;
        this.position = position;
        this.dialog = dialog;
    }

    public EpisodeClickListener(MediaStreamActions.ActivityCounter.EpisodeHolder holder, ArrayList episodes, int position, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.episodes = episodes;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaStreamActions.ActivityCounter.EpisodeHolder holder = this.holder;
                ArrayList episodes = this.episodes;
                int position = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Both movie branches pass the first source of the first source group as the
                // MediaSource, so media must carry at least one group holding at least one source.
                // If either list is empty, the call throws IndexOutOfBoundsException before any
                // player opens and the dialog stays visible.
                DrawableUtil.openMovieInPlayer(holder.this$1.this$0.context, ((EpisodeItem) episodes.get(position)).url, (MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0), holder.this$1.this$0.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                MediaStreamActions.ActivityCounter.EpisodeHolder holder = this.holder;
                ArrayList episodes = this.episodes;
                int position = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                DrawableUtil.openMovieInAltPlayer(holder.this$1.this$0.context, ((EpisodeItem) episodes.get(position)).url, (MediaSource) ((SourceGroup) media.getSourceGroups().get(0)).getSources().get(0), holder.this$1.this$0.settingsManager);
                dialog.hide();
                return;
            }
            default: {
                MediaStreamActions.ActivityCounter.EpisodeHolder holder = this.holder;
                Media media = this.media;
                ArrayList episodes = this.episodes;
                int position = this.position;
                Dialog dialog = this.dialog;
                holder.this$1.playLink(media, ((EpisodeItem) episodes.get(position)).url, media.getTitle());
                dialog.hide();
                return;
            }
        }
    }

}
