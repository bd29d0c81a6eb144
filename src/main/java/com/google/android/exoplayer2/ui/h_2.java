/*
 * Configures a dialog in one call by requesting the window feature, setting the layout and
 * cancellability, and returning its window.
 */
package com.google.android.exoplayer2.ui;

import android.app.Dialog;
import android.view.Window;

/**
 * The app's dialog set-up, under the name its screens call it by: the window feature, the content
 * layout and whether the dialog can be cancelled; returns the dialog's window.
 */
public final class h_2 {
    public static Window a(Dialog dialog, int feature, int layout, boolean cancelable) {
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }
}
