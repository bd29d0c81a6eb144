/*
 * Vungle load listener that drops its row-holder argument and does nothing on load or error.
 */
package app.ads;

import com.vungle.warren.AdError2;

public class AdLoadListener implements com.vungle.warren.AdLoadListener {
    public AdLoadListener(MediaListAdapter.ItemViewHolder listener) {}

    @Override
    public void onAdLoad(String id) { }

    @Override
    public void onError(String id, AdError2 error) { }
}
