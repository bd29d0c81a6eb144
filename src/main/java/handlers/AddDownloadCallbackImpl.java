/*
 * Carries the interactor that the add-download dialog's callback acts on.
 */
package handlers;

import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadInteractor;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadPresenter;

/**
 * The add-download dialog's callback: the interactor that runs the download it asks for.
 */
public class AddDownloadCallbackImpl implements AddDownloadPresenter.AddDownloadCallback {
    /**
     * Final and set only in the constructor, so one callback always serves the same interactor for
     * its whole life.
     */
    public final AddDownloadInteractor interactor;

    public AddDownloadCallbackImpl(AddDownloadInteractor interactor) {
        this.interactor = interactor;
    }
}
