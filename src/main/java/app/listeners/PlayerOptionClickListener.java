/*
 * Handles a tap on one row of a quality dialog for a media item and starts playback of the chosen
 * source. Four constructors accept four different callback types; each stores its callback in
 * target and records the type in action. onClick casts target back according to action and builds
 * a MediaModel from the captured metadata and the URL of the tapped EpisodeItem. It then stores
 * that model on the callback's owner. Action 0 launches EasyPlexMainPlayer as a new activity,
 * while actions 1 to 3 pass the model to an existing EasyPlexMainPlayer through loadMedia.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads.MediaAdapter;
import app.ads.MediaAdapter.AdapterQualityCallback;
import app.ads.QualityCallback;
import app.ads.QualitySelectionCallback2;
import model.MediaModel;
import streams.EpisodeItem;

public final class PlayerOptionClickListener implements DialogInterface.OnClickListener {
   /**
    * Fixed by the constructor used: 0 for MediaQualityCallback, 1 for QualitySelectionCallback2, 2
    * for QualityCallback and 3 for AdapterQualityCallback. It selects both the onClick branch and
    * the type that target is cast to.
    */
   public final int action;
   public final Media media;
   public final String title;
   public final String mediaKey;
   public final String server;
   /**
    * Raw list; every branch casts the item at the tapped index to streams.EpisodeItem and reads
    * only its url.
    */
   public final ArrayList sources;
   public final String referer;
   public final Integer season;
   public final String episodeNumber;
   public final String quality;
   public final String language;
   public final String subtitle;
   public final String poster;
   public final String backdrop;
   /**
    * A primitive int, so unlike season, rating and year it can never be null when passed on.
    */
   public final int duration;
   public final String overview;
   public final Integer rating;
   public final Integer year;
   /**
    * Passed unchanged as the last MediaModel.create argument in every branch.
    */
   public final float progress;
   /**
    * Declared as Object so one field can hold any of the four callback types; action and target
    * must be set together, or the cast in onClick throws ClassCastException.
    */
   public final Object target;

   // Constructor to capture all variables
   public PlayerOptionClickListener(
           MediaAdapter.AdapterQualityCallback parent,
           Media media,
           String title,
           String mediaKey,
           String server,
           ArrayList sources,
           String referer,
           Integer season,
           String episodeNumber,
           String quality,
           String language,
           String subtitle,
           String poster,
           String backdrop,
           int duration,
           String overview,
           Integer rating,
           Integer year,
           float progress) {
      // Action 3 routes clicks to the branch that stores the model on callback.mediaAdapter.
      this.action=3;
      this.target = parent;
      this.media = media;
      this.title = title;
      this.mediaKey = mediaKey;
      this.server = server;
      this.sources = sources;
      this.referer = referer;
      this.season = season;
      this.episodeNumber = episodeNumber;
      this.quality = quality;
      this.language = language;
      this.subtitle = subtitle;
      this.poster = poster;
      this.backdrop = backdrop;
      this.duration = duration;
      this.overview = overview;
      this.rating = rating;
      this.year = year;
      this.progress = progress;
   }

   public PlayerOptionClickListener(
           MediaFragment.MediaPresenter.MediaQualityCallback parent,
           Media media,
           String title,
           String mediaKey,
           String server,
           ArrayList sources,
           String referer,
           Integer season,
           String episodeNumber,
           String quality,
           String language,
           String subtitle,
           String poster,
           String backdrop,
           int duration,
           String overview,
           Integer rating,
           Integer year,
           float progress) {
      // Action 0 routes clicks to the branch that starts a new player activity.
      this.action=0;
      this.target = parent;
      this.media = media;
      this.title = title;
      this.mediaKey = mediaKey;
      this.server = server;
      this.sources = sources;
      this.referer = referer;
      this.season = season;
      this.episodeNumber = episodeNumber;
      this.quality = quality;
      this.language = language;
      this.subtitle = subtitle;
      this.poster = poster;
      this.backdrop = backdrop;
      this.duration = duration;
      this.overview = overview;
      this.rating = rating;
      this.year = year;
      this.progress = progress;
   }

   public PlayerOptionClickListener(
           QualityCallback parent,
           Media media,
           String title,
           String mediaKey,
           String server,
           ArrayList sources,
           String referer,
           Integer season,
           String episodeNumber,
           String quality,
           String language,
           String subtitle,
           String poster,
           String backdrop,
           int duration,
           String overview,
           Integer rating,
           Integer year,
           float progress) {
      // Action 2 routes clicks to the branch that stores the model on callback.owner.
      this.action=2;
      this.target = parent;
      this.media = media;
      this.title = title;
      this.mediaKey = mediaKey;
      this.server = server;
      this.sources = sources;
      this.referer = referer;
      this.season = season;
      this.episodeNumber = episodeNumber;
      this.quality = quality;
      this.language = language;
      this.subtitle = subtitle;
      this.poster = poster;
      this.backdrop = backdrop;
      this.duration = duration;
      this.overview = overview;
      this.rating = rating;
      this.year = year;
      this.progress = progress;
   }

   public PlayerOptionClickListener(
           QualitySelectionCallback2 parent,
           Media media,
           String title,
           String mediaKey,
           String server,
           ArrayList sources,
           String referer,
           Integer season,
           String episodeNumber,
           String quality,
           String language,
           String subtitle,
           String poster,
           String backdrop,
           int duration,
           String overview,
           Integer rating,
           Integer year,
           float progress) {
      // Action 1 routes clicks to the branch that stores the model on
      // owner.holder.outer.playbackItem.
      this.action=1;
      this.target = parent;
      this.media = media;
      this.title = title;
      this.mediaKey = mediaKey;
      this.server = server;
      this.sources = sources;
      this.referer = referer;
      this.season = season;
      this.episodeNumber = episodeNumber;
      this.quality = quality;
      this.language = language;
      this.subtitle = subtitle;
      this.poster = poster;
      this.backdrop = backdrop;
      this.duration = duration;
      this.overview = overview;
      this.rating = rating;
      this.year = year;
      this.progress = progress;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // There is no default case, so an action outside 0 to 3 would do nothing; the constructors
      // set only those four values.
      switch (this.action) {
         case 0:
            // Get back all references from the captured variables
            MediaFragment.MediaPresenter.MediaQualityCallback callback = (MediaFragment.MediaPresenter.MediaQualityCallback) this.target;
            Media media = this.media;
            String title = this.title;
            String mediaKey = this.mediaKey;
            String server = this.server;
            ArrayList sources = this.sources;
            String referer = this.referer;
            Integer season = this.season;
            String episodeNumber = this.episodeNumber;
            String quality = this.quality;
            String language = this.language;
            String subtitle = this.subtitle;
            String poster = this.poster;
            String backdrop = this.backdrop;
            int duration = this.duration;
            String overview = this.overview;
            Integer rating = this.rating;
            Integer year = this.year;
            float progress = this.progress;

            // which is the tapped row and indexes sources directly, so the row order must match
            // the list order; for example, tapping the third row plays ((EpisodeItem)
            // sources.get(2)).url. The model is stored on the fragment before the intent is built
            // because the intent carries that same field. The id, media type and status come from
            // media, and the genre comes from the fragment.
            callback.mediaPresenter.fragment.mediaModel = MediaModel.create(
                    media.getId(),
                    null,
                    title,
                    mediaKey,
                    server,
                    ((EpisodeItem) sources.get(which)).url,
                    referer,
                    null,
                    season,
                    episodeNumber,
                    quality,
                    language,
                    subtitle,
                    poster,
                    null,
                    backdrop,
                    media.getMediaType(),
                    duration,
                    null,
                    null,
                    overview,
                    rating,
                    year,
                    callback.mediaPresenter.fragment.genreName,
                    media.getMediaStatus(),
                    progress);
            // The new EasyPlexMainPlayer receives the model under "easyplex_media_key" and the
            // media itself under "movie".
            Intent intent = new Intent(callback.mediaPresenter.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", callback.mediaPresenter.fragment.mediaModel);
            intent.putExtra("movie", media);
            callback.mediaPresenter.fragment.context.startActivity(intent);
            break;
         case 1:
            // The player is reached through owner.holder.outer.player, which must be an
            // EasyPlexMainPlayer or the cast before loadMedia throws.
            QualitySelectionCallback2 callback2 = (QualitySelectionCallback2) this.target;
            Media media2 = this.media;
            String title2 = this.title;
            String mediaKey2 = this.mediaKey;
            String server2 = this.server;
            ArrayList sources2 = this.sources;
            String referer2 = this.referer;
            Integer season2 = this.season;
            String episodeNumber2 = this.episodeNumber;
            String quality2 = this.quality;
            String language2 = this.language;
            String subtitle2 = this.subtitle;
            String poster2 = this.poster;
            String backdrop2 = this.backdrop;
            int duration2 = this.duration;
            String overview2 = this.overview;
            Integer rating2 = this.rating;
             Integer year2 = this.year;
             float progress2 = this.progress;
             // The model is kept on holder.outer.playbackItem and then read back from that field
             // for loadMedia, so the stored item and the loaded item are the same object.
             callback2.owner.holder.outer.playbackItem = MediaModel.create(
                     media2.getId(), null, title2, mediaKey2, server2,
                     ((EpisodeItem) sources2.get(which)).url,
                     referer2, null, season2, episodeNumber2,
                     quality2, language2, subtitle2, poster2, null,
                     backdrop2, media2.getMediaType(), duration2, null, null,
                     overview2, rating2, year2,
                     callback2.owner.holder.outer.genreName,
                     media2.getMediaStatus(), progress2);
             ((EasyPlexMainPlayer) callback2.owner.holder.outer.player).loadMedia(callback2.owner.holder.outer.playbackItem);
         break;
         case 2:
            QualityCallback callback3 = (QualityCallback) this.target;
            Media media3 = this.media;
            String title3 = this.title;
            String mediaKey3 = this.mediaKey;
            String server3 = this.server;
            ArrayList sources3 = this.sources;
            String referer3 = this.referer;
            Integer season3 = this.season;
            String episodeNumber3 = this.episodeNumber;
            String quality3 = this.quality;
            String language3 = this.language;
            String subtitle3 = this.subtitle;
            String poster3 = this.poster;
            String backdrop3 = this.backdrop;
            int duration3 = this.duration;
            String overview3 = this.overview;
            Integer rating3 = this.rating;
            Integer year3 = this.year;
            float progress3 = this.progress;
            // Unlike branches 0 and 1, this call passes media3.getSerieName() as the twentieth
            // argument where those pass null; the genre comes from callback3.owner, whose host
            // must be an EasyPlexMainPlayer for the loadMedia cast.
            callback3.owner.mediaModel = MediaModel.create(
                    media3.getId(), null, title3, mediaKey3, server3,
                    ((EpisodeItem) sources3.get(which)).url,
                    referer3, null, season3, episodeNumber3,
                    quality3, language3, subtitle3, poster3, null,
                    backdrop3, media3.getMediaType(), duration3, null, media3.getSerieName(),
                    overview3, rating3, year3,
                    callback3.owner.genreName,
                    media3.getMediaStatus(), progress3);
            ((EasyPlexMainPlayer) callback3.owner.host).loadMedia(callback3.owner.mediaModel);
            break;


         case 3:
            // The adapter reached through callback4.mediaAdapter supplies the genre name and
            // receives the resulting model.
            AdapterQualityCallback callback4 = (AdapterQualityCallback) this.target;
            Media media4 = this.media;
            String title4 = this.title;
            String mediaKey4 = this.mediaKey;
            String server4 = this.server;
            ArrayList sources4 = this.sources;
            String referer4 = this.referer;
            Integer season4 = this.season;
            String episodeNumber4 = this.episodeNumber;
            String quality4 = this.quality;
            String language4 = this.language;
            String subtitle4 = this.subtitle;
            String poster4 = this.poster;
            String backdrop4 = this.backdrop;
            int duration4 = this.duration;
            String overview4 = this.overview;
            Integer rating4 = this.rating;
            Integer year4 = this.year;
            float progress4 = this.progress;

            // This has the same shape as branch 2: the series name is included, and the model is
            // stored on mediaAdapter and loaded into mediaAdapter.host, which must be an
            // EasyPlexMainPlayer.
            callback4.mediaAdapter.mediaModel = MediaModel.create(
                    media4.getId(), null, title4, mediaKey4, server4,
                    ((EpisodeItem) sources4.get(which)).url,
                    referer4, null, season4, episodeNumber4,
                    quality4, language4, subtitle4, poster4, null,
                    backdrop4, media4.getMediaType(), duration4, null, media4.getSerieName(),
                    overview4, rating4, year4,
                    callback4.mediaAdapter.genreName,
                    media4.getMediaStatus(), progress4);
            ((EasyPlexMainPlayer) callback4.mediaAdapter.host).loadMedia(callback4.mediaAdapter.mediaModel);
            break;
      }
   }
}
