/*
 * Handles a tap on one of the four player rows in the bottom sheet that OptionClickListener builds
 * for a movie source. kind selects the launcher, index picks the source in media's videos list,
 * and that source's link is passed on together with the Media. Each branch then hides the sheet.
 * Because the index tapped in the server list is carried here, the link played matches the chosen
 * server.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pritania.data.local.entity.Media;

import util.DrawableUtil;
import managers.AdsManager;
import videos.EpisodeData;

public final class PlayerChoiceClickListener implements View.OnClickListener {

    /**
     * 0 calls openMedia, 1 openMediaAlternate, 2 openMediaInAltPlayer, and any other value
     * playOption; OptionClickListener passes 0, 1, 2 and 3 for the vlc, mxPlayer, webCast and
     * easyplexPlayer rows.
     */
    public final int kind;
    public final MediaFragment.MediaPresenter owner;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public PlayerChoiceClickListener(MediaFragment.MediaPresenter mediaPresenter, Media media, int i10, Dialog dialog, int i11) {
        this.kind = i11;
        this.owner = mediaPresenter;
        this.media = media;
        this.index = i10;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MediaFragment.MediaPresenter mediaPresenter = this.owner;
                Media media = this.media;
                int i10 = this.index;
                Dialog dialog = this.dialog;
                Context context = mediaPresenter.fragment.context;
                // index must be within media's videos list, or get throws
                // IndexOutOfBoundsException.
                String url = ((EpisodeData) media.getVideos().get(i10)).getLink();
                // The fragment's settingsManager, an AdsManager, is passed along with the context,
                // link and Media.
                AdsManager adsManager = mediaPresenter.fragment.settingsManager;
                DrawableUtil.openMedia(context, url, media, adsManager);
                // hide makes the sheet invisible without dismissing it, so the Dialog object can
                // be shown again; every branch ends this way.
                dialog.hide();
                return;
            case 1:
                MediaFragment.MediaPresenter mediaPresenter2 = this.owner;
                Media media2 = this.media;
                int i11 = this.index;
                Dialog dialog2 = this.dialog;
                DrawableUtil.openMediaAlternate(mediaPresenter2.fragment.context, ((EpisodeData) media2.getVideos().get(i11)).getLink(),
                        media2, mediaPresenter2.fragment.settingsManager);
                dialog2.hide();
                return;
            case 2:
                MediaFragment.MediaPresenter mediaPresenter3 = this.owner;
                Media media3 = this.media;
                int i12 = this.index;
                Dialog dialog3 = this.dialog;
                DrawableUtil.openMediaInAltPlayer(mediaPresenter3.fragment.context, ((EpisodeData) media3.getVideos().get(i12)).getLink(),
                        media3, mediaPresenter3.fragment.settingsManager);
                dialog3.hide();
                return;
            default:
                MediaFragment.MediaPresenter mediaPresenter4 = this.owner;
                Media media4 = this.media;
                int i13 = this.index;
                Dialog dialog4 = this.dialog;
                // playOption takes the presenter, the Media, the link, null and the index, the
                // same shape as the playStream call in OptionClickListener.
                MediaFragment.MediaPresenter.playOption(mediaPresenter4, media4, ((EpisodeData) media4.getVideos().get(i13)).getLink(), null, i13);
                dialog4.hide();
                return;
        }
    }
}
