/*
 * A LiveData observer bound to the browse fragment; onChanged receives the reloaded CastMediaInfo
 * and does nothing with it.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

import browse.BrowseFragment;
import cast.CastMediaInfo;

/** The browse page's reloaded list (app.ads.click.ActionClickListener kind 11). */
public final class BrowseResultObserver implements Observer<CastMediaInfo> {
    public final BrowseFragment fragment;

    public BrowseResultObserver(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CastMediaInfo results) {
    }
}
