/*
 * Reacts to IMA ad events by setting two observable flags on the player view's controller. A
 * loaded ad sets endedState to true and introShown to the ad's skippability; once all ads
 * complete, both are reset to false, but only while the activity is resumed.
 */
package player.dialogs;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import app.player.PlayerState;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final BasePlayerActivity activity;

    public AdEventHandler(BasePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        BasePlayerActivity activity = this.activity;
        switch (adEvent.getType()) {
            case LOADED:
                // The controller is cast to PlayerState, so getPlayerController must return a
                // non-null PlayerState whenever an ad loads.
                PlayerState playerController = (PlayerState) activity.getPlayerController();
                boolean isSkippable = adEvent.getAd().isSkippable();
                playerController.endedState.set(Boolean.valueOf(true));
                playerController.introShown.set(Boolean.valueOf(isSkippable));
                return;
            case ALL_ADS_COMPLETED:
                if (activity.isResumed) {
                    PlayerState playerController2 = (PlayerState) activity.getPlayerController();
                    playerController2.endedState.set(Boolean.valueOf(false));
                    playerController2.introShown.set(Boolean.valueOf(false));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
