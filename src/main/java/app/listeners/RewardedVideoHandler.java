/*
 * Receives rewarded-video callbacks and, once a video finishes, loads the stored media through the
 * host method that matches type. Every other callback is empty, so a video that closes, fails or
 * expires without finishing loads nothing.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.data.local.entity.Media;

public class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final MediaFragment.MediaPresenter host;
    public final String type;
    public final Media media;

    public RewardedVideoHandler(MediaFragment.MediaPresenter host0, String type0, Media media0) {
        this.host = host0;
        this.type = type0;
        this.media = media0;
    }

    @Override
    public void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String str) {
        // type must be one of the four strings below. Any other value throws
        // IllegalStateException, and a null type throws NullPointerException at the string switch.
        String str2 = this.type;

        switch (str2) {
            case "serie":
                this.host.onLoadSerie(this.media);
                break;
            case "anime":
                this.host.onLoadAnime(this.media);
                break;
            case "streaming":
                this.host.onLoadStreaming(this.media);
                break;
            case "movie":
                this.host.onLoadMovie(this.media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + this.type);
        }

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }
}
