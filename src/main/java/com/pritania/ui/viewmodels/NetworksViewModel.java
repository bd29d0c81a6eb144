/*
 * Adds to StreamingGenresViewModel one LiveData for the networks listed in the home page's row.
 * Its value is set from outside and starts null.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.pritania.data.model.genres.GenresByID;

import repository.MediaHelperData;

/**
 * The networks of the home page's row, and the network a "see all" list shows with the paging
 * config of its titles; the first commit's PagingFunction pages the network's titles.
 */
public class NetworksViewModel extends StreamingGenresViewModel {
    public final MutableLiveData<GenresByID> networks = new MutableLiveData<>();

    public NetworksViewModel(MediaHelperData repository) {
        super(repository);
    }
}
