/*
 * Opens the settings screen from a dialog shown over the player and then dismisses that dialog.
 * The listener keeps the activity to start from, the dialog to close and an action id, and id 0
 * takes the same steps as every other id.
 */
package player.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.settings.SettingsActivity;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer player;
    public final Dialog dialog;
    public final int actionId;

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                Activity activity = this.player;
                Dialog dialog = this.dialog;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Throws NullPointerException before anything starts if the listener was built
                // with a null activity.
                Objects.requireNonNull(activity);
                // The settings activity is started first, and the dialog is dismissed only after
                // that.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
        }
        Activity activity = this.player;
        Dialog dialog = this.dialog;
        int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        dialog.dismiss();
    }

    public SettingsClickListener(EasyPlexMainPlayer easyPlexMainPlayer, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.player = easyPlexMainPlayer;
        this.dialog = dialog;
    }
}
