/*
 * Serves as an RxJava error Consumer. It keeps the LoginViewModel given at construction and passes
 * that instance, together with each error, as the arguments of the static logError.
 */
package app.callbacks;

import com.pritania.ui.viewmodels.LoginViewModel;

/**
 * Sends any Throwable to LoginViewModel.logError. Every kind takes the same path.
 */
public final class LoginErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.viewModel = loginViewModel;
                break;
        }
    }

    @Override // xi.c_2
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Input that is not a Throwable fails this cast with ClassCastException.
                LoginViewModel.logError(this.viewModel, (Throwable) obj);
                break;
        }
    }
}
