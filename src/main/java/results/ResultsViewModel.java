/*
 * Hands the MediaHelperData straight to StreamingGenresViewModel's constructor and declares
 * nothing else, so all of its behaviour is inherited.
 */
package results;

import com.pritania.ui.viewmodels.StreamingGenresViewModel;

import repository.MediaHelperData;

/**
 * A result list's repository and paging config, which PagingFunction's kind 2 pages by a key.
 */
public class ResultsViewModel extends StreamingGenresViewModel {
    public ResultsViewModel(MediaHelperData repository) {
        super(repository);
    }
}
