// Stand-in for Google Cast's CastButtonFactory: hands back the menu's cast item as it is.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }

    /** Same as setUpMediaRouteButton. */
    public static MenuItem a(Context context, Menu menu, int menuResourceId) {
        return setUpMediaRouteButton(context, menu, menuResourceId);
    }
}
