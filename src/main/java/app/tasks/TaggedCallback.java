/*
 * One class that serves as both an RxJava Action and a StartApp VideoListener; the constructor
 * fixes a tag and fills two untyped slots. run removes the stored anime (tag 0) or serie (tag 1)
 * through the repository DAOs reached from the holder's adapter. onVideoCompleted plays the stored
 * media on the activity (tag 2). Each method ignores the tags it does not serve.
 */
package app.tasks;

import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.library.AnimesAdapter;
import app.library.SeriesAdapter;
import io.reactivex.functions.Action;

/**
 * One callback type for several sites, chosen by the tag its constructor sets: the confirm of My
 * List's remove dialog for an anime or a serie (an Action run off the main thread, which takes the
 * title out of the local watchlist), and the end of the live-stream screen's StartApp rewarded
 * video, which plays the stream.
 */
public final class TaggedCallback implements Action, VideoListener {
    /**
     * 0 is anime, 1 is serie, 2 is stream; the casts in run and onVideoCompleted depend on the tag
     * matching the types stored in target and payload.
     */
    public final int tag;
    public final Object target;
    public final Object payload;

    public TaggedCallback(AnimesAdapter.AnimeViewHolder holder, Animes anime) {
        this.tag = 0;
        this.target = holder;
        this.payload = anime;
    }

    public TaggedCallback(SeriesAdapter.SerieViewHolder holder, Series serie) {
        this.tag = 1;
        this.target = holder;
        this.payload = serie;
    }

    public TaggedCallback(StreamingetailsActivity activity, Media media) {
        this.tag = 2;
        this.target = activity;
        this.payload = media;
    }

    @Override
    public void run() {
        switch (tag) {
            case 0: {
                ((AnimesAdapter.AnimeViewHolder) target).outer.repository.animesDao.remove((Animes) payload);
                break;
            }
            case 1: {
                ((SeriesAdapter.SerieViewHolder) target).outer.repository.seriesDao.delete((Series) payload);
                break;
            }
            // Tag 2 lands here, because the stream callback has nothing to remove.
            default:
                break;
        }
    }

    @Override
    public void onVideoCompleted() {
        // Tags 0 and 1 do nothing when a video completes.
        if (tag == 2) {
            ((StreamingetailsActivity) target).playStream((Media) payload);
        }
    }
}
