/*
 * Holds the list type for a paged list and one paging config for it; type stays empty until the
 * screen sets it.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import repository.MediaHelperData;

/**
 * The list type a "see all" dialog of the home page shows (the latest episodes, streaming...) and
 * the paging config of its list; StreamingGenresPagedListFunction pages the type's list.
 */
public class StreamingGenresViewModel extends ViewModel {
    public final MediaHelperData repository;
    public final MutableLiveData<String> type = new MutableLiveData<>();
    /**
     * Pages of 12, a first load of 12, and a prefetch once 12 items remain; there are no
     * placeholders, and the MAX_VALUE cap never drops loaded pages.
     */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
            .setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

    public StreamingGenresViewModel(MediaHelperData repository) {
        this.repository = repository;
    }
}
