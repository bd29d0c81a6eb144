package player.dialogs;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.functions.Action;

/**
 * The player screen's writes to the device's database, run off the main thread: kinds 0 and 1
 * keep the resume point of a movie or an episode, kinds 2 to 7 the history row of a movie, a serie
 * or an anime (the full row once playing, the first one when chosen).
 */
public final class PlayerDbTask implements Action {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerDbTask(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 || kind == 1) {
            player.mediaHelper.resumeDao.insert(player.resume);
        } else {
            player.mediaHelper.historyDao.insert(player.history);
        }
    }
}
