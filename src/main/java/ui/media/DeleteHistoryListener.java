/*
 * Deletes one history row off the main thread and reports back on it, using the repository and
 * context that the row's adapter exposes through outer.
 */
package ui.media;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import repository.MediaHelperData;

/**
 * The confirm of a serie's removal from the watching history: the entry of the title's id leaves
 * the history on the device, the list's context says so and the dialog closes. The mode is 0 when
 * the settings sync the history with the signed-in account and 1 otherwise; the backend keeps no
 * history of its own, so both take the entry out of the device's history.
 */
public class DeleteHistoryListener implements View.OnClickListener {
    public final SerieHistoryPresenter.SerieHistoryCallback callback;
    public final Media media;
    public final Dialog dialog;
    public final int mode;

    public DeleteHistoryListener(SerieHistoryPresenter.SerieHistoryCallback callback, Media media, Dialog dialog, int mode) {
        this.callback = callback;
        this.media = media;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        MediaHelperData repository = callback.outer.mediaRepository;
        // Built from the title's fields only to identify the row to delete; the last field is left
        // null.
        History entry = new History(media.getId(), media.getTmdbId(), media.getPosterPath(), media.getTitle(), media.getBackdropPath(), null);
        // The delete runs on an io thread and the toast on the main thread; the empty error
        // handler means a failed delete shows nothing and is not rethrown.
        Completable.fromAction(() -> repository.historyDao.delete(entry)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Toast.makeText(callback.outer.context, "Removed From History", Toast.LENGTH_SHORT).show(), error -> { });
        // Runs right after subscribing, so the dialog closes before the delete has finished.
        dialog.dismiss();
    }
}
