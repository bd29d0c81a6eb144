package com.pritania.ui.viewmodels;

import repository.MediaHelperData;

/**
 * The network a "see all" list of the home page shows and the paging config of its titles; the
 * first commit's PagingFunction pages the network's titles.
 */
public class NetworksViewModel extends StreamingGenresViewModel {
    public NetworksViewModel(MediaHelperData repository) {
        super(repository);
    }
}
