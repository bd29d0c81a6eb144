/*
 * Moves the player to the resume point saved on the device once that point loads.
 */
package player.dialogs;

import androidx.lifecycle.Observer;

import com.pritania.data.model.media.Resume;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.player.PlayerState;

/**
 * The resume point kept on the device, for the movie (kind 8) or the episode (kind 5) in play: the
 * player goes to it when it is this media's, or to the start when there is none, it is another
 * media's, or the media was watched to its end.
 */
public final class PlayerResumeObserver implements Observer<Resume> {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerResumeObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(Resume resume) {
        // Without a built player there is nothing to seek.
        if (player.player == null) {
            return;
        }
        PlayerState state = (PlayerState) player.getController();
        // Kind 8 matches the movie's id, and every other kind, 5 included, matches the episode's
        // id.
        String id = kind == 8 ? state.getMediaId() : state.getEpisodeId();
        // No device id is checked here. Any failed check, including a position equal to the
        // duration, starts from 0. E.g. 300000 of 5400000 resumes at 300000.
        if (resume == null || resume.getTmdb() == null || !resume.getTmdb().equals(id)
                || resume.getResumePosition() == null || resume.getResumePosition().intValue() == player.player.getDuration()) {
            player.player.seekTo(0L);
        } else {
            player.player.seekTo(resume.getResumePosition().intValue());
        }
    }
}
