/*
 * Plays the quality picked in the dialog that EpisodeQualityCallback opens. The clicked index
 * selects an EpisodeItem. Its link, together with the stored title, language, url and quality,
 * becomes a MediaModel, which is saved in the callback's adapter and loaded into the player
 * activity.
 */
package app.ads;

import android.content.DialogInterface;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import streams.EpisodeItem;
import model.MediaModel;

import java.util.ArrayList;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final EpisodeQualityCallback callback;
    public final Media media;
    public final String title;
    public final String language;
    public final ArrayList qualities;
    public final String url;
    public final int quality;

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        callback.adapter.streamInfo = MediaModel.create(
                media.getId(),
                null,
                title,
                language,
                media.getOriginalName(),
                ((EpisodeItem) qualities.get(index)).url,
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
                callback.adapter.genre,
                null,
                media.getRating()
        );

        ((EasyPlexMainPlayer) callback.adapter.context).loadMedia(callback.adapter.streamInfo);
    }

    /**
     * source is stored as the language, and EpisodeQualityCallback passes "0" for it.
     */
    public QualityClickListener(EpisodeQualityCallback callbackObj, Media media, String title, String source, ArrayList qualities, String url, int quality) {
        this.callback = callbackObj;
        this.media = media;
        this.title = title;
        this.language = source;
        this.qualities = qualities;
        this.url = url;
        this.quality = quality;
    }

}
