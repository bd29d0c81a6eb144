/*
 * Provides shared AppNext click callbacks, one preset instance per screen with ids 0 to 5.
 * adClicked never reads id and does nothing, so the id only tells the instances apart.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * No-op AppNext click callbacks shared by several screens.
 */
public final class AppNextClickCallbacks implements OnAdClicked {

    public static final AppNextClickCallbacks EPISODE_LIST = new AppNextClickCallbacks(0);
    public static final AppNextClickCallbacks MEDIA_INTERSTITIAL = new AppNextClickCallbacks(1);
    public static final AppNextClickCallbacks MEDIA_LIST = new AppNextClickCallbacks(2);
    public static final AppNextClickCallbacks DOWNLOAD = new AppNextClickCallbacks(3);
    public static final AppNextClickCallbacks SERIE_DETAILS = new AppNextClickCallbacks(4);
    public static final AppNextClickCallbacks EPISODE_HANDLER = new AppNextClickCallbacks(5);

    /**
     * Set once by the public constructor, so further instances with other ids can be created.
     */
    public final int id;

    public AppNextClickCallbacks(int id) {
        this.id = id;
    }

    @Override
    public final void adClicked() {
        // Clicks are ignored for every source.
    }
}
