/*
 * Gives the streaming-genres view model a class of its own.
 */
package listing;

import com.pritania.ui.viewmodels.StreamingGenresViewModel;

import repository.MediaHelperData;

/**
 * A listing's repository and paging config, which PagingFunction's kind 1 pages by a key.
 */
public class ListingViewModel extends StreamingGenresViewModel {
    /**
     * Adds nothing to StreamingGenresViewModel; the constructor only passes the repository up.
     */
    public ListingViewModel(MediaHelperData repository) {
        super(repository);
    }
}
