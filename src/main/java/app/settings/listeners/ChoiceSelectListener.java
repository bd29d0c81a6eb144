/*
 * Handles a tap on one row of a list dialog: it saves the chosen string as a preference, refreshes
 * a label on the settings screen from the stored value and closes the dialog. `kind` picks the
 * preference key and label. `which` indexes the same list the dialog rows were built from, so the
 * list and the rows must stay in the same order.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.pritania.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class ChoiceSelectListener
        implements DialogInterface.OnClickListener {

    // 0 stores the subtitle size, any other value stores the player aspect ratio.
    public final int kind;

    public final SettingsActivity activity;

    /**
     * Option strings in dialog row order; each element is cast to String when stored, so the list
     * must hold only Strings.
     */
    public final ArrayList options;

    /**
     * The list is kept as given, with no check of its size against the number of dialog rows.
     */
    public ChoiceSelectListener(SettingsActivity activity, ArrayList options, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInt, int which) {
        switch (this.kind) {
            case 0: {
                SettingsActivity activity = this.activity;
                ArrayList options = this.options;
                // With the font-size list built in SettingsClickListener, tapping the first row
                // (index 0) stores "10f" and tapping index 3 stores "16f".
                activity.editor.putString("subs_size", (String) options.get(which))
                        .apply();
                activity.preferences
                        .getString("subs_size", "16f");
                // The label text is read back from the preferences rather than taken from the
                // tapped string; "16f" appears only if the key has no stored value.
                activity.binding.textSubsSize.setText(String.format("Current Size : %s", activity.preferences.getString("subs_size", "16f")));
                dialogInt.dismiss();
                return;
            }
            default: {
                SettingsActivity activity = this.activity;
                ArrayList options = this.options;
                // Stores the display string itself, which the aspect-ratio menu takes from string
                // resources.
                activity.editor.putString("player_aspect_ratio",
                                (String) options.get(which))
                        .apply();
                activity.preferences
                        .getString("player_aspect_ratio", "default");
                activity.binding.textAspectRatio.setText(String.format("Current Aspect Ratio : %s",
                        activity.preferences.getString("player_aspect_ratio", "default")));
                dialogInt.dismiss();
            }
        }
    }
}
