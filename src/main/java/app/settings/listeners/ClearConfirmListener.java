/*
 * Runs the confirm button of a clear dialog. It wipes either the app cache or the saved My List
 * through the settings screen, shows a short toast, then dismisses the dialog it was given. The
 * dialog is passed in so that this listener can close it.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.pritania.ui.settings.SettingsActivity;

import java.util.Objects;

public final class ClearConfirmListener
        implements View.OnClickListener {

    // 0 clears the app cache, any other value clears My List.
    public final int kind;

    public final SettingsActivity activity;

    public final Dialog dialog;

    public ClearConfirmListener(SettingsActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                SettingsActivity activity = this.activity;
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                // clearAppCache is static and takes the activity as an argument, so a null
                // activity is stopped here before the call.
                Objects.requireNonNull(activity);
                SettingsActivity.clearAppCache(activity);
                Toast.makeText(activity, "The App cache has been cleared !", Toast.LENGTH_SHORT).show();
                d.dismiss();
            }
            return;
            default: {
                SettingsActivity activity = this.activity;
                Dialog d = this.dialog;
                // Here the work goes through the activity's media repository rather than a static
                // helper.
                activity.mediaRepository.clearMyList();
                Toast.makeText(activity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                d.dismiss();
            }
            return;
        }
    }
}
