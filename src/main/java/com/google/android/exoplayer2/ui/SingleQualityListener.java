/*
 * Plays the link tapped in a dialog of a movie's video sources: it sets the shared request header
 * and secondary referer from that link, then picks one route in a fixed order and hands the media,
 * row index and link to the activity.
 */
package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.player.activities.EmbedActivity;

import episodes.MediaSource;

import util.AppSettings;

/**
 * The movie screen's list of its links (quality mode 1): the chosen link plays the way the first
 * one plays without the list (embed page, resolver, cast device, player chooser or outside player).
 */
public final class SingleQualityListener implements DialogInterface.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public SingleQualityListener(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so the dialog's rows must be listed in the same order
        // as media.getVideos().
        MediaSource link = media.getVideos().get(which);
        if (link.getHeader() != null && !link.getHeader().isEmpty()) {
            AppSettings.header = link.getHeader();
        } else {
            // Cleared rather than left as is, so a header set by an earlier link is not sent with
            // this one.
            AppSettings.header = null;
        }
        if (link.getSecondaryReferer() != null && !link.getSecondaryReferer().isEmpty()) {
            AppSettings.secondaryReferer = link.getSecondaryReferer();
        } else {
            AppSettings.secondaryReferer = null;
        }
        // The order settles overlaps: an embed link opens as a page even with a cast device
        // connected, and a supported host is resolved before casting.
        if (link.getEmbed() == 1) {
            activity.startActivity(new Intent(activity, EmbedActivity.class).putExtra("link", link.getLink()));
        } else if (link.getSupportedHosts() == 1) {
            activity.resolveStreamLinks(media, which, link);
        } else if (activity.castSession != null && activity.castSession.isConnected()) {
            activity.castToDevice(media, which, link.getLink());
        } else if (activity.settingsProvider.getSettings().getPlayerChooser() == 1) {
            activity.showStreamDialog(media, which, link.getLink(), link);
        } else {
            activity.playInExternalPlayer(media, which, activity.lastServerName, link.getLink(), link);
        }
    }
}
