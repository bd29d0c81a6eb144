package app.callbacks;

import com.pritania.ui.viewmodels.AnimeViewModel;

/**
 * Passes a Throwable from an error callback to AnimeViewModel.logError. Every kind takes the
 * same path.
 */
public final class AnimeErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AnimeViewModel viewModel;

    public AnimeErrorHandler(AnimeViewModel animeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = animeViewModel;
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // The cast means anything that is not a Throwable throws ClassCastException here.
                AnimeViewModel.logError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
