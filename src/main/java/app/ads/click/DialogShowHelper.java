/*
 * Wires a DialogClickListener for the dialog onto the view, shows the dialog, and only then
 * applies layoutParams to its window.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

public final class DialogShowHelper {
    public static void show(Dialog dialog, int i, View view, WindowManager.LayoutParams layoutParams) {
        view.setOnClickListener(new DialogClickListener(dialog, i));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
