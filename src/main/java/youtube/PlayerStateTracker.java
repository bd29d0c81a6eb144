package youtube;

import e4.StorageHelper;

import org.jetbrains.annotations.NotNull;

import uc.e_2;

public final class PlayerStateTracker extends vc.a_2 {

    public boolean playing;
    public boolean seeking;
    public uc.c_2 error;
    public float currentSecond;

    public String videoId;



    @Override
    public void e(@NotNull e_2 youTubePlayer, @NotNull uc.d_2 state) {

        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(state, "state");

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
    public void m(@NotNull e_2 youTubePlayer, float second) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        this.currentSecond = second;
    }

    @Override
    public void o(@NotNull e_2 youTubePlayer, @NotNull String videoId) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(videoId, "videoId");

        this.videoId = videoId;
    }

    @Override
    public void q(@NotNull e_2 youTubePlayer, @NotNull uc.c_2 error) {
        StorageHelper.checkNotNull(youTubePlayer, "youTubePlayer");
        StorageHelper.checkNotNull(error, "error");

        if (error == uc.c_2.HTML_5_PLAYER) {
            this.error = error;
        }
    }
}
