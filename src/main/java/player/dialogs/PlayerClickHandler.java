/*
 * Closes the player's episodes panel when its close button is tapped.
 */
package player.dialogs;

import android.view.View;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

/**
 * The close button of the player's episodes panel, of a serie (kind 10) or an anime (kind 11):
 * the panel goes.
 */
public final class PlayerClickHandler implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerClickHandler(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // GONE rather than INVISIBLE, so the panel no longer takes space. The same panel closes
        // for both kinds.
        player.binding.episodesLayout.setVisibility(View.GONE);
    }
}
