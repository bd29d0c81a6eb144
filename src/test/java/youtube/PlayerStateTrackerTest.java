/*
 * Feeds PlayerStateTracker the player callbacks by hand and reads its public fields afterwards. A
 * dynamic proxy stands in for the player and answers every call with null.
 */
package youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class PlayerStateTrackerTest {

    /**
     * Every method of this player returns null, so it can be passed to the callbacks without any
     * real player behind it.
     */
    private final YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(
            YouTubePlayer.class.getClassLoader(), new Class<?>[]{YouTubePlayer.class},
            (proxy, method, args) -> null);

    @Test
    public void tracksPlayerStateTimeAndVideo() {
        PlayerStateTracker tracker = new PlayerStateTracker();

        tracker.onVideoId(player, "abc123");
        tracker.onStateChange(player, PlayerState.PLAYING);
        tracker.onCurrentSecond(player, 12.5f);
        assertTrue(tracker.playing);
        assertEquals("abc123", tracker.videoId);
        assertEquals(12.5f, tracker.currentSecond, 0f);

        // Buffering leaves playing true; only the later pause clears it.
        tracker.onStateChange(player, PlayerState.BUFFERING);
        assertTrue(tracker.playing);
        tracker.onStateChange(player, PlayerState.PAUSED);
        assertFalse(tracker.playing);
    }

    @Test
    public void keepsOnlyHtml5PlayerErrorAndRefusesNulls() {
        PlayerStateTracker tracker = new PlayerStateTracker();

        // An error other than HTML_5_PLAYER is dropped, so error stays null until HTML_5_PLAYER
        // arrives.
        tracker.onError(player, PlayerError.VIDEO_NOT_FOUND);
        assertNull(tracker.error);
        tracker.onError(player, PlayerError.HTML_5_PLAYER);
        assertEquals(PlayerError.HTML_5_PLAYER, tracker.error);

        // A null state is refused with NullPointerException instead of being ignored.
        assertThrows(NullPointerException.class, () -> tracker.onStateChange(player, null));
    }
}
