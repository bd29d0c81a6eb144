/*
 * RxJava error Consumer that forwards each Throwable, together with the MovieDetailViewModel given
 * at construction, to that view model's static handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.MovieDetailViewModel;

public final class MovieDetailErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MovieDetailViewModel viewModel;

    public MovieDetailErrorHandler(MovieDetailViewModel movieDetailViewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = movieDetailViewModel;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // The switch has only a default, so every kind takes the same path to handleError.
        switch (this.kind) {
            default:
                MovieDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
