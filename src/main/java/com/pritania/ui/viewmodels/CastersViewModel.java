/*
 * Holds a paging configuration, a names LiveData and the MediaHelperData service for a caster
 * list, and clears its Rx work when the model is cleared.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.paging.PagedList;

import io.reactivex.disposables.CompositeDisposable;

import repository.MediaHelperData;

public class CastersViewModel extends ViewModel {

    // Rx
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> names;
    public final PagedList.Config pagingConfig;

    // API
    public final MediaHelperData apiService;

    public CastersViewModel(MediaHelperData apiService) {
        new MutableLiveData<>();
        names = new MutableLiveData<>();
        new MutableLiveData<>();
        // Uses pages of 12, a prefetch distance of 12 and no placeholders. PagedList needs maxSize
        // to be at least pageSize + 2 × prefetchDistance, here 12 + 24 = 36; Integer.MAX_VALUE
        // meets that and never drops loaded pages.
        pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();
        this.apiService = apiService;
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
