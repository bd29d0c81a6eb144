/*
 * Receives the stream qualities found for an episode and either lets the user pick one or plays
 * the first. With choose set, the quality labels appear in a dialog whose selection handler gets
 * this callback and all stored episode metadata. Without it, a MediaModel is built from the first
 * quality's URL, kept on the outer adapter, and loaded into the EasyPlexMainPlayer. Load errors
 * show a short toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.PlayerOptionClickListener;
import extractor.MediaQualityLoader;
import model.MediaModel;
import streams.EpisodeItem;

import java.util.ArrayList;

public class QualitySelectionCallback2 implements MediaQualityLoader.QualityCallback {
    /**
     * Supplies the media and the view holder whose outer adapter owns the context, playbackItem
     * and genreName.
     */
    public final MediaInterstitialAdapter.MediaViewHolder.Callback owner;
    public final String title;
    public final String subtitle;
    public final String serverName;
    public final String referer;
    public final Integer seasonNumber;
    public final String posterUrl;
    public final String backdropUrl;
    public final String overview;
    public final String logoUrl;
    public final int episodeNumber;
    public final String quality;
    public final Integer introStart;
    public final Integer introEnd;
    /**
     * The episode's source URL; the stream that is played comes from a quality item's url.
     */
    public final String url;
    public final float rating;

    /**
     * Every argument except parentTitle is stored in a field.
     */
    public QualitySelectionCallback2(MediaInterstitialAdapter.MediaViewHolder.Callback owner, String title, String parentTitle,
                                     String url, String subtitle, Integer seasonNumber,
                                     String posterUrl, String backdropUrl,
                                     String overview, String logoUrl,
                                     String serverName, String referer,
                                     int episodeNumber, String quality,
                                     Integer introStart, Integer introEnd, float rating) {
        this.owner = owner;
        this.title = title;
        this.url = url;
        this.subtitle = subtitle;
        this.seasonNumber = seasonNumber;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.overview = overview;
        this.logoUrl = logoUrl;
        this.serverName = serverName;
        this.referer = referer;
        this.episodeNumber = episodeNumber;
        this.quality = quality;
        this.introStart = introStart;
        this.introEnd = introEnd;
        this.rating = rating;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<EpisodeItem> ql, boolean choose) {
        if (choose) {
            if (ql != null) {
                // Labels follow list order, so dialog item i corresponds to ql.get(i); for
                // example, qualities 720p and 1080p become items 0 and 1.
                CharSequence[] qualities = new CharSequence[ql.size()];
                for (int i = 0; i < ql.size(); i++) {
                    qualities[i] = ql.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.holder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The type passed along is always "anime", whatever the media is.
                builder.setItems(qualities, new PlayerOptionClickListener(this, owner.media, title, "anime", url, ql,
                        subtitle, seasonNumber, posterUrl, backdropUrl, overview, logoUrl, serverName, referer,
                        episodeNumber, quality, introStart, introEnd, rating));
                builder.show();
            } else {
                // Only a null list reaches this toast; an empty list gives a dialog with no items.
                Toast.makeText(owner.holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Needs a non-null, non-empty list, because only the first quality's URL is used.
            // Premium status and external id come from owner.media. Storing the model on the outer
            // adapter keeps the last started item there before it is loaded.
            owner.holder.outer.playbackItem = MediaModel.create(owner.media.getId(), null, title, "anime", url,
                    ql.get(0).url, subtitle, null, seasonNumber, posterUrl, backdropUrl, overview, logoUrl,
                    serverName, null, referer, owner.media.getPremium(), episodeNumber, null, null, quality, introStart, introEnd,
                    owner.holder.outer.genreName, owner.media.getExternalId(), rating);
            ((EasyPlexMainPlayer) owner.holder.outer.context).loadMedia(owner.holder.outer.playbackItem);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
