/*
 * RxJava error Consumer that forwards each Throwable, with the UpcomingViewModel held since
 * construction, to the static UpcomingViewModel.handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.UpcomingViewModel;

public final class UpcomingErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final UpcomingViewModel viewModel;

    public UpcomingErrorHandler(UpcomingViewModel upcomingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = upcomingViewModel;
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        // The switch holds only a default, so kind never changes the path.
        switch (this.kind) {
            default:
                UpcomingViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
