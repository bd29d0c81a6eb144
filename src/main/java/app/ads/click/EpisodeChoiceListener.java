/*
 * Click handler that starts playback of one stream picked in a selection dialog. Anime holders
 * route it to AnimeDetailsActivity.playEpisode and series holders to ValleVoActivity.playStream.
 * Each of the four constructors fixes the kind from the holder type it accepts, so kind always
 * matches the runtime class of target and the casts in onClick hold. On click, the url at index is
 * sent with the history, cast info and media captured at construction, and then the dialog is
 * hidden.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.animes.AnimeEpisodeHolder;
import com.pritania.ui.animes.AnimeMovieHolder;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.SerieEpisodeHolder;
import com.pritania.ui.vallevo.SerieMovieHolder;

import cast.CastMediaInfo;
import streams.EpisodeItem;

import java.util.ArrayList;

public final class EpisodeChoiceListener implements View.OnClickListener {
   /**
    * Set only by the constructors: 0 anime episode, 1 anime movie, 2 series episode, 3 series
    * movie.
    */
   public  final int kind;
       /**
        * Declared as Object so one field can hold any of the four holder types. Each case casts it
        * back and reaches the hosting activity through binder.outer.
        */
       public  final Object target;
    public  final ArrayList items;
    public  final int index;
    public  final History history;
    public  final CastMediaInfo source;
    public  final Media media;
    public  final Dialog dialog;
    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                // The items list must hold EpisodeItem objects, and index must be within its
                // bounds, or this throws before the dialog is hidden.
                AnimeDetailsActivity.playEpisode(((AnimeEpisodeHolder)target).binder.outer, ((EpisodeItem)items.get(index)).url, history, source, media);
                dialog.hide();

                break;
            case 1:
                // Same call as kind 0; only the holder class used for the cast differs.
                AnimeDetailsActivity.playEpisode(((AnimeMovieHolder)target).binder.outer, ((EpisodeItem)items.get(index)).url, history, source, media);

                dialog.hide();
                break;
            case 2:
                // Series kinds call ValleVoActivity.playStream with the same argument order as the
                // anime calls.
                ValleVoActivity.playStream(((SerieEpisodeHolder)target).binder.outer, ((EpisodeItem)items.get(index)).url, history, source, media);

                dialog.hide();
                break;
            case 3:
                ValleVoActivity.playStream(((SerieMovieHolder)target).binder.outer, ((EpisodeItem)items.get(index)).url, history, source, media);

                dialog.hide();
                break;

        }

    }

    /**
     * Kind 0: target is an AnimeEpisodeHolder. The other constructors differ only in the kind
     * they store and the callback type they accept.
     */
    public EpisodeChoiceListener(AnimeEpisodeHolder animeAdapter, ArrayList episodeList, int position, History history, CastMediaInfo mediaInfo, Media media, Dialog dialog1){

        this.kind = 0;
        this.target = animeAdapter;
        this.items = episodeList;
        this.index = position;
        this.history = history;
        this.source = mediaInfo;
        this.media = media;
        this.dialog = dialog1;

    }
    /**
     * Kind 1, for movie entries on the anime screen.
     */
    public EpisodeChoiceListener(AnimeMovieHolder animeAdapter, ArrayList episodeList, int position, History history, CastMediaInfo mediaInfo, Media media, Dialog dialog1){
        this.kind = 1;
        this.target = animeAdapter;
        this.items = episodeList;
        this.index = position;
        this.history = history;
        this.source = mediaInfo;
        this.media = media;
        this.dialog = dialog1;
    }

    /**
     * Kind 2, a series episode holder played through ValleVoActivity.
     */
    public EpisodeChoiceListener(SerieEpisodeHolder serieAdapter, ArrayList episodeList, int position, History history, CastMediaInfo mediaInfo, Media media, Dialog dialog1){
        this.kind = 2;
        this.target = serieAdapter;
        this.items = episodeList;
        this.index = position;
        this.history = history;
        this.source = mediaInfo;
        this.media = media;
        this.dialog = dialog1;
    }
    /**
     * Kind 3, a series movie holder, also played through ValleVoActivity.
     */
    public EpisodeChoiceListener(SerieMovieHolder serieAdapter, ArrayList episodeList, int position, History history, CastMediaInfo mediaInfo, Media media, Dialog dialog1){
        this.kind = 3;
        this.target = serieAdapter;
        this.items = episodeList;
        this.index = position;
        this.history = history;
        this.source = mediaInfo;
        this.media = media;
        this.dialog = dialog1;
    }
}
