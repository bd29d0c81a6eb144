package app.ads.click;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import logging.Logger;

/**
 * Audience Network MediaView listener. Each event is only logged at debug level; no playback state
 * is kept or changed.
 */
public class MediaViewLogger implements MediaViewListener {

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        // volume is a float formatted with %s, so it prints in Float.toString form, for example
        // 0.5.
        Logger.debug("MediaViewEvent: Volume %s", volume);
    }

    @Override
    public void onPause(MediaView mediaView) {
        Logger.debug("MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        Logger.debug("MediaViewEvent: Play");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Logger.debug("MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Logger.debug("MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Logger.debug("MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Logger.debug("MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Logger.debug("MediaViewEvent: FullscreenForeground");
    }
}
