/*
 * Closes the body of a successful answer; on failure it acts only when the server answered with an
 * HTTP error status.
 */
package mainplayer;

import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * The answer to the player's licence check (the session of the purchase code, which
 * PlayerState's tick opens once): a refused session closes the player's task, as the screen's
 * purchase-code check does; no answer (no network) leaves playback as it is.
 */
public class StreamInfoObserver implements Observer<ResponseBody> {
    public final EasyPlexMainPlayer player;

    public StreamInfoObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable d) {
        player.disposables.add(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        // The content is never read; closing the body releases its connection, as OkHttp requires
        // of every response body.
        body.close();
    }

    @Override
    public void onError(Throwable e) {
        // HttpException means the server replied with a non-2xx status. IO errors such as no
        // network are other types and are ignored. finishAffinity closes this activity and those
        // below it in the same task.
        if (e instanceof HttpException) {
            player.finishAffinity();
        }
    }

    @Override
    public void onComplete() {
    }
}
