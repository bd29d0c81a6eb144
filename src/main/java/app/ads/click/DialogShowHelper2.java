package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ads.DialogDismissListenerB;

public final class DialogShowHelper2 {
    public static void showDialogWithClick(
            Dialog dialog,
            int position,
            View clickView,
            WindowManager.LayoutParams params) {

        // The listener is attached before show(), and position goes to DialogDismissListenerB
        // unchanged. The window params are applied once the dialog is shown.
        clickView.setOnClickListener(
                new DialogDismissListenerB(dialog, position)
        );

        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
