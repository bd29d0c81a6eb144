/*
 * Closes a dialog when one of its buttons is tapped. Whatever value `kind` holds, including values
 * the switch does not list, the path ends in dismiss() on the stored dialog. Kinds 0–6 first read
 * a static field of the settings screen, 7–11 one of the streaming details screen, and 12–14 one
 * of EpisodeListHandler.RequestCodes; 15–23 read nothing. The settings screen uses kinds 0–5 for
 * the close, accept and decline buttons of its dialogs.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.ui.playback.EpisodeListHandler;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Only picks a branch; no value changes what the tap does, apart from which class's static
     * field is read first.
     */
    public final int kind;

    /**
     * Every path calls dismiss() on this dialog, so it must not be null.
     */
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the dialog is stored for every kind.
        switch (kind) {
            default: {
                this.dialog = dialog;
            }
        }
    }

    // Every kind dismisses the dialog; some first read a static field of the owning screen.
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1: {
                Dialog d = this.dialog;
                // Reading a static field makes Java initialise SettingsActivity on first access if
                // that has not already happened; the read is the only step before dismiss().
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 0: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 2: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 6: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 5: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 4: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 3: {
                Dialog d = this.dialog;
                int i = SettingsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 13: {
                Dialog d = this.dialog;
                // Kinds 12–14 read the nested RequestCodes holder instead of an activity class.
                int i = EpisodeListHandler.RequestCodes.code;
                d.dismiss();
            }
            return;
            case 12: {
                Dialog d = this.dialog;
                int i = EpisodeListHandler.RequestCodes.code;
                d.dismiss();
            }
            return;
            case 14: {
                Dialog d = this.dialog;
                int i = EpisodeListHandler.RequestCodes.code;
                d.dismiss();
            }
            return;
            case 11: {
                Dialog d = this.dialog;
                // Kinds 7–11 read the streaming details screen's static field.
                int i = StreamingetailsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 10: {
                Dialog d = this.dialog;
                int i = StreamingetailsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 9: {
                Dialog d = this.dialog;
                int i = StreamingetailsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 8: {
                Dialog d = this.dialog;
                int i = StreamingetailsActivity.requestCode;
                d.dismiss();
            }
            return;
            case 7: {
                Dialog d = this.dialog;
                int i = StreamingetailsActivity.requestCode;
                d.dismiss();
            }
            return;
            // Kinds 15–23 only dismiss.
            case 22: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 21: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 23: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 20: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 19: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 18: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 17: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 16: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
            case 15: {
                Dialog d = this.dialog;
                d.dismiss();
            }
            return;
        }
        // Any kind not listed, such as 24 or -1, reaches this point and still dismisses the
        // dialog.
        Dialog d = this.dialog;
        d.dismiss();
    }
}
