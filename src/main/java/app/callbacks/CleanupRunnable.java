/*
 * Runs as an RxJava Action that empties one table-access object of the MediaHelperData it was
 * given, chosen by kind each time it runs.
 */
package app.callbacks;

import repository.MediaHelperData;

public final class CleanupRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final MediaHelperData repository;

    public CleanupRunnable(MediaHelperData mediaHelperData, int kind) {
        this.kind = kind;
        this.repository = mediaHelperData;
    }

    @Override // xi.a_2
    public final void run() {
        switch (this.kind) {
            case 0:
                this.repository.mediaDao.deleteAll();
                break;
            case 1:
                this.repository.historyDao.deleteAll();
                break;
            // Any kind other than 0 or 1, negative values included, clears resumeDao.
            default:
                this.repository.resumeDao.deleteAll();
                break;
        }
    }
}
