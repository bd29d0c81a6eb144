/*
 * RxJava error Consumer that hands each Throwable it receives, with the PlayerViewModel fixed at
 * construction, to PlayerViewModel.handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.PlayerViewModel;

public final class PlayerErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PlayerViewModel viewModel;

    public PlayerErrorHandler(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = playerViewModel;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Every kind reaches this line; an argument that is not a Throwable throws
                // ClassCastException instead of reaching handleError.
                PlayerViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
