/*
 * Appnext click callback whose type picks one of six screen classes, 0 to 5, and reads that
 * class's DEFAULT_REQUEST_CODE when an ad is clicked. The six shared constants cover each case,
 * and the switch sends any other value to the same branch as 5.
 */
package app.ads.click;

import com.appnext.core.callbacks.OnAdClicked;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;

import app.listeners.AdConfigHolder;

/**
 * Ad click callback; each instance only reads a static field of one screen.
 */
public final class AdClickHandler implements OnAdClicked {

    public static final AdClickHandler ANIME      = new AdClickHandler(0);
    public static final AdClickHandler SOURCE     = new AdClickHandler(1);
    public static final AdClickHandler MOVIE      = new AdClickHandler(2);
    public static final AdClickHandler PLAYER     = new AdClickHandler(3);
    public static final AdClickHandler SERIES     = new AdClickHandler(4);
    public static final AdClickHandler STREAMING  = new AdClickHandler(5);

    public final int type;

    /**
     * The constructor is public and takes any int; a type such as 7 or -1 matches no case and
     * reads StreamingetailsActivity's code, just like STREAMING.
     */
    public AdClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final void adClicked() {
        switch (type) {

            // Each case wraps its body in braces because every branch declares a local named
            // requestCode; in one shared switch scope the repeated name would not compile.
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
