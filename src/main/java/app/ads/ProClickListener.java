/*
 * Click listener that opens the settings screen and then dismisses the dialog it was given. The
 * type chosen at construction selects a switch branch, but both branches run the same steps, so
 * every type value behaves alike.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritania.ui.settings.SettingsActivity;

public final class ProClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    Context context = this.context;
                    Dialog dialog = this.dialog;
                    // The activity is started from the stored context before the dialog goes away,
                    // so that context must still be able to start activities at click time.
                    context.startActivity(new Intent(context, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    Context context = this.context;
                    Dialog dialog = this.dialog;
                    context.startActivity(new Intent(context, SettingsActivity.class));
                    dialog.dismiss();
                    return;
                }
        }
    }

    public ProClickListener(Context context, Dialog dialog, int i) {
        super();
        this.type = i;
        this.context = context;
        this.dialog = dialog;
    }
}
