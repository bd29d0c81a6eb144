/*
 * Fills params supplied by the caller with the current attributes of a dialog's window.
 */
package com.google.android.exoplayer2.ui;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Copies a dialog's window attributes into the layout params that its caller then adjusts
 * (gravity, width, height) and sets back once the dialog is shown.
 */
public final class m_2 {
    public static void a(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        // Gravity and size changes belong after this call, because copyFrom replaces the matching
        // fields with the window's values.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }
}
