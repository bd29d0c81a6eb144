// Stand-in for Appnext's Appnext (com.appnext.base): starting the SDK does nothing here.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private Appnext() {
    }

    public static void init(Context context) {
    }
}
