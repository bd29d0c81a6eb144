package app.ui.playback;

import android.content.Intent;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import handler.EpisodeDetailHandler;
import subscription.SubscriptionToken;

/**
 * Opens the series details screen for the Media that onNext receives. Subscribe, error and
 * completion events are ignored.
 */
public class ValleVoOpener implements EpisodeDetailHandler {

    public final RequestCodes owner;

    public ValleVoOpener(RequestCodes owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull SubscriptionToken d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The emitted object must be a Media, or the cast throws. It is passed on under the
        // "movie" extra.
        Media m = (Media) o;

        Intent intent = new Intent(owner.owner.context, ValleVoActivity.class);
        intent.putExtra("movie", m);

        owner.owner.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
