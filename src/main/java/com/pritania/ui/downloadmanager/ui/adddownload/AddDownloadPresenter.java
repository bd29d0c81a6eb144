/*
 * Holds the callback given at construction. The callback interface declares no methods.
 */
package com.pritania.ui.downloadmanager.ui.adddownload;

/**
 * The add-download dialog's presenter: its download button hands the request to the callback's
 * interactor.
 */
public class AddDownloadPresenter {
    /** What adds the download the dialog asks for. */
    public interface AddDownloadCallback {
    }

    public final AddDownloadCallback callback;

    public AddDownloadPresenter(AddDownloadCallback callback) {
        this.callback = callback;
    }
}
