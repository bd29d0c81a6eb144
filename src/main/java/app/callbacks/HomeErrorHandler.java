/*
 * Serves as an RxJava error Consumer; the HomeViewModel and kind are fixed at construction, and
 * accept passes that view model instance as the first argument of the static logError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.HomeViewModel;

/**
 * Sends any Throwable to HomeViewModel.logError. Every kind takes the same path.
 */
public final class HomeErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeErrorHandler(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = homeViewModel;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Input that is not a Throwable throws ClassCastException here.
                HomeViewModel.logError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
