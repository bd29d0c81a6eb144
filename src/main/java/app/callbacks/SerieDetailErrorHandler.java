/*
 * RxJava error Consumer that passes each Throwable, with the SerieDetailViewModel held since
 * construction, to SerieDetailViewModel.handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.SerieDetailViewModel;

public final class SerieDetailErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SerieDetailViewModel viewModel;

    public SerieDetailErrorHandler(SerieDetailViewModel serieDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = serieDetailViewModel;
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // Only a default branch exists, so the stored kind never changes the outcome.
        switch (this.kind) {
            default:
                SerieDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
