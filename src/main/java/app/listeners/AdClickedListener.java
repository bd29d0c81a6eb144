/*
 * Supplies two shared ad-click callbacks that differ only in the kind value fixed at construction;
 * adClicked takes no action for either value, so clicks are accepted and ignored.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickedListener implements OnAdClicked {
    public static final AdClickedListener DEFAULT_INSTANCE = new AdClickedListener(0);

    public static final AdClickedListener PLAYER_INSTANCE = new AdClickedListener(1);

    public final int kind;

    @Override
    public final void adClicked() {
        // Neither instance reacts to a click.
        switch (kind) {
            case 0:

                break;
            default:

                break;
        }
    }

    public AdClickedListener(int i) {
        this.kind = i;
    }
}
