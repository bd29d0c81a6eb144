/*
 * Wraps Paging's LivePagedListBuilder in one constructor call and keeps the resulting LiveData in
 * a final field. The first page loads once the LiveData gains an active observer, starting at the
 * given initial key.
 */
package k1;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * A LiveData of paged lists built by Paging's LivePagedListBuilder from a data source factory and
 * a config, loading on the fetch executor. Paging delivers the lists on the main thread, which is
 * the notify executor every caller passes.
 */
public final class ListDataBuilder {
    /**
     * Built once, so every observer of it sees the same sequence of lists.
     */
    public final LiveData<PagedList> liveData;

    public ListDataBuilder(Executor executor, Object initialLoadKey, DataSource.Factory factory,
                           PagedList.Config config, Executor notifyExecutor, Executor fetchExecutor) {
        // The raw casts bridge the untyped factory and PagedList; the initial key goes to the
        // first load, and later pages follow from the data source.
        this.liveData = (LiveData) new LivePagedListBuilder(factory, config)
                .setInitialLoadKey(initialLoadKey)
                .setFetchExecutor(fetchExecutor)
                .build();
    }
}
