/*
 * RxJava error Consumer that keeps the SettingsViewModel given at construction and passes it, with
 * each Throwable, to the static SettingsViewModel.handleError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.SettingsViewModel;

public final class SettingsErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SettingsViewModel viewModel;

    public SettingsErrorHandler(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = settingsViewModel;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Every kind lands here; a non-Throwable argument throws ClassCastException first.
                SettingsViewModel.handleError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
