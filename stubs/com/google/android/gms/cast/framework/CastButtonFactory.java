// Stand-in for Google Cast's CastButtonFactory: the menu's cast item shows only while a cast
// device is present, as the real route button does.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        CastContext castContext = CastContext.getSharedInstance(context);
        item.setVisible(castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE);
        castContext.addCastStateListener(state -> item.setVisible(state != CastState.NO_DEVICES_AVAILABLE));
        return item;
    }

    /** Same as setUpMediaRouteButton. */
    public static MenuItem a(Context context, Menu menu, int menuResourceId) {
        return setUpMediaRouteButton(context, menu, menuResourceId);
    }
}
