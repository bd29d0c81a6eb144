/*
 * RxJava error Consumer bound at construction to one StreamingDetailViewModel; each error goes,
 * with that instance, to the static handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.StreamingDetailViewModel;

public final class StreamingDetailErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final StreamingDetailViewModel viewModel;

    public StreamingDetailErrorHandler(StreamingDetailViewModel streamingDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingDetailViewModel;
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Reached by every kind; a non-Throwable argument fails the cast with
                // ClassCastException.
                StreamingDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
