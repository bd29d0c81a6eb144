/*
 * Shows the ad error text as a short toast on whichever screen registered the listener. Each
 * constructor tags its target with a kind from 0 to 8. adError casts the target back by that tag
 * to reach a Context. Activities are the Context themselves; the presenters and holders reach it
 * through an outer or fragment field.
 */
package app.listeners;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import ui.search.MediaStreamActions;

import java.util.Objects;

public final class AdErrorToast implements OnAdError {

    /**
     * Set only by the constructors; 8, the StreamingetailsActivity case, is handled by the default
     * branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Kinds 0, 1, 2 and 5 reach their Context through a field of the target, so that field must be
     * set when the error arrives.
     */
    public AdErrorToast(AdConfigHolder.AdConfigKeys t) {
        kind = 0;
        target = t;
    }

    public AdErrorToast(MediaFragment.MediaPresenter t) {
        kind = 1;
        target = t;
    }

    public AdErrorToast(EpisodeListFragment.EpisodeListPresenter t) {
        kind = 2;
        target = t;
    }

    public AdErrorToast(MovieDetailsActivity t) {
        kind = 3;
        target = t;
    }

    public AdErrorToast(MovieNotificationLaunchActivity t) {
        kind = 4;
        target = t;
    }

    public AdErrorToast(MediaStreamActions.ActivityCounter t) {
        kind = 5;
        target = t;
    }

    public AdErrorToast(EpisodeDetailsActivity t) {
        kind = 6;
        target = t;
    }

    public AdErrorToast(ValleVoActivity t) {
        kind = 7;
        target = t;
    }

    public AdErrorToast(StreamingetailsActivity t) {
        kind = 8;
        target = t;
    }

    @Override
    public final void adError(String error) {
        switch (kind) {
            case 0:
                // Concatenating with "" makes a null error show as the text "null" instead of
                // failing.
                Toast.makeText(((AdConfigHolder.AdConfigKeys) target).outer.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(((MediaFragment.MediaPresenter) target).fragment.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(((EpisodeListFragment.EpisodeListPresenter) target).fragment.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            // The activity is itself the Context; requireNonNull throws NullPointerException
            // before any toast if the target is null.
            case 3: {
                MovieDetailsActivity t = (MovieDetailsActivity) target;
                int i = MovieDetailsActivity.VERSION_CODE;
                Objects.requireNonNull(t);
                Toast.makeText(t, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                MovieNotificationLaunchActivity t = (MovieNotificationLaunchActivity) target;
                int i = MovieNotificationLaunchActivity.requestCode;
                Objects.requireNonNull(t);
                Toast.makeText(t, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 5:
                Toast.makeText(((MediaStreamActions.ActivityCounter) target).outer.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            case 6: {
                EpisodeDetailsActivity t = (EpisodeDetailsActivity) target;
                int i = EpisodeDetailsActivity.requestCode;
                Objects.requireNonNull(t);
                Toast.makeText(t, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                ValleVoActivity t = (ValleVoActivity) target;
                int i = ValleVoActivity.REQUEST_CODE;
                Objects.requireNonNull(t);
                Toast.makeText(t, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            // Reached for kind 8, the only value left after the explicit cases.
            default: {
                StreamingetailsActivity t = (StreamingetailsActivity) target;
                int i = StreamingetailsActivity.DEFAULT_REQUEST_CODE;
                Objects.requireNonNull(t);
                Toast.makeText(t, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
