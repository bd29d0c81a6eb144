/*
 * Collects the player screen's playback objects in public fields that the screen sets and reads
 * directly.
 */
package holder;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * What the player screen's playback runs on: the content player, the player of an ad (none while
 * no ad plays), the views an ad shows in, and where the content starts (unset: the beginning).
 */
public class PlayerHolder {
    public SimpleExoPlayer exoPlayer;
    public SimpleExoPlayer adPlayer;
    public ViewGroup adContainer;
    public WebView webView;
    /**
     * Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET, which no real position can equal, zero
     * included.
     */
    public long startPosition = -9223372036854775807L;
}
