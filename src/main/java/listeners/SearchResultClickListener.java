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
 * A tapped card of the browse tabs or a cast member's filmography (lower-case types; the search
 * hits go to app.ui.clicks.ClickDispatcher's search branch): stands in for those lists' own
 * adapters until they come into the build. Loads the title's details by its type and opens its details screen: a
 * serie on the series screen, an anime on the anime screen; a movie and a live stream do nothing
 * here; any other type shows the no-stream message.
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
            case "anime":
                counter.outer.animeRepository.getAnime(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchAnimeObserver(counter));
                break;
            case "serie":
                counter.outer.mediaRepository.api.fetchSeriesShow(item.getId(), AppSettings.apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchSerieObserver(counter));
                break;
            case "movie":
            case "streaming":
                break;
            default:
                MessageHelper.showStreamUnavailable(counter.outer.context);
                break;
        }
    }
}
