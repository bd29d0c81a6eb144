/*
 * Handles a tap in one of five list dialogs; the constructor used fixes kind. Kind 0 is a movie's
 * server list in MediaPresenter, 1 a subtitle list in the player, 2 and 3 the movie and episode
 * server lists inside the player, and 4 the subtitle background colour list in settings. owner and
 * payload are kept as Object and cast back in the matching case, so each constructor decides which
 * casts hold. The tapped position i10 indexes the payload's list. The stream cases write the
 * chosen source's header and user agent into static AppSettings fields, which every caller shares.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.util.DownloadFileAsync;

import app.ads.DialogDismissListenerB;
import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import util.AppSettings;
import model.MediaModel;
import player.dialogs.SubtitleFetchObserver;
import player.dialogs.SubtitleLoadRunnable;
import seasons.SeasonItem;
import app.ads.EpisodeQualityCallback;
import app.ads.MediaListAdapter2;
import streaming.MovieQualityCallback;
import app.ads.MediaAdapter;
import subtitles.SubtitleTrack;
import videos.EpisodeData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OptionClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 to 3 match the cases below; 4, set by the settings constructor, has no case and
     * reaches default.
     */
    public final int kind;
    public final Object owner;
    /**
     * A Media for kinds 0, 2 and 3, a subtitle track list for 1, and a list of colour names for 4.
     */
    public final Object payload;

    public OptionClickListener(MediaFragment.MediaPresenter mediaPresenter, Media media) {
        this.kind = 0;
        this.owner = mediaPresenter;
        this.payload = media;
    }

    public OptionClickListener(SettingsActivity settingsActivity, ArrayList arrayList) {
        this.kind = 4;
        this.owner = settingsActivity;
        this.payload = arrayList;
    }

    public OptionClickListener(SubtitleFetchObserver subtitleFetchObserver, List list) {
        this.kind = 1;
        this.owner = subtitleFetchObserver;
        this.payload = list;
    }

    public OptionClickListener(MediaAdapter movieStreamHandler, Media media) {
        this.kind = 2;
        this.owner = movieStreamHandler;
        this.payload = media;
    }

    public OptionClickListener(MediaListAdapter2 episodeStreamHandler, Media media) {
        this.kind = 3;
        this.owner = episodeStreamHandler;
        this.payload = media;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.kind) {
            case 0:
                {
                    // Stream picked from a movie's server list.
                    MediaFragment.MediaPresenter mediaPresenter = (MediaFragment.MediaPresenter) this.owner;
                    Media media = (Media) this.payload;
                    // A null or empty header sets AppSettings.header to null, so a header from an
                    // earlier pick does not stay in the static field; the user agent below falls
                    // back to defaultAgent in the same way.
                    if (((EpisodeData) media.getVideos().get(i10)).getHeader() != null
                            && !((EpisodeData) media.getVideos().get(i10)).getHeader().isEmpty()) {
                        AppSettings.header = ((EpisodeData) media.getVideos().get(i10)).getHeader();
                    } else {
                        AppSettings.header = null;
                    }
                    if (((EpisodeData) media.getVideos().get(i10)).getUserAgent() != null
                            && !((EpisodeData) media.getVideos().get(i10)).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = ((EpisodeData) media.getVideos().get(i10)).getUserAgent();
                    } else {
                        AppSettings.userAgent = AppSettings.defaultAgent;
                    }
                    // Routes are tried in this order: embed 1 opens EmbedActivity, supportedHosts
                    // 1 goes to extractStream, a connected cast session casts the link,
                    // playerChooser 1 shows the player sheet, and anything else plays the link
                    // directly. For example, a source with embed 0 and supportedHosts 1 is
                    // extracted even while a cast session is connected.
                    if (((EpisodeData) media.getVideos().get(i10)).getEmbed() == 1) {
                        Intent intent = new Intent(mediaPresenter.fragment.context, EmbedActivity.class);
                        intent.putExtra("link", ((EpisodeData) media.getVideos().get(i10)).getLink());
                        mediaPresenter.fragment.context.startActivity(intent);
                        dialogInterface.dismiss();
                    } else if (((EpisodeData) media.getVideos().get(i10)).getSupportedHosts() == 1) {
                        mediaPresenter.extractStream(media, i10, (EpisodeData) media.getVideos().get(i10));
                    } else {
                        // The current session is null when nothing is casting, which sends the
                        // check on to the player-choice setting.
                        CastSession castSession = CastContext.getSharedInstance(mediaPresenter.fragment.context)
                                .getSessionManager().getCurrentCastSession();
                        if (castSession != null && castSession.isConnected()) {
                            mediaPresenter.castStream(media, castSession, ((EpisodeData) media.getVideos().get(i10)).getLink());
                        } else if (mediaPresenter.fragment.settingsManager.getSettings().getPlayerChooser() == 1) {
                            // Bottom sheet that lets the user pick the player.
                            Dialog dialog = new Dialog(mediaPresenter.fragment.context);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.dialog_bottom_stream);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            // The copied window attributes get bottom gravity (80) and full width
                            // and height (-1, MATCH_PARENT), and are applied once the sheet is
                            // shown.
                            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                            layoutParams.copyFrom(dialog.getWindow().getAttributes());
                            layoutParams.gravity = 80;
                            layoutParams.width = -1;
                            layoutParams.height = -1;
                            LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexPlayerLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                            // The last argument picks PlayerChoiceClickListener's branch: 0 for
                            // the vlc row, 1 for mxPlayer, 2 for webCast and 3 for easyplexPlayer.
                            // Each listener also gets i10, so it opens the same source that was
                            // tapped in the list.
                            vlcLayout.setOnClickListener(new PlayerChoiceClickListener(mediaPresenter, media, i10, dialog, 0));
                            mxPlayerLayout.setOnClickListener(new PlayerChoiceClickListener(mediaPresenter, media, i10, dialog, 1));
                            webCastLayout.setOnClickListener(new PlayerChoiceClickListener(mediaPresenter, media, i10, dialog, 2));
                            easyplexPlayerLayout.setOnClickListener(new PlayerChoiceClickListener(mediaPresenter, media, i10, dialog, 3));
                            dialog.show();
                            dialog.getWindow().setAttributes(layoutParams);
                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 21));
                            dialog.show();
                            dialog.getWindow().setAttributes(layoutParams);
                        } else {
                            // playStream receives the presenter, the Media, the chosen link, null
                            // and the source index.
                            MediaFragment.MediaPresenter.playStream(mediaPresenter, media, ((EpisodeData) media.getVideos().get(i10)).getLink(), null, i10);
                        }
                    }
                    // The list dialog is dismissed after every route in this case, including the
                    // embed route that has already dismissed it.
                    dialogInterface.dismiss();
                    return;
                }
            case 1:
                {
                    // Subtitle picked: download it and load it once the download ends.
                    SubtitleFetchObserver observer = (SubtitleFetchObserver) this.owner;
                    List list = (List) this.payload;
                    // The archive is saved as subs.zip under the player's external files
                    // directory, and UnzipSubtitleCallback receives the player and the track's
                    // type; execute starts the download from the track's zip URL.
                    DownloadFileAsync download = (DownloadFileAsync) new DownloadFileAsync(observer.player.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/subs.zip",
                            new player.dialogs.UnzipSubtitleCallback(observer.player, ((SubtitleTrack) list.get(i10)).getType()))
                            .execute(new String[]{((SubtitleTrack) list.get(i10)).getZip()});
                    // Toast length 1 is LENGTH_LONG; the text joins "The", the track language and
                    // the ready_5sec string.
                    Toast.makeText(observer.player, "The " + ((SubtitleTrack) list.get(i10)).getLang()
                            + observer.player.getString(R.string.ready_5sec), 1).show();
                    ((EasyPlexMainPlayer) observer.player).setSubtitleSelected(true);
                    // The last SubtitleLoadRunnable argument selects the format: 0 for srt, 1 for
                    // vtt, 2 for ssa. Any other type leaves afterDownload unset, so nothing is
                    // loaded when the download ends.
                    if ("srt".equals(((SubtitleTrack) list.get(i10)).getType())) {
                        // The download has not ended before this click returns, so the load is
                        // set in time to run after it.
                        download.afterDownload = new SubtitleLoadRunnable(observer, list, i10, 0);
                    } else if ("vtt".equals(((SubtitleTrack) list.get(i10)).getType())) {
                        download.afterDownload = new SubtitleLoadRunnable(observer, list, i10, 1);
                    } else if ("ssa".equals(((SubtitleTrack) list.get(i10)).getType())) {
                        download.afterDownload = new SubtitleLoadRunnable(observer, list, i10, 2);
                    }
                    dialogInterface.dismiss();
                    return;
                }
            case 2:
                {
                    // Movie stream picked inside the player.
                    MediaAdapter handler = (MediaAdapter) this.owner;
                    // The payload holds the Media whose videos list was offered, so i10 indexes
                    // that list directly.
                    Media media = (Media) this.payload;
                    if (((EpisodeData) media.getVideos().get(i10)).getHeader() != null
                            && !((EpisodeData) media.getVideos().get(i10)).getHeader().isEmpty()) {
                        AppSettings.header = ((EpisodeData) media.getVideos().get(i10)).getHeader();
                    } else {
                        AppSettings.header = null;
                    }
                    if (((EpisodeData) media.getVideos().get(i10)).getUserAgent() != null
                            && !((EpisodeData) media.getVideos().get(i10)).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = ((EpisodeData) media.getVideos().get(i10)).getUserAgent();
                    } else {
                        AppSettings.userAgent = AppSettings.defaultAgent;
                    }
                    // The loop leaves the last genre's name in handler.genreName, which the
                    // MediaModel below carries; with no genres the earlier value stays.
                    Iterator<Genre> iterator = media.getGenres().iterator();
                    while (iterator.hasNext()) {
                        handler.genreName = iterator.next().getName();
                    }
                    // The route order matches case 0 without the cast and player-choice steps:
                    // embed opens EmbedActivity with both the link and the Media, supported hosts
                    // go through MediaQualityLoader, and anything else becomes a MediaModel loaded
                    // straight into the player.
                    if (((EpisodeData) media.getVideos().get(i10)).getEmbed() == 1) {
                        Intent intent = new Intent(handler.context, EmbedActivity.class);
                        intent.putExtra("link", ((EpisodeData) media.getVideos().get(i10)).getLink());
                        intent.putExtra("movie", media);
                        handler.context.startActivity(intent);
                    } else if (((EpisodeData) media.getVideos().get(i10)).getSupportedHosts() == 1) {
                        MediaQualityLoader loader = new MediaQualityLoader(handler.context);
                        // The resolver key replaces the static loaderConfig only when it is
                        // non-empty, so an empty key keeps whatever value was set before; baseUrl
                        // is written on every call.
                        if (handler.adsManager.getSettings().getResolverKey() != null
                                && !handler.adsManager.getSettings().getResolverKey().isEmpty()) {
                            MediaQualityLoader.loaderConfig = handler.adsManager.getSettings().getResolverKey();
                        }
                        MediaQualityLoader.baseUrl = AppSettings.baseUrl;
                        // The callback is set before load, so it is already in place when loading
                        // starts.
                        loader.callback = new MovieQualityCallback(handler, media, i10);
                        loader.load(((EpisodeData) media.getVideos().get(i10)).getLink());
                    } else {
                        // The fourth argument is "0" here and "1" in the episode case, marking a
                        // movie; handler.context must be an EasyPlexMainPlayer for the cast below
                        // to hold.
                        MediaModel mediaModel = handler.mediaModel = MediaModel.create(media.getId(), null,
                                ((EpisodeData) media.getVideos().get(i10)).getServer(), "0", media.getTitle(),
                                ((EpisodeData) media.getVideos().get(i10)).getLink(), media.getBackdropPath(), null, null,
                                null, null, null, null, null, null, null, media.getPremium(),
                                ((EpisodeData) media.getVideos().get(i10)).getStreamType(), null, media.getExternalId(),
                                media.getPosterPath(), media.getStartMarker(), media.getEndMarker(), handler.genreName, null,
                                media.getVoteAverage());
                        ((EasyPlexMainPlayer) handler.context).loadMedia(mediaModel);
                    }
                    return;
                }
            case 3:
                {
                    // Episode stream picked inside the player.
                    MediaListAdapter2 handler = (MediaListAdapter2) this.owner;
                    Media media = (Media) this.payload;
                    // This case always reads the first season and its first episode; i10 only
                    // picks the video within that episode, so an empty seasons or episodes list
                    // throws IndexOutOfBoundsException.
                    if (((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getHeader() != null
                            && !((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getHeader().isEmpty()) {
                        AppSettings.header = ((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getHeader();
                    } else {
                        AppSettings.header = null;
                    }
                    if (((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getUserAgent() != null
                            && !((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = ((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getUserAgent();
                    } else {
                        AppSettings.userAgent = AppSettings.defaultAgent;
                    }
                    String seasonId = String.valueOf(((SeasonItem) media.getSeasons().get(0)).getId());
                    // parseInt throws NumberFormatException for a non-numeric episode number, as
                    // parseFloat does below for the vote average.
                    Integer episodeNumber = Integer.parseInt(((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
                    String episodeName = ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                    String episodeId = String.valueOf(((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                    // seasonNumber and currentSeason hold the same value, as do currentEpisodeId
                    // and episodeId; each fills its own slot in the calls below.
                    String seasonNumber = String.valueOf(((SeasonItem) media.getSeasons().get(0)).getSeasonNumber());
                    String currentSeason = String.valueOf(((SeasonItem) media.getSeasons().get(0)).getSeasonNumber());
                    String currentEpisodeId = String.valueOf(((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                    String stillPath = ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getPoster();
                    float voteAverage = Float.parseFloat(((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                    String server = ((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getServer();
                    // For example, season 2, episode "5" named "Pilot" gives "S02E5 : Pilot"; the
                    // prefix is always "S0" followed by the season number.
                    String episodeTitle = "S0" + seasonNumber + "E" + ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber() + " : "
                            + ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                    String link = ((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getLink();
                    String posterPath = media.getPosterPath();
                    Integer startMarker = ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getStartMarker();
                    Integer endMarker = ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getEndMarker();
                    int streamType = ((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getStreamType();
                    Iterator<Genre> iterator = media.getGenres().iterator();
                    while (iterator.hasNext()) {
                        // As in the movie case, the last genre's name is kept, here in
                        // handler.genre.
                        handler.genre = iterator.next().getName();
                    }
                    // Unlike the movie case, the embed intent carries only the link.
                    if (((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getEmbed() == 1) {
                        Intent intent = new Intent(handler.context, EmbedActivity.class);
                        intent.putExtra("link", link);
                        handler.context.startActivity(intent);
                    } else if (((MediaSource) ((EpisodeItem) ((SeasonItem) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i10)).getSupportedHosts() == 1) {
                        MediaQualityLoader qualityLoader = new MediaQualityLoader(handler.context);
                        // The same non-empty rule applies, but the key comes from
                        // handler.configProvider.
                        if (handler.configProvider.getSettings().getResolverKey() != null
                                && !handler.configProvider.getSettings().getResolverKey().isEmpty()) {
                            MediaQualityLoader.loaderConfig = handler.configProvider.getSettings().getResolverKey();
                        }
                        MediaQualityLoader.baseUrl = AppSettings.baseUrl;
                        MediaQualityLoader loader = qualityLoader;
                        // EpisodeQualityCallback receives every value gathered above, with "1"
                        // marking an episode as in the MediaModel path.
                        loader.callback = new EpisodeQualityCallback(handler, media, server, "1", episodeTitle, stillPath,
                                episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId,
                                streamType, posterPath, startMarker, endMarker, voteAverage);
                        loader.load(link);
                    } else {
                        // The model is kept in handler.streamInfo and passed to the player, whose
                        // context must be an EasyPlexMainPlayer.
                        MediaModel mediaModel = handler.streamInfo = MediaModel.create(media.getId(), null, server, "1",
                                episodeTitle, link, stillPath, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId,
                                episodeName, currentSeason, null, episodeId, media.getPremium(), streamType, null,
                                media.getExternalId(), posterPath, startMarker, endMarker, handler.genre, media.getName(),
                                voteAverage);
                        ((EasyPlexMainPlayer) handler.context).loadMedia(mediaModel);
                    }
                    return;
                }
            default:
                {
                    // Kind 4: the payload is the list of colour names shown in the settings
                    // dialog.
                    SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                    ArrayList arrayList = (ArrayList) this.payload;
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background, so the read below already sees the new value.
                    settingsActivity.editor.putString("subs_background", (String) arrayList.get(i10)).apply();
                    settingsActivity.preferences.getString("subs_background", "Transparent");
                    // The label shows the stored name, or "Transparent" when nothing is stored.
                    settingsActivity.binding.subsBackgroundText.setText(String.format("Current color : %s",
                            settingsActivity.preferences.getString("subs_background", "Transparent")));
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
