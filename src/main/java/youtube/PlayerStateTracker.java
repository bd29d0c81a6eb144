/*
 * Listens to a YouTube player and keeps its latest state in public fields that other code can
 * read: whether it is playing, the current second, the loaded video id and any HTML5 player error.
 * Each callback first rejects null arguments with StorageHelper.checkNotNull, then overwrites its
 * field. The fields therefore always hold the most recent value reported.
 */
package youtube;

import e4.StorageHelper;

import org.jetbrains.annotations.NotNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class PlayerStateTracker extends AbstractYouTubePlayerListener {

    public boolean playing;
    public boolean seeking;
    public PlayerConstants.PlayerError error;
    public float currentSecond;

    public String videoId;



    @Override
    public void onStateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState state) {

        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(state, "state");

        // Only ENDED and PAUSED clear playing, and only PLAYING sets it. Other states, such as
        // buffering, keep the previous value.
        switch (state) {
            case ENDED:
            case PAUSED:
                this.playing = false;
                break;
            case PLAYING:
                this.playing = true;
                break;
            default:
        }
    }

    @Override
    public void onCurrentSecond(@NotNull YouTubePlayer youTubePlayer, float second) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        // Overwritten on every progress tick, so it holds the last reported position in seconds.
        this.currentSecond = second;
    }

    @Override
    public void onVideoId(@NotNull YouTubePlayer youTubePlayer, @NotNull String videoId) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(videoId, "videoId");

        this.videoId = videoId;
    }

    @Override
    public void onError(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerError error) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(error, "error");

        // Only HTML_5_PLAYER errors are recorded, and other errors are ignored. Nothing in this
        // class clears the field once it is set.
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            this.error = error;
        }
    }
}
