package listeners;

import android.view.View;

import com.pritania.data.local.entity.Media;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.search.MediaStreamActions;
import ui.search.SearchAnimeObserver;
import ui.search.SearchSerieObserver;
import util.AppSettings;
import util.MessageHelper;

/**
 * A tapped search result (the search branch of app.ui.clicks.ClickDispatcher, whose other branches
 * need screens not yet in the build), also the home page's rows: loads the title's details by its
 * type (capitalised in search hits, lower case in the home rows) and opens its details screen. A serie opens on the series screen and an anime on the
 * anime screen; a movie and a live stream wait for their details screens; any other type shows the
 * no-stream message.
 */
public class SearchResultClickListener implements View.OnClickListener {
    public final MediaStreamActions.ActivityCounter counter;
    public final Media item;

    public SearchResultClickListener(MediaStreamActions.ActivityCounter counter, Media item) {
        this.counter = counter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (item.getType()) {
            case "Anime":
            case "anime":
                counter.outer.animeRepository.getAnime(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchAnimeObserver(counter));
                break;
            case "Serie":
            case "serie":
                counter.outer.mediaRepository.api.fetchSeriesShow(item.getId(), AppSettings.apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchSerieObserver(counter));
                break;
            case "Movie":
            case "Streaming":
                break;
            default:
                MessageHelper.showStreamUnavailable(counter.outer.context);
                break;
        }
    }
}
