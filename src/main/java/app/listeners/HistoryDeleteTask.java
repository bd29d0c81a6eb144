/*
 * Deletes the home screen's current history entry through the media repository's history DAO when
 * run as an Rx action.
 */
package app.listeners;

import com.pritania.data.local.entity.History;
import io.reactivex.functions.Action;
import repository.MediaHelperData;

public final class HistoryDeleteTask implements Action {

    public final int kind;
    public final HomeFragment.HomeSectionHolder owner;

    public HistoryDeleteTask(HomeFragment.HomeSectionHolder ownerLocal, int startAppAdRewardListener) {
        kind = startAppAdRewardListener;
        owner = ownerLocal;
    }

    /**
     * The entry is read from the fragment when run executes, not when the task is built, so
     * whatever history is set at that moment is removed.
     */
    @Override
    public final void run() {
        // Every kind takes the same path, so kind does not change the result.
        switch (kind) {
            case 0: {
                HomeFragment fragment = owner.fragment;
                MediaHelperData mediaHelper = fragment.mediaRepository;
                History history = fragment.history;
                mediaHelper.historyDao.delete(history);
                break;
            }
            default: {
                HomeFragment fragment = owner.fragment;
                MediaHelperData mediaHelper = fragment.mediaRepository;
                History history = fragment.history;
                mediaHelper.historyDao.delete(history);
                break;
            }
        }
    }
}
