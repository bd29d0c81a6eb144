/*
 * Media view listener that writes one log line for each playback event: volume change, pause,
 * play, completion, entering or leaving fullscreen, and moving to background or foreground while
 * fullscreen. Each line starts with "MediaViewEvent:", and only the volume callback adds a value,
 * the new volume. It holds no state and changes nothing in the view.
 */
package app.ads.click;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import logging.Logger;

public class MediaViewLogger implements MediaViewListener {

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        Logger.log("MediaViewEvent: Volume %s", volume);
    }

    @Override
    public void onPause(MediaView mediaView) {
        Logger.log("MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        Logger.log("MediaViewEvent: Play");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Logger.log("MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Logger.log("MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Logger.log("MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Logger.log("MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Logger.log("MediaViewEvent: FullscreenForeground");
    }
}
