package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import k1.ListData;

import vi.DisposableGroup;

import repository.MediaHelperData;

/**
 * Holds a query value and a paging config. It takes only the API service.
 */
public class CastersViewModel extends ViewModel {

    // Rx
    public final DisposableGroup disposables = new DisposableGroup(0);
    public final MutableLiveData<String> names;
    public final ListData.Config pagingConfig;

    // API
    public final MediaHelperData apiService;

    public CastersViewModel(MediaHelperData apiService) {
        new MutableLiveData<>();
        names = new MutableLiveData<>();
        new MutableLiveData<>();
        // Uses the same five values as the configs in GenresViewModel. They are separate objects,
        // so changing one here leaves those alone.
        pagingConfig = new ListData.Config(12, 12, false, 12, Integer.MAX_VALUE);
        this.apiService = apiService;
    }

    @Override public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
