/*
 * Inserts the outer screen's current History entity through the history DAO of its MediaHelperData
 * when run as an RxJava Action. All four switch branches do the same insert, so index only picks a
 * branch, and any value outside 1 to 3 takes the first one.
 */
package ui.search;

import com.pritania.data.local.entity.History;

import repository.MediaHelperData;
import io.reactivex.functions.Action;

public final class HistorySaveTask implements Action {
    public HistorySaveTask(final MediaStreamActions.ActivityCounter activity, final int value) {
        this.index = value;
        this.host = activity;
    }

    public final int index;

    public final MediaStreamActions.ActivityCounter host;

    @Override
    public void run() {
        switch (this.index) {
            default:
            case 0:
            // The entity is read from outer.history when run is called, not when the task is
            // built, so the history the outer screen holds at that moment is the one saved.
            final MediaStreamActions outer = this.host.outer;
            final MediaHelperData helper = outer.mediaHelperData;
            final History entity = outer.history;
            helper.historyDao.insert(entity);
            return;
            case 1:
            final MediaStreamActions outer2 = this.host.outer;
            final MediaHelperData helper2 = outer2.mediaHelperData;
            final History entity2 = outer2.history;
            helper2.historyDao.insert(entity2);
            return;
            case 2:
            final MediaStreamActions outer3 = this.host.outer;
            final MediaHelperData helper3 = outer3.mediaHelperData;
            final History entity3 = outer3.history;
            helper3.historyDao.insert(entity3);
            return;
            case 3:
            final MediaStreamActions outer4 = this.host.outer;
            final MediaHelperData helper4 = outer4.mediaHelperData;
            final History entity4 = outer4.history;
            helper4.historyDao.insert(entity4);
            return;
        }
    }
}
