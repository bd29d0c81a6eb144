/*
 * Handles taps in a dialog offering a Media item. Depending on the kind, it plays the item through
 * the presenter, opens it with DrawableUtil, or starts a rewarded ad from the network named in the
 * settings. The ad paths pass the presenter, the content type and the media to presenter routines
 * or to RewardedAdListener or RewardedVideoHandler, so that a reward can be matched to this item.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.base.BaseActivity;

import java.util.Random;

import util.DrawableUtil;

public final class RewardAdClickListener
        implements View.OnClickListener {

    public final int kind;
    public final MediaFragment.MediaPresenter holder;
    public final Media media;
    public final String contentType;
    public final Dialog dialog;

    /**
     * This four-argument form always sets kind 0, the rewarded-ad path.
     */
    public RewardAdClickListener(MediaFragment.MediaPresenter mediaPresenter, Media media, String string, Dialog dialog) {
        this.kind = 0;
        this.holder = mediaPresenter;
        this.media = media;
        this.contentType = string;
        this.dialog = dialog;
    }

    public RewardAdClickListener(MediaFragment.MediaPresenter mediaPresenter, String string, Media media, Dialog dialog, int n) {
        this.kind = n;
        this.holder = mediaPresenter;
        this.contentType = string;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 shows a rewarded ad. Kind 1 falls out of the switch to playOption below. Any
        // other kind opens the media with DrawableUtil.openMedia.
        switch (this.kind) {
            default: {
                MediaFragment.MediaPresenter holder = this.holder;
                String string = this.contentType;
                Media media = this.media;
                Dialog dialog = this.dialog;
                DrawableUtil.openMedia(holder.fragment.context, string, media, holder.fragment.settingsManager);
                dialog.hide();
                return;
            }
            case 0: {
                Toast.makeText((Context)this.holder.fragment.context, (int)R.string.loading_rewards, (int)0).show();

                // The setting is compared by exact, case-sensitive string. A value that matches no
                // branch shows no ad, but the dialog is still dismissed.
                String adUnit = this.holder.fragment.settingsManager.getSettings().getRewardedNetwork();

                // AppLovin is matched against a string resource rather than a literal, so its
                // expected value comes from resources.
                if (this.holder.fragment.context.getString(R.string.applovin).equals(adUnit)) {
                    MediaFragment mediaFragment = this.holder.fragment;
                    // The context is cast to BaseActivity, so this path needs the fragment's
                    // context to be a BaseActivity, or it throws ClassCastException.
                    mediaFragment.rewardedAd = MaxRewardedAd.getInstance((String)this.holder.fragment.settingsManager.getSettings().getApplovinRewardUnitId(), (Activity)((BaseActivity)this.holder.fragment.context));
                    this.holder.fragment.rewardedAd.loadAd();
                    if (this.holder.fragment.rewardedAd.isReady()) {
                        this.holder.fragment.rewardedAd.showAd();
                    }
                    // This listener sends a completed video to the presenter's reward handler for
                    // this content type.
                    this.holder.fragment.rewardedAd.setListener((MaxRewardedAdListener)new RewardedAdListener(this.holder, this.contentType, this.media));
                } else if ("Vungle".equals(adUnit)) {
                    this.holder.rewardVungle(this.media, this.contentType);
                } else if ("Ironsource".equals(adUnit)) {
                    this.holder.rewardIronsource(this.media, this.contentType);
                } else if ("AppNext".equals(adUnit)) {
                    this.holder.rewardAppNext(this.media, this.contentType);
                } else if ("StartApp".equals(adUnit)) {
                    this.holder.rewardStartApp(this.media, this.contentType);
                } else if ("UnityAds".equals(adUnit)) {
                    this.holder.rewardUnityAds(this.media, this.contentType);
                } else if ("Admob".equals(adUnit)) {
                    this.holder.rewardAdmob(this.media, this.contentType);
                } else if ("Facebook".equals(adUnit)) {
                    this.holder.rewardFacebook(this.media, this.contentType);
                } else if ("Appodeal".equals(adUnit)) {
                    Appodeal.show((Activity)((BaseActivity)this.holder.fragment.context), (int)128);
                    Appodeal.setRewardedVideoCallbacks((RewardedVideoCallbacks)new RewardedVideoHandler(this.holder, this.contentType, this.media));
                } else if ("Auto".equals(adUnit)) {
                    // nextInt(7) returns 0 to 6, and each value picks one network. For example, 2
                    // shows via Appodeal with the same callbacks as the Appodeal branch, and 6
                    // uses Ironsource.
                    int i = new Random().nextInt(7);
                    switch (i) {
                        default: {
                            this.holder.rewardAdmob(this.media, this.contentType);
                            break;
                        }
                        case 0: {
                            this.holder.rewardStartApp(this.media, this.contentType);
                            break;
                        }
                        case 1: {
                            this.holder.rewardUnityAds(this.media, this.contentType);
                            break;
                        }
                        case 2: {
                            Appodeal.show((Activity)((BaseActivity)this.holder.fragment.context), (int)128);
                            Appodeal.setRewardedVideoCallbacks((RewardedVideoCallbacks)new RewardedVideoHandler(this.holder, this.contentType, this.media));
                            break;
                        }
                        case 3: {
                            this.holder.rewardFacebook(this.media, this.contentType);
                            break;
                        }
                        case 4: {
                            this.holder.rewardVungle(this.media, this.contentType);
                            break;
                        }
                        case 5: {
                            this.holder.rewardAppNext(this.media, this.contentType);
                            break;
                        }
                        case 6: {
                            this.holder.rewardIronsource(this.media, this.contentType);
                        }
                    }
                }
                // dismiss() removes the dialog once the ad request is issued, whereas the other
                // kinds only hide it.
                this.dialog.dismiss();
                return;
            }
            case 1: 
        }
        MediaFragment.MediaPresenter holder = this.holder;
        String string = this.contentType;
        Media media = this.media;
        Dialog dialog = this.dialog;
        // For this kind, the string field is passed where playOption takes the URL, with null
        // quality and 0 as the last argument.
        MediaFragment.MediaPresenter.playOption(holder, media, string, null, 0);
        dialog.hide();
    }
}
