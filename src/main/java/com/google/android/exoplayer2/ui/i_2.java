/*
 * Sets a solid ColorDrawable background on a dialog window and returns new layout params for the
 * caller to fill.
 */
package com.google.android.exoplayer2.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives a dialog's window a plain background of the given colour (0: transparent) and returns new
 * layout params for it, which m_2 fills from the window.
 */
public final class i_2 {
    public static WindowManager.LayoutParams a(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // The returned params hold defaults only; nothing is read from the window here, which is
        // why m_2 copies the attributes in afterwards.
        return new WindowManager.LayoutParams();
    }
}
