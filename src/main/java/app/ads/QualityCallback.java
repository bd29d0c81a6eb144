/*
 * Handles the result of a quality lookup for a media title. With several qualities the user picks
 * one from a dialog handled by PlayerOptionClickListener; with one, the first stream is wrapped in
 * a MediaModel, stored on the owning adapter and played. The constructor captures every detail
 * either path needs, so the callback can be built before the lookup and used whenever it reports.
 * The owner's context must be the player activity, since the single-quality path casts it.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import extractor.MediaQualityLoader;
import app.listeners.PlayerOptionClickListener;
import model.MediaModel;
import streams.EpisodeItem;

import java.util.ArrayList;

public class QualityCallback implements MediaQualityLoader.QualityCallback{
    public final MediaAdapter owner;
    public final Media media;
    public final String category;
    public final String serverName;
    public final String subtitleTitle;
    public final Integer season;
    public final String episodeTitle;
    public final String episodeUrl;
    public final String referer;
    public final String subtitleUrl;
    public final String subtitleLabel;  public final String subtitleFormat;public final int position;
    public final String quality;
    public final Integer duration;
    public final Integer totalDuration;
    public final float volume;

    /**
     * Arguments are copied into final fields once; both branches of onQualitiesLoaded read only
     * these fields, the list and the owner.
     */
    public QualityCallback(MediaAdapter owner,
                           Media media, String category,
                           String episodeUrl, String serverName,
                           String subtitleTitle, Integer season,
                           String episodeTitle, String url,
                           String referer, String subtitleUrl,
                           String subtitleLabel, String subtitleFormat,
                           int position, String quality,
                           Integer duration, Integer totalDuration,
                           float volume) {
        this.owner = owner;
        this.media = media;
        this.category = category;
        this.serverName = serverName;
        this.subtitleTitle = subtitleTitle;
        this.season = season;
        this.episodeTitle = episodeTitle;
        this.episodeUrl = url;
        this.referer = referer;
        this.subtitleUrl = subtitleUrl;
        this.subtitleLabel = subtitleLabel;
        this.subtitleFormat = subtitleFormat;
        this.position = position;
        this.quality = quality;
        this.duration = duration;
        this.totalDuration = totalDuration;
        this.volume = volume;
    }



    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> list, boolean multipleQualities) {

        // The multiple flag alone picks the branch; the list size does not.
        if (multipleQualities) {
            if (list != null) {
                CharSequence[] items = new CharSequence[list.size()];
                // Dialog rows follow list order, so with labels 480p, 720p and 1080p a tap on
                // 1080p gives index 2 to the listener, which also holds the list.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    items[i2] = list.get(i2).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                String select_qualities = owner.context.getString(R.string.select_qualities);
                builder.setTitle(select_qualities);
                builder.setCancelable(true);

                // The listener gets the literal "1" in the same place where the single-quality
                // path passes "1" to MediaModel.create, so both routes carry it alike.
                PlayerOptionClickListener playerListener = new PlayerOptionClickListener(
                        this,
                        media, category, "1", serverName,
                        list, subtitleTitle, season, episodeTitle,
                        episodeUrl, referer, subtitleUrl, subtitleLabel,
                        subtitleFormat, position, quality, duration,
                        totalDuration, volume
                );

                builder.setItems(items, playerListener);
                builder.show();
            } else {
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // The one stream is the first list entry; id, premium flag, poster and genre name come
            // from the media, and the owner's genreName is passed alongside.
            owner.mediaModel = MediaModel.create(
                    media.getId(),
                    null,
                    category,
                    "1",
                    serverName,
                    list.get(0).url,

                    subtitleTitle,

                    null,
                    season,
                    episodeTitle,
                    episodeUrl,
                    referer,
                    subtitleUrl,
                    subtitleLabel,
                    null,
                    subtitleFormat,
                    media.getPremium(),
                    position,
                    null,
                    media.getPosterPath(),
                    quality,
                    duration,
                    totalDuration,
                    owner.genreName,
                    media.getGenreName(),
                    volume
            );

            ((EasyPlexMainPlayer) owner.context).startPlayback(owner.mediaModel);

        }

    }

    @Override
    public void onError() {
        // An error shows a short toast and starts no playback.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
