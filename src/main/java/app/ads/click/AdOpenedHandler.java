/*
 * Appnext opened callback that, when an ad opens, reads the DEFAULT_REQUEST_CODE of one of six
 * screen classes chosen by type. The six shared constants use 0 to 5; the switch maps 0 to 4 to
 * their own classes and sends everything else to the default.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdOpened;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.listeners.AdConfigHolder;

public final class AdOpenedHandler implements OnAdOpened {

    public static final AdOpenedHandler ANIME     = new AdOpenedHandler(0);
    public static final AdOpenedHandler SOURCE    = new AdOpenedHandler(1);
    public static final AdOpenedHandler MOVIE     = new AdOpenedHandler(2);
    public static final AdOpenedHandler PLAYER    = new AdOpenedHandler(3);
    public static final AdOpenedHandler SERIES    = new AdOpenedHandler(4);
    public static final AdOpenedHandler STREAMING = new AdOpenedHandler(5);

    public final int type;

    /**
     * Values outside 0 to 4, such as -3, behave like STREAMING, since they fall to the default
     * branch.
     */
    public AdOpenedHandler(int type) {
        this.type = type;
    }

    @Override
    public final void adOpened() {
        switch (type) {

            // Each case body is braced because every branch declares its own requestCode local,
            // which would clash in one switch scope.
            case 0:
                {
                    int requestCode = AdManager2.DetailsPresenter.DEFAULT_REQUEST_CODE;
                    break;
                }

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
