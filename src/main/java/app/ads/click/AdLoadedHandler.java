/*
 * Appnext loaded callback that, when an ad loads, reads the DEFAULT_REQUEST_CODE of the screen
 * class picked by the int type, 0 to 5. The placement and creative type passed in are not read,
 * and six shared constants cover each case.
 */
package app.ads.click;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.listeners.AdConfigHolder;

public final class AdLoadedHandler implements OnAdLoaded {

    public static final AdLoadedHandler ANIME   = new AdLoadedHandler(0);
    public static final AdLoadedHandler SOURCE  = new AdLoadedHandler(1);
    public static final AdLoadedHandler MOVIE   = new AdLoadedHandler(2);
    public static final AdLoadedHandler PLAYER  = new AdLoadedHandler(3);
    public static final AdLoadedHandler SERIES  = new AdLoadedHandler(4);
    public static final AdLoadedHandler STREAMING = new AdLoadedHandler(5);

    public final int type;

    /**
     * Any int is accepted; values outside 0 to 4, such as 9, reach the default branch and read
     * StreamingetailsActivity's code.
     */
    public AdLoadedHandler(int type) {
        this.type = type;
    }

    @Override
    public final void adLoaded(String placement, AppnextAdCreativeType type) {
        // The creative-type parameter is also named type and hides the field, so this. is needed
        // here; without it the switch would test the parameter, not the int.
        switch (this.type) {

            case 0:
                {
                    int requestCode = AdManager2.DetailsPresenter.DEFAULT_REQUEST_CODE;
                    break;
                }

            // The branches differ only in the class read; each is braced so its requestCode name
            // stays local to that case.
            case 1:
                {
                    int requestCode = AdConfigHolder.AdConfigKeys.DEFAULT_REQUEST_CODE;
                    break;
                }

            case 2:
                {
                    int requestCode = MovieNotificationLaunchActivity.DEFAULT_REQUEST_CODE;
                    break;
                }

            case 3:
                {
                    int requestCode = EasyPlexMainPlayer.DEFAULT_REQUEST_CODE;
                    break;
                }

            case 4:
                {
                    int requestCode = ValleVoActivity.DEFAULT_REQUEST_CODE;
                    break;
                }

            default:
                {
                    int requestCode = StreamingetailsActivity.DEFAULT_REQUEST_CODE;
                    break;
                }
        }
    }
}
