/*
 * Ad event listener that opens the stored episode once an ad ends completed, streaming when
 * rewardDirectly is set and downloading otherwise. Of its callbacks only the three-argument
 * onAdEnd has a body; the reward, error and one-argument end callbacks are empty.
 */
package app.ads.click;

import com.vungle.warren.AdEventListener;
import com.vungle.warren.AdError2;
import episodes.EpisodeItem;

public class RewardedAdEndListener implements AdEventListener {

    public final AdManager2.DetailsPresenter owner;
    public final boolean rewardDirectly;
    public final EpisodeItem media;
    public final int requestCode;

    public RewardedAdEndListener(AdManager2.DetailsPresenter owner,
                                 boolean rewardDirectly,
                                 EpisodeItem media,
                                 int requestCode) {
        this.owner = owner;
        this.rewardDirectly = rewardDirectly;
        this.media = media;
        this.requestCode = requestCode;
    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    /**
     * This one-argument end does nothing; the overload below with the completed flag is the one
     * that acts.
     */
    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    /**
     * Being rewarded alone starts nothing here; the three-argument end must report completed.
     */
    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, AdError2 adError) {

    }

    @Override
    public void creativeId(String s) {

    }

    /**
     * watchedAtleastHalf is not read; only an end with completed set leads to a
     * stream (rewardDirectly) or a download. requestCode is passed unchanged.
     */
    @Override
    public void onAdEnd(String adType, boolean completed, boolean watchedAtleastHalf) {
        if (!completed) {
            return;
        }
        if (rewardDirectly) {
            owner.loadStream(media, requestCode);
        } else {
            AdManager2.loadDownload(owner.outer, media, requestCode);
        }
    }
}
