/*
 * Handles the user's pick in a server dialog and starts playback of the chosen video. Type 0 works
 * on the first episode of the first season. It copies the video's server name and URL into
 * AppSettings. Then it sends the video to an embed screen, to link extraction through
 * MediaQualityLoader, to the local player, or to casting, in that order. Any other type reads from
 * the media's flat episode list. It chooses between embed, resolveAndPlay or the plain player, and
 * casting. The fragment's fields and the static AppSettings and MediaQualityLoader fields hold the
 * state that these paths share.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;

import episodes.EpisodeItem;
import episodes.MediaSource;
import extractor.MediaQualityLoader;
import model.MediaModel;
import season.EpisodeSource;
import util.AppSettings;
import util.DrawableUtil;
import videos.EpisodeData;

import java.util.Objects;

public final class ServerChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the season and episode path and any other value selects the flat episode-list
     * path. The value is fixed at construction.
     */
    public final int type;
    public final MediaFragment.MediaPresenter owner;
    public final Media media;
    /**
     * Playback goes to casting only when this is non-null and its c() returns true. Otherwise it
     * is local.
     */
    public final CastSession castSession;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                MediaFragment.MediaPresenter mediaPresenter = owner;
                Media media = this.media;
                CastSession castSession = this.castSession;
                Objects.requireNonNull(mediaPresenter);
                // Server name and URL are written to the static AppSettings fields only when they
                // are non-empty. An empty value keeps whatever an earlier pick left there.
                if (((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerName() != null && !((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerName().isEmpty()) {
                    AppSettings.serverName = ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerName();
                }
                if (((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerUrl() != null && !((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerUrl().isEmpty()) {
                    AppSettings.serverUrl = ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getServerUrl();
                }
                // Every value below comes from season 0, episode 0. A media with an empty season
                // or episode list fails here, before anything opens.
                String valueOf = String.valueOf(((EpisodeSource) media.getSeasons().get(0)).getSeasonId());
                // The episode number is stored as text and parsed here, and the vote average below
                // is parsed as a float. Non-numeric text throws NumberFormatException and stops
                // the pick.
                Integer valueOf2 = Integer.valueOf(Integer.parseInt(((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber()));
                String episodeTitle = ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String valueOf3 = String.valueOf(((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String seasonNumber = ((EpisodeSource) media.getSeasons().get(0)).getSeasonNumber();
                String seasonNumber2 = ((EpisodeSource) media.getSeasons().get(0)).getSeasonNumber();
                String valueOf4 = String.valueOf(((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String image = ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getPoster();
                float parseFloat = Float.parseFloat(((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                String sourceUrl = ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getSourceUrl();
                // The label puts "S0" before the season number. Season 1, episode 3 named "Pilot"
                // gives "S01E3 : Pilot", while season 12 gives "S012E3 : Pilot".
                String str = "S0" + seasonNumber + "E" + ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber() + " : " + ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String poster = media.getPoster();
                // The episode's start and end markers are held in year and duration, which fill
                // those positions in the calls below.
                Integer year = ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getStartMarker();
                Integer duration = ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getEndMarker();
                int sourceId = ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getSourceId();
                // Each genre overwrites genreName, so only the last genre is kept. With no genres,
                // the value from an earlier media stays.
                for (Genre genre : media.getGenres()) {
                    mediaPresenter.fragment.genreName = genre.getName();
                }
                // The order of checks matters. Embed 1 always goes to the embed screen first, then
                // supported hosts 1 go to extraction, then local play, and casting comes last.
                if (((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getEmbed() == 1) {
                    Intent intent = new Intent(mediaPresenter.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    mediaPresenter.fragment.context.startActivity(intent);
                    return;
                } else if (((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getSupportedHosts() == 1) {
                    // Each pick creates a new loader and keeps it on the fragment.
                    mediaPresenter.fragment.qualityLoader = new MediaQualityLoader(mediaPresenter.fragment.context);
                    // The proxy and base URL are written to static fields of MediaQualityLoader,
                    // so they apply to every loader, not just this one. A null or empty proxy
                    // keeps the earlier value.
                    if (!(mediaPresenter.fragment.settingsManager.getSettings().getProxy() == null || mediaPresenter.fragment.settingsManager.getSettings().getProxy().isEmpty())) {
                        MediaQualityLoader mediaQualityLoader = mediaPresenter.fragment.qualityLoader;
                        String proxy = mediaPresenter.fragment.settingsManager.getSettings().getProxy();
                        Objects.requireNonNull(mediaQualityLoader);
                        MediaQualityLoader.proxy = proxy;
                    }
                    MediaQualityLoader mediaQualityLoader2 = mediaPresenter.fragment.qualityLoader;
                    String baseUrl = AppSettings.baseUrl;
                    Objects.requireNonNull(mediaQualityLoader2);
                    MediaQualityLoader.baseUrl = baseUrl;
                    MediaFragment fragment = mediaPresenter.fragment;
                    // The callback is assigned before load is called, so the loader's result has
                    // somewhere to go.
                    fragment.qualityLoader.callback = new QualitySelectListener(mediaPresenter, castSession, media, sourceUrl, "1", str, i, image, valueOf2, seasonNumber, valueOf4, valueOf, episodeTitle, seasonNumber2, valueOf3, sourceId, poster, year, duration, parseFloat);
                    MediaQualityLoader mediaQualityLoader3 = fragment.qualityLoader;
                    // The method returns right after starting the load. Playback continues later
                    // from QualitySelectListener, using the values captured above.
                    mediaQualityLoader3.load(((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else if (castSession == null || !castSession.c()) {
                    MediaFragment fragment = mediaPresenter.fragment;
                    // The arguments are positional: the literal "1" and the nulls fill fixed
                    // slots, and genreName is the value left by the genre loop above.
                    fragment.mediaModel = MediaModel.create(media.getId(), null, sourceUrl, "1", str, ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), image, null, valueOf2, seasonNumber, valueOf4, valueOf, episodeTitle, seasonNumber2, null, valueOf3, media.getMediaType(), sourceId, null, media.getBackdrop(), poster, year, duration, fragment.genreName, media.getTitle(), parseFloat);
                    Intent intent2 = new Intent(fragment.context, EasyPlexMainPlayer.class);
                    // The player receives both the built MediaModel and the full media.
                    intent2.putExtra("easyplex_media_key", fragment.mediaModel);
                    intent2.putExtra("movie", media);
                    fragment.context.startActivity(intent2);
                    return;
                } else {
                    // Casting sends the first episode with the chosen video's link, the same link
                    // the other paths use.
                    mediaPresenter.castItem((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0), castSession, ((MediaSource) ((EpisodeItem) ((EpisodeSource) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), media);
                    return;
                }
            }
            default: {
                MediaFragment.MediaPresenter owner = this.owner;
                Media media2 = this.media;
                Session session = this.castSession;
                Objects.requireNonNull(owner);
                // Same rule as the season path: only a non-empty server name or URL replaces the
                // stored static value.
                if (((EpisodeData) media2.getEpisodeList().get(i)).getServerName() != null && !((EpisodeData) media2.getEpisodeList().get(i)).getServerName().isEmpty()) {
                    AppSettings.serverName = ((EpisodeData) media2.getEpisodeList().get(i)).getServerName();
                }
                if (((EpisodeData) media2.getEpisodeList().get(i)).getServerUrl() != null && !((EpisodeData) media2.getEpisodeList().get(i)).getServerUrl().isEmpty()) {
                    AppSettings.serverUrl = ((EpisodeData) media2.getEpisodeList().get(i)).getServerUrl();
                }
                // Type 1 entries open as embeds whatever the cast state. Other entries play
                // locally unless a connected session exists.
                if (((EpisodeData) media2.getEpisodeList().get(i)).getType() == 1) {
                    owner.openEmbed(((EpisodeData) media2.getEpisodeList().get(i)).getLink());
                } else if (session == null || !session.c()) {
                    // Player mode 1 resolves the link together with its subtitle through
                    // resolveAndPlay. Any other mode passes the bare link to
                    // DrawableUtil.openPlayer.
                    if (owner.fragment.settingsManager.getSettings().getPlayerMode() == 1) {
                        owner.resolveAndPlay(media2, ((EpisodeData) media2.getEpisodeList().get(i)).getLink(), ((EpisodeData) media2.getEpisodeList().get(i)).getSubtitle(), (EpisodeData) media2.getEpisodeList().get(i));
                    } else {
                        DrawableUtil.openPlayer(owner.fragment.context, media2, ((EpisodeData) media2.getEpisodeList().get(i)).getLink());
                    }
                } else {
                    // Casting sends only the media and the chosen link.
                    owner.castEpisode(media2, ((EpisodeData) media2.getEpisodeList().get(i)).getLink());
                }
                return;
            }
        }
    }

    /**
     * castSession may be null. Both branches check it for null before calling c().
     */
    public ServerChoiceListener(MediaFragment.MediaPresenter owner, Media media, CastSession castSession, int i) {
        this.type = i;
        this.owner = owner;
        this.media = media;
        this.castSession = castSession;
    }
}
