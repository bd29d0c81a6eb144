/*
 * Receives the result of a quality lookup together with every playback setting captured when the
 * lookup began. With the download flag it lists the quality labels in a dialog and hands the whole
 * list and the same settings to CastPlayClickListener. Otherwise it takes the first quality: on
 * the cast branch it goes to the presenter's playOnCast, else a MediaModel is built, stored on the
 * presenter and sent with the Media to the player activity. A lookup error only shows a short
 * toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import extractor.MediaQualityLoader;
import model.MediaModel;
import streams.EpisodeItem;

import java.util.ArrayList;

public class QualitySelectListener implements MediaQualityLoader.QualityCallback {

    public final MediaFragment.MediaPresenter owner;
    /**
     * May be null; the non-download branch then skips the cast check and goes to local playback.
     */
    public final CastSession castSession;
    public final Media media;
    public final String sourceUrl;
    public final String language;
    public final int episodeIndex;
    public final String referer;
    public final Integer season;
    public final String provider;
    public final String subtitle;
    public final String server;
    public final String dubbing;
    public final String host;
    public final String episodeTitle;
    public final int startPosition;
    public final String subtitleLanguage;
    public final Integer width;
    public final Integer height;
    public final float playbackSpeed;

    public QualitySelectListener(MediaFragment.MediaPresenter owner, CastSession castSession, Media media, String sourceUrl,
                                 String qualityLabel, String language, int episodeIndex,
                                 String referer, Integer season, String provider,
                                 String subtitle, String server, String dubbing,
                                 String host, String episodeTitle, int startPosition,
                                 String subtitleLanguage, Integer width,
                                 Integer height, float playbackSpeed) {
        this.owner = owner;
        this.castSession = castSession;
        this.media = media;
        this.sourceUrl = sourceUrl;
        this.language = language;
        this.episodeIndex = episodeIndex;
        this.referer = referer;
        this.season = season;
        this.provider = provider;
        this.subtitle = subtitle;
        this.server = server;
        this.dubbing = dubbing;
        this.host = host;
        this.episodeTitle = episodeTitle;
        this.startPosition = startPosition;
        this.subtitleLanguage = subtitleLanguage;
        this.width = width;
        this.height = height;
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> qualityList, boolean isDownload) {

        if (isDownload) {

                if (qualityList != null) {
                    // The array has one label per list entry in the same order, so item i of the
                    // dialog matches qualityList entry i.
                    CharSequence[] stringArray = new CharSequence[qualityList.size()];

                    for (int i = 0; i < qualityList.size(); i++) {
                        stringArray[i] = qualityList.get(i).quality;
                    }

                    androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(owner.presenter.context, R.style.MyAlertDialogTheme);
                    alertDialog.setTitle(owner.presenter.context.getString(R.string.select_qualities));
                    alertDialog.setCancelable(true);
                    // The listener receives the full list plus every captured field, and the
                    // literal "1" in the same slot that the local path passes to
                    // MediaModel.create.
                    alertDialog.setItems(stringArray, new CastPlayClickListener(this, castSession, media, qualityList, sourceUrl, "1",
                            language, episodeIndex, referer, season, provider, subtitle, server, dubbing, host, episodeTitle, startPosition, subtitleLanguage, width, height, playbackSpeed));
                    alertDialog.show();

                } else {
                    Toast.makeText(owner.presenter.context, "NULL", Toast.LENGTH_SHORT).show();
                }

        } else {
            // This branch needs a non-null qualityList. Both the cast path and local playback
            // take the first entry.
            if (castSession != null && castSession.c()) {
                // The episode comes from the first episode of the first source, and the stream URL
                // from the first quality, so both lists must hold at least one entry.
                owner.playOnCast(media.getEpisodeSources().get(0).getEpisodes().get(0), castSession, qualityList.get(0).url, media);
            } else {

                // Id, type, release year and duration come from the Media, genreName from the
                // presenter, and the nulls fill slots with no captured value. The model overwrites
                // presenter.mediaModel before it is put into the intent.
                owner.presenter.mediaModel = MediaModel.create(media.getId(), null, sourceUrl, "1",
                        language, qualityList.get(0).url, referer,
                        null, season, provider, subtitle, server, dubbing,
                        host, null, episodeTitle, media.getMediaType(),
                        startPosition, null, media.getReleaseYear(), subtitleLanguage, width, height, owner.presenter.genreName, media.getDuration(), playbackSpeed);

                Intent intent = new Intent(owner.presenter.context, EasyPlexMainPlayer.class);
                // The player receives both the model under the media key and the raw Media under
                // "movie".
                intent.putExtra("easyplex_media_key", owner.presenter.mediaModel);
                intent.putExtra("movie", media);
                owner.presenter.context.startActivity(intent);
            }
        }

    }

    @Override
    public void onError() {
        // Whatever failed, only this generic toast appears and no playback starts.
        Toast.makeText(owner.presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
