/*
 * Feeds a PageKeyedDataSource from a blocking Retrofit call per page. loadInitial asks for page 1
 * and loadAfter asks for the key the last page gave. load turns any failure into an empty page,
 * and nextPage turns the page numbers into the next key or null, which stops the paging.
 */
package detailsources;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.annotations.SerializedName;
import com.pritania.data.model.credits.Cast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.network.ApiService;
import logging.Logger;
import util.AppSettings;

/**
 * A paged list of casters (media/{type}, the casters "see all" dialog's "allCasters"), page 1
 * first; each page gives the next page's number until the last.
 */
public final class CastersDataSourceFactory extends DataSource.Factory<Integer, Cast> {
    public final String type;
    public final ApiService api;

    public CastersDataSourceFactory(String type, ApiService api) {
        this.type = type;
        this.api = api;
    }

    /** One page of casters. */
    public static class CastPage {
        /**
         * Paired with lastPage to decide whether another page follows. Both are 0 on a page made
         * after a failure.
         */
        @SerializedName("current_page")
        public int currentPage;
        @SerializedName("last_page")
        public int lastPage;
        public List<Cast> data;
    }

    @Override
    public DataSource<Integer, Cast> create() {
        return new PageKeyedDataSource<Integer, Cast>() {
            @Override
            public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Cast> callback) {
                // No previous key is passed, so loadBefore is never asked for pages before the
                // first one.
                CastPage page = load(1);
                callback.onResult(page.data, null, nextPage(page));
            }

            @Override
            public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Cast> callback) {
                // the list starts at page 1
            }

            @Override
            public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Cast> callback) {
                // params.key is the number returned by nextPage for the page before, so pages are
                // asked for in order 1, 2, 3 and so on.
                CastPage page = load(params.key);
                callback.onResult(page.data, nextPage(page));
            }
        };
    }

    /** The page's casters; a failed call gives an empty page, which ends the list. */
    private CastPage load(int number) {
        CastPage page = null;
        try {
            // execute() blocks the calling thread. body() is null on an unsuccessful reply, which
            // the check below treats the same as an IOException.
            page = api.fetchCastersByType(type, AppSettings.apiToken, number).execute().body();
        } catch (IOException e) {
            Logger.log("In onError()%s", e.getMessage());
        }
        if (page == null) {
            page = new CastPage();
            page.data = Collections.emptyList();
        }
        return page;
    }

    /**
     * For example, current 3 and last 5 give 4, while current 5 and last 5 give null, so the last
     * page ends the list.
     */
    private static Integer nextPage(CastPage page) {
        return page.currentPage < page.lastPage ? page.currentPage + 1 : null;
    }
}
