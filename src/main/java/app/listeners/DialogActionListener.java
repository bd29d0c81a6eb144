/*
 * One click listener serves three different dialogs. The constructor chosen fixes kind, and kind
 * tells onClick how to cast the shared owner, item and extra fields. Each constructor fills those
 * slots in its own order. A new kind must therefore keep its casts in onClick in step with its
 * constructor, or a ClassCastException follows on click.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;

import app.ads.InterstitialAdsHelper;
import app.ads.RewardedAdsHelper;
import app.ui.playback.EpisodeListHandler;
import cast.CastMediaInfo;
import episodes.EpisodeItem;
import util.MessageHelper;

/**
 * The app's own player row of a player chooser, then the chooser hides. Kind 0: the movie screen's
 * chooser of a resolved link, which plays through the screen (and is kept in the history); kind 1:
 * the chooser of a serie's history entry, which plays the chosen video of the entry's episode.
 * Kind 2 is the "watch an ad to play" button of the player's episode lists: the list's loaded
 * rewarded ad plays, and once it has rewarded the episode plays; with no ad loaded the episode stays
 * locked and an error shows.
 */
public final class DialogActionListener implements View.OnClickListener {
    /**
     * Set only by the constructors to 0, 1 or 2; onClick sends any value other than 0 or 2 down
     * the history branch.
     */
    public final int kind;
    /**
     * By kind: owner is the movie screen, the history callback or the ad holder; item is the
     * media, the cast info or the episode; extra is the url, the history entry or the activity.
     */
    public final Object owner;
    public final Object item;
    public final Object extra;
    /**
     * Index into the media's or episode's video list for kinds 0 and 1; kind 2 passes it on
     * unchanged to playEpisode.
     */
    public final int position;
    public final Dialog dialog;

    public DialogActionListener(MovieDetailsActivity activity, Media media, int position, String url, Dialog dialog) {
        this.kind = 0;
        this.owner = activity;
        this.item = media;
        this.extra = url;
        this.position = position;
        this.dialog = dialog;
    }

    public DialogActionListener(EpisodeListHandler.RequestCodes.HistoryRemoveCallback callback, CastMediaInfo castInfo, History history, int position, Dialog dialog) {
        this.kind = 1;
        this.owner = callback;
        this.item = castInfo;
        this.extra = history;
        this.position = position;
        this.dialog = dialog;
    }

    public DialogActionListener(InterstitialAdsHelper.InterstitialAdsHolder host, Context activity, EpisodeItem episode, int position, Dialog dialog) {
        this.kind = 2;
        this.owner = host;
        this.item = episode;
        this.extra = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            InterstitialAdsHelper.InterstitialAdsHolder host = (InterstitialAdsHelper.InterstitialAdsHolder) owner;
            Activity activity = (Activity) extra;
            // The ad is taken only when the holder's owner is a RewardedAdsHelper; any other owner
            // counts the same as no ad loaded.
            RewardedAd ad = host.owner instanceof RewardedAdsHelper ? ((RewardedAdsHelper) host.owner).rewardedAd : null;
            // The dialog closes before either outcome, so the error message or the ad never shows
            // with the dialog still behind it.
            dialog.dismiss();
            if (ad == null) {
                MessageHelper.showAdError(activity);
                return;
            }
            // The episode plays only inside the reward callback, so an ad closed before it rewards
            // leaves the episode unplayed.
            ad.show(activity, reward -> host.playEpisode((EpisodeItem) item, position, activity));
            // This return skips the hide at the end, since kind 2 has already dismissed its
            // dialog.
            return;
        }
        if (kind == 0) {
            MovieDetailsActivity activity = (MovieDetailsActivity) owner;
            Media media = (Media) item;
            // The server name is read from the screen at click time, and the video at the same
            // position supplies the last argument.
            activity.playInExternalPlayer(media, position, activity.lastServerName, (String) extra, media.getVideos().get(position));
        } else {
            EpisodeListHandler.RequestCodes.HistoryRemoveCallback callback = (EpisodeListHandler.RequestCodes.HistoryRemoveCallback) owner;
            CastMediaInfo castInfo = (CastMediaInfo) item;
            // Only the cast info's first episode is used, and position picks its video. The
            // episode list must not be empty, and the video list needs at least position+1
            // entries.
            EpisodeItem episode = castInfo.getEpisodes().get(0);
            EpisodeListHandler.RequestCodes.playEpisode(callback.outer, castInfo, (History) extra, position, episode.getVideos().get(position).getLink());
        }
        // Kinds 0 and 1 only hide the dialog, whereas kind 2 dismisses it.
        dialog.hide();
    }
}
