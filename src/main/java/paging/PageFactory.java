/*
 * Turns a backend call that is paged by number into a Paging library data source. Each create()
 * gives a fresh PageKeyedDataSource, and all of its loads go through load and nextPage. The first
 * load asks for page 1, and each later load asks for the key that the previous page returned. The
 * list ends when nextPage returns null, either after the last page or after a failed call. Nothing
 * is ever loaded backwards.
 */
package paging;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.function.Supplier;

import app.network.ApiService;
import logging.Logger;
import retrofit2.Call;

/**
 * A paged list read from one backend call that pages by number, page 1 first. Each page gives its
 * items and, until the last page, the next page's number. Subclasses name the call.
 */
public abstract class PageFactory<T> extends DataSource.Factory<Integer, T> {
    public final ApiService api;
    /** The app's API code, the {code} value of the call; read for each page. */
    public final Supplier<String> code;

    protected PageFactory(ApiService api, Supplier<String> code) {
        this.api = api;
        this.code = code;
    }

    /** The call for one page of the list. */
    protected abstract Call<? extends Page<T>> fetch(String code, int page);

    @Override
    public DataSource<Integer, T> create() {
        // A new source per create() lets the Paging library replace an invalidated source with a
        // fresh one.
        return new PageKeyedDataSource<Integer, T>() {
            @Override
            public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, T> callback) {
                Page<T> page = load(1);
                // A null previous key tells the library nothing comes before page 1, so loadBefore
                // is not asked.
                callback.onResult(page.data, null, nextPage(page));
            }

            @Override
            public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
                // the list starts at page 1: there is never a page before
            }

            @Override
            public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, T> callback) {
                // params.key is the number nextPage gave for the page before, e.g. 3 after page 2
                // of 5.
                Page<T> page = load(params.key);
                callback.onResult(page.data, nextPage(page));
            }
        };
    }

    /** The page's items; a failed call gives an empty page, which ends the list. */
    private Page<T> load(int number) {
        Page<T> page = null;
        try {
            // execute() blocks until the answer arrives, so loads must run off the main thread, as
            // the Paging library's fetch executor does. code is read per page, so a changed code
            // applies to the next page asked for.
            page = fetch(code.get(), number).execute().body();
        } catch (IOException e) {
            Logger.log("In onError()%s", e.getMessage());
        }
        // Covers both a thrown IOException and a response without a body. The empty page keeps
        // callback.onResult from getting a null list.
        if (page == null) {
            page = new Page<>();
            page.data = Collections.emptyList();
        }
        return page;
    }

    /** The next page's number, or null after the last page. */
    private static Integer nextPage(Page<?> page) {
        // E.g. current 2 and last 5 give 3, while current 5 and last 5 give null. An empty
        // fallback page has both at 0, so it gives null.
        return page.currentPage < page.lastPage ? page.currentPage + 1 : null;
    }
}
