package paging;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.pritania.data.local.entity.Media;

import java.io.IOException;
import java.util.Collections;
import java.util.function.Supplier;

import app.network.ApiService;
import logging.Logger;
import retrofit2.Call;

/**
 * A paged media list read from one backend call that pages by number, page 1 first. Each page
 * gives its titles and, until the last page, the next page's number. Subclasses name the call.
 */
public abstract class MediaPageFactory extends DataSource.Factory<Integer, Media> {
    public final ApiService api;
    /** The app's API code, the {code} value of the call; read for each page. */
    public final Supplier<String> code;

    protected MediaPageFactory(ApiService api, Supplier<String> code) {
        this.api = api;
        this.code = code;
    }

    /** The call for one page of the list. */
    protected abstract Call<MediaPage> fetch(String code, int page);

    @Override
    public DataSource<Integer, Media> create() {
        return new PageKeyedDataSource<Integer, Media>() {
            @Override
            public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Media> callback) {
                MediaPage page = load(1);
                callback.onResult(page.data, null, nextPage(page));
            }

            @Override
            public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
                // the list starts at page 1: there is never a page before
            }

            @Override
            public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
                MediaPage page = load(params.key);
                callback.onResult(page.data, nextPage(page));
            }
        };
    }

    /** The page's titles; a failed call gives an empty page, which ends the list. */
    private MediaPage load(int number) {
        MediaPage page = null;
        try {
            page = fetch(code.get(), number).execute().body();
        } catch (IOException e) {
            Logger.log("In onError()%s", e.getMessage());
        }
        if (page == null) {
            page = new MediaPage();
            page.data = Collections.emptyList();
        }
        return page;
    }

    /** The next page's number, or null after the last page. */
    private static Integer nextPage(MediaPage page) {
        return page.currentPage < page.lastPage ? page.currentPage + 1 : null;
    }
}
