/*
 * Pairs the dialog's helper with one CompositeDisposable that collects its subscriptions, so
 * disposing it ends them all together.
 */
package com.pritania.ui.downloadmanager.ui.adddownload;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the add-download dialog starts: its state and the background work it runs, cleared when
 * the dialog goes.
 */
public class AddDownloadInteractor {
    public final AddDownloadHelper helper;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AddDownloadInteractor(AddDownloadHelper helper) {
        this.helper = helper;
    }
}
