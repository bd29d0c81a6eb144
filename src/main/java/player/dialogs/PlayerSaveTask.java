/*
 * RxJava action that writes one of the player activity's current records through its media helper.
 * Modes 0 and 1 insert the player's resume entry into resumeDao, and every other mode inserts its
 * history entry into historyDao. The entry is read from the player when run executes, not when the
 * task is built, so it saves whatever the player holds at that moment.
 */
package player.dialogs;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import repository.MediaHelperData;
import io.reactivex.functions.Action;

public final class PlayerSaveTask implements Action {
    /**
     * No range is enforced: any value other than 0 or 1, negative ones included, falls through to
     * the history insert.
     */
    public final int mode;

    /**
     * Source of mediaHelper, resume and history; the task keeps this reference until it runs.
     */
    public final EasyPlexMainPlayer player;

    public PlayerSaveTask(EasyPlexMainPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    // Modes 0 and 1 save the resume entry, every other mode saves the history entry
    @Override
    public final void run() {
        EasyPlexMainPlayer player;
        MediaHelperData mediaHelperData;
        switch (this.mode) {
            case 0:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.resumeDao.insert(player.resume);
                return;
            case 1:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.resumeDao.insert(player.resume);
                return;
            case 2:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
            case 3:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
            case 4:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
            case 5:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
            case 6:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
            default:
                player = this.player;
                mediaHelperData = player.mediaHelper;
                mediaHelperData.historyDao.insert(player.history);
                return;
        }
    }
}
