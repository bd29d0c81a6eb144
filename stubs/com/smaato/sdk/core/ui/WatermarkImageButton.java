// Stand-in for Smaato's WatermarkImageButton (internal step a, its click). No Smaato ad is shown
// here.
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    public static void a(WatermarkImageButton button, View view) {
    }
}
