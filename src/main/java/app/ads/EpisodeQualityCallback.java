/*
 * Takes the qualities that a MediaQualityLoader resolves and turns the chosen link into a
 * MediaModel, which the player activity then loads. There are two forms. The short constructor
 * builds a movie-style model from the stored title, url and quality. The long constructor also
 * sets episodeModel, which onQualitiesLoaded checks first and hands to playEpisode. In both forms
 * one quality plays at once and several open a quality dialog. Every path stores the model in the
 * adapter's streamInfo before calling loadMedia.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;
import model.MediaModel;

import java.util.ArrayList;
import java.util.function.Function;

public class EpisodeQualityCallback implements MediaQualityLoader.QualityCallback {


    public final MediaListAdapter2 adapter;
    public final Media media;
    public final String title;
    public final String url;
    /**
     * Holds the last constructor argument and is passed to MediaModel.create in the slot where the
     * episode form passes streamType.
     */
    public final int quality;

    /**
     * language is accepted but not stored, and url holds whatever the caller passes in that slot;
     * MediaListAdapter2 passes the media title there.
     */
    public EpisodeQualityCallback(MediaListAdapter2 adapter, Media media, String epTitle, String language, String url, int epPosition) {
        this.adapter = adapter;
        this.media = media;
        this.title = epTitle;
        this.url = url;
        this.quality = epPosition;
    }

    /**
     * The episode form: the model of a series episode picked inside the player for the link its
     * source resolves to, as OptionClickListener's direct path builds it; null in the first form.
     */
    public Function<String, MediaModel> episodeModel;

    public EpisodeQualityCallback(MediaListAdapter2 adapter, Media media, String server, String type, String episodeTitle,
            String stillPath, Integer episodeNumber, String seasonNumber, String currentEpisodeId, String seasonId,
            String episodeName, String currentSeason, String episodeId, int streamType, String posterPath,
            Integer startMarker, Integer endMarker, float voteAverage) {
        // Chains to the short constructor with a null url and streamType as quality; this form
        // never reads those fields, because onQualitiesLoaded sends it to playEpisode.
        this(adapter, media, episodeTitle, type, null, streamType);
        // The lambda captures every episode argument, so only the resolved link is left open;
        // adapter.genre is read each time the lambda runs, not when it is built.
        this.episodeModel = link -> MediaModel.create(media.getId(), null, server, type, episodeTitle, link, stillPath, null,
                episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId,
                media.getPremium(), streamType, null, media.getExternalId(), posterPath, startMarker, endMarker,
                adapter.genre, media.getName(), voteAverage);
    }

    /**
     * The episode form's answer: one quality plays at once; several are offered in a list and the
     * chosen one plays.
     */
    private void playEpisode(ArrayList qualities, boolean isMultiquality) {
        // A single quality plays directly from get(0), so the list must hold at least one item.
        if (!isMultiquality) {
            adapter.streamInfo = episodeModel.apply(((EpisodeItem) qualities.get(0)).url);
            ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.streamInfo);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = ((EpisodeItem) qualities.get(i)).quality;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
        builder.setTitle(adapter.context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        // The dialog reports the clicked position, which matches the label index; a click on the
        // second label plays qualities.get(1).
        builder.setItems(labels, (dialog, which) -> {
            adapter.streamInfo = episodeModel.apply(((EpisodeItem) qualities.get(which)).url);
            ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.streamInfo);
        });
        builder.show();
    }

    @Override
    public void onQualitiesLoaded(ArrayList qualities, boolean isMultiquality) {
        // The episode form is checked before the null check below, so it never reaches the NULL
        // toast.
        if (episodeModel != null) {
            playEpisode(qualities, isMultiquality);
            return;
        }
        if (isMultiquality) {
            // In the first form only the multi-quality path checks for null, and it answers a null
            // list with a short NULL toast instead of a dialog.
            if (qualities != null) {
                CharSequence[] charQualities = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    charQualities[i] = ((EpisodeItem) qualities.get(i)).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener gets "0" as the language plus the stored url and quality, so a
                // click builds the same model as the single-quality branch, only with the chosen
                // link.
                builder.setItems(charQualities, new QualityClickListener(this, media, title, "0", qualities, url, quality));
                builder.show();

            } else {
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Movie-style model: the resolved link goes in the sixth slot and the stored url in
            // the seventh, with zeros where the episode form passes its start and end markers.
            adapter.streamInfo = MediaModel.create(
                    media.getId(),
                    null,
                    title,
                    "0",
                    media.getOriginalName(),
                    ((EpisodeItem) qualities.get(0)).url,
                    url,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media.getPremium(),
                    quality,
                    null,
                    media.getBackdropPath(),
                    media.getExternalId(),
                    0,
                    0,
                    adapter.genre,
                    null,
                    media.getRating()
            );
            ((EasyPlexMainPlayer) adapter.context).loadMedia(adapter.streamInfo);
        }


    }

    @Override
    public void onError() {
        // A load failure only shows a short toast; nothing plays and streamInfo keeps its last
        // value.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();

    }
}
