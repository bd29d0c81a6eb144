package app.ads.click;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import downloads.DownloadEntry;

/**
 * Unity Ads show callback. Start and click are ignored. Completion routes to one of two handlers,
 * chosen by rewardOnComplete, and both receive ad and position exactly as stored.
 */
public class AdShowCompletionListener implements IUnityAdsShowListener {

    // Store the parent presenter reference
    public final DownloadRecordHolder.RecordPresenter owner;

    // Flag to tell the listener how to react when the ad finishes
    // true = Call onRewardGranted()
    // false = Call handleCompletion()
    public final boolean rewardOnComplete;

    // Store the parameters needed for either completion handler
    public final DownloadEntry ad;
    /**
     * Passed on as given and not range-checked here.
     */
    public final int position;

    /**
     * Constructor to initialize the listener with all necessary data and logic flag.
     * @param owner The RecordPresenter that initiated the ad.
     * @param rewardOnComplete True if this callback should trigger onRewardGranted.
     * @param ad The DownloadEntry to be passed to the action method.
     * @param position The position/index to be passed to the action method.
     */
    public AdShowCompletionListener(DownloadRecordHolder.RecordPresenter owner, boolean rewardOnComplete, DownloadEntry ad, int position) {
        this.owner = owner;
        this.rewardOnComplete = rewardOnComplete;
        this.ad = ad;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowStart(String adUnitId) {
    }

    @Override
    public void onUnityAdsShowClick(String adUnitId) {
    }

    @Override
    public void onUnityAdsShowFailure(String adUnitId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowComplete(String adUnitId, UnityAds.UnityAdsShowCompletionState completionState) {
        // Runs once the ad has finished, whatever the completion state
        if (rewardOnComplete) {
            owner.onRewardGranted(ad, position);
        } else {
            DownloadRecordHolder.handleCompletion(owner.holder, ad, position);
        }
    }
}
