/*
 * Handles a click on a dialog option and starts the matching action, most often playing or opening
 * a media item and then closing the dialog. Each of the fifteen constructors stores its arguments
 * in the shared owner, item, extra, index and target fields and sets kind from 0 to 14. onClick
 * switches on kind and casts those fields back to the types that constructor took. Kinds 0, 5 and
 * 6 first pick an ad network from the settings and pass the episode data to a holder method or to
 * an ad callback object instead of playing it directly. The other kinds call a player, streaming
 * or history routine at once.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.vallevo.SerieEpisodeHolder;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Random;

import f6.EpisodeListData;
import cast.CastMediaInfo;
import ui.search.MediaListAdapter;
import episodes.EpisodeItem;
import model.MediaModel;
import sa.AdErrorListener;
import sa.InterstitialAdmobLoadCallback;
import app.ads.InterstitialAdsHelper;
import sa.InterstitialAppLovinListener;
import sa.InterstitialAppodealCallbacks;
import sa.InterstitialFacebookAdListener;
import sa.InterstitialIronSourceListener;
import sa.InterstitialStartAppListener;
import sa.InterstitialUnityAdsListener;
import sa.InterstitialUnityShowListener;
import sa.InterstitialVungleLoadCallback;
import sa.InterstitialVunglePlayCallback;
import sa.RewardedAdmobLoadCallback;
import app.ads.RewardedAdsHelper;
import sa.RewardedAppLovinListener;
import sa.RewardedAppodealCallbacks;
import sa.RewardedFacebookAdListener;
import sa.RewardedIronSourceListener;
import sa.RewardedStartAppListener;
import sa.RewardedUnityAdsListener;
import sa.RewardedUnityShowListener;
import sa.RewardedVungleLoadCallback;
import sa.RewardedVunglePlayCallback;
import app.ui.playback.EpisodeDownloadHolder;
import app.ui.playback.EpisodeListHandler.RequestCodes;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryDeleteCallback;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback;
import util.DrawableUtil;
import videos.EpisodeData;

public final class EpisodeClickListenerE implements View.OnClickListener {

    /**
     * The meaning of each field depends on kind. owner is the object whose methods or fields are
     * used. target is the Dialog to close for kinds 0 to 13, and for kind 14 item, extra and
     * target are all RadioButtons.
     */
    public final Object owner, item, extra, target;
    // kind selects which of the constructors built this listener and so what onClick does
    public final int index, kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final HomeFragment.HomeSectionHolder holder = (HomeFragment.HomeSectionHolder) owner;
                final LatestEpisodes backupLink2 = (LatestEpisodes) item;
                final int episodePosition = index;
                final String lastServerName2 = (String) extra;
                final Dialog alertVideoOptions2 = (Dialog) target;
                // The ad network is read from the settings when the click happens, not when the
                // listener is built.
                final String ad_name = holder.fragment.settingsManager.getSettings().getAdNetwork();
                // Names are compared exactly and case-sensitively. A name matching no branch shows
                // no ad, and the click only dismisses the dialog.
                if ("Vungle".equals(ad_name)) {
                    holder.showVungleAd(backupLink2, episodePosition, lastServerName2);
                } else if ("AppNext".equals(ad_name)) {
                    holder.showAppNextAd(backupLink2, episodePosition, lastServerName2);
                } else if ("Ironsource".equals(ad_name)) {
                    holder.showIronSourceAd(backupLink2, episodePosition, lastServerName2);
                } else if ("StartApp".equals(ad_name)) {
                    // StartApp and Appodeal are driven here directly instead of through a holder
                    // method. Their callback objects keep the holder, server name, episode and
                    // position.
                    holder.fragment.startAppAd.showAd(new LatestEpisodeStartAppListener(holder,lastServerName2,backupLink2,episodePosition));
                } else if ("UnityAds".equals(ad_name)) {
                    holder.showUnityAd(backupLink2, episodePosition, lastServerName2);
                } else if ("Admob".equals(ad_name)) {
                    holder.showAdmobAd(backupLink2, episodePosition, lastServerName2);
                } else if ("Facebook".equals(ad_name)) {
                    holder.showFacebookAd(backupLink2, episodePosition, lastServerName2);
                } else if ("Appodeal".equals(ad_name)) {
                    // The rewarded video is shown first and the rewarded-video callbacks are
                    // registered right after.
                    Appodeal.show((BaseActivity) holder.fragment.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new LatestEpisodeAppodealCallbacks(holder,lastServerName2,backupLink2,episodePosition));
                } else if ("Auto".equals(ad_name)) {
                    // nextInt(7) picks one of the seven cases 0 to 6 with equal chance. For
                    // example, a roll of 3 shows a Facebook ad and a roll of 0 uses StartApp.
                    switch (new Random().nextInt(7)){
                        case 0:
                            holder.fragment.startAppAd.showAd(new LatestEpisodeStartAppListener(holder,lastServerName2,backupLink2,episodePosition));
                            break;
                        case 1:
                            holder.showUnityAd(backupLink2, episodePosition,lastServerName2);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) holder.fragment.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new LatestEpisodeAppodealCallbacks(holder,lastServerName2,backupLink2,episodePosition));
                            break;
                        case 3:
                            holder.showFacebookAd(backupLink2, episodePosition, lastServerName2);
                            break;
                        case 4:
                            holder.showVungleAd(backupLink2, episodePosition, lastServerName2);
                            break;
                        case 5:
                            holder.showAppNextAd(backupLink2, episodePosition, lastServerName2);
                            break;
                        case 6:
                            holder.showIronSourceAd(backupLink2, episodePosition, lastServerName2);
                            break;
                        default:
                            holder.showAdmobAd(backupLink2, episodePosition, lastServerName2);
                            break;
                    }
                }
                // Kind 0 dismisses the dialog on every path, including when no network matched.
                alertVideoOptions2.dismiss();
                break;
            case 1:
                final MediaFragment.MediaPresenter mediaPresenter =
                        (MediaFragment.MediaPresenter) owner;
                // Kind 1 builds a streaming MediaModel from the media's id, video id and release
                // date plus the token and position. The whole Media is also passed under the movie
                // key.
                final Media media = (Media) item;
                final String token = (String) extra;
                final int position = index;
                final Dialog alertVideoOptions = (Dialog) target;
                String releaseDate = media.getReleaseDate();
                String videoId = media.getVideoId();
                Intent videoIntent = new Intent(mediaPresenter.fragment.context,
                        EasyPlexMainPlayer.class);
                // MediaModel.create takes its arguments by position, so their order decides which
                // slot each value fills. The type slot is fixed to streaming, and the position
                // goes in after the long run of nulls.
                videoIntent.putExtra("easyplex_media_key",
                        MediaModel.create(
                                media.getId(),
                                null,
                                null,
                                "streaming",
                                videoId,
                                token, releaseDate, null, null, null, null, null, null
                                , null, null, null, null, position, null, null, null, 0, 0, null, null, 0.0F));
                videoIntent.putExtra("movie", media);
                mediaPresenter.fragment.context.startActivity(videoIntent);
                // hide only makes the dialog invisible. Kinds 0, 5 and 6 call dismiss, which
                // removes it.
                alertVideoOptions.hide();
                break;
            case 2:
                final EpisodeListFragment.EpisodeListPresenter presenter =
                        (EpisodeListFragment.EpisodeListPresenter) owner;
                final LatestEpisodes backupLink4 = (LatestEpisodes) item;
                final String lastServerName4 = (String) extra;
                final int episodeIndex = index;
                final Dialog alertVideoOptions4 = (Dialog) target;
                // Kind 2 hands playback entirely to the presenter with the episode, server name
                // and index.
                presenter.playEpisode(backupLink4, lastServerName4, episodeIndex);
                alertVideoOptions4.hide();
                break;
            case 3:
                final MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                final Media media2 = (Media) item;
                final int selectedOption = index;
                // Kinds 3 and 4 read lastServerName from the activity at click time. extra holds
                // the server string stored when the listener was built.
                String server = activity.lastServerName;
                final String serverWithLanguage = (String) extra;
                final Dialog dialog = (Dialog) target;
                // The index must be a valid position in the media's video list, or the lookup
                // fails before any player starts.
                EpisodeData episodeData = media2.getVideos().get(selectedOption);
                activity.playInExternalPlayer(media2, selectedOption, server,
                        serverWithLanguage, episodeData);
                dialog.hide();
                break;
            case 4:
                final MovieNotificationLaunchActivity downloadActivity =
                        (MovieNotificationLaunchActivity) owner;
                final Media media3 = (Media) item;
                final int selectedIndex = index;
                String lastServer = downloadActivity.lastServerName;
                final String serverWithLanguage2 = (String) extra;
                final Dialog downloadDialog = (Dialog) target;
                // Kind 4 repeats kind 3 against the notification-launch activity.
                EpisodeData episodeData2 = media3.getVideos().get(selectedIndex);
                downloadActivity.playInExternalPlayer(media3, selectedIndex, lastServer,
                        serverWithLanguage2, episodeData2);
                downloadDialog.hide();
                break;
            case 5:
                // Kind 5 chooses a network the same way as kind 0 but uses the Rewarded callback
                // classes. Those classes carry the holder, episode item, index and context.
                final RewardedAdsHelper.RewardedAdsHolder adsHolder = (RewardedAdsHelper.RewardedAdsHolder) owner;
                final Context context = (Context) item;
                final EpisodeItem episodeItem = (EpisodeItem) extra;
                final int adsIndex = index;
                final Dialog dialogMaker = (Dialog) target;
                final String adNetwork = adsHolder.outer.settingsManager.getSettings().getAdNetwork();
                // AppLovin is matched against a string resource rather than a literal, so the name
                // that selects it comes from the app's resources.
                if (context.getString(R.string.applovin).equals(adNetwork)) {
                    // showAd runs before setListener, and the listener is set on the interstitial
                    // held by the outer object.
                    adsHolder.outer.appLovinInterstitialAd.showAd();
                    adsHolder.outer.appLovinInterstitialAd.setListener(new RewardedAppLovinListener(adsHolder,episodeItem,adsIndex,context));
                } else if ("Vungle".equals(adNetwork)) {
                    // Vungle's load and play are both issued at once with the same placement id.
                    // The load callback gets only the holder, while the play callback also gets
                    // the episode data.
                    Vungle.loadAd(adsHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new RewardedVungleLoadCallback(adsHolder));
                    Vungle.playAd(adsHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new RewardedVunglePlayCallback(adsHolder,episodeItem,adsIndex,context));
                } else if ("Ironsource".equals(adNetwork)) {
                    // The interstitial is requested first, and the listener carrying the episode
                    // data is registered afterwards.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new RewardedIronSourceListener(adsHolder, episodeItem, adsIndex, context));
                } else if ("AppNext".equals(adNetwork)) {
                    // A fresh AppNext Interstitial is created on each click, here from the click's
                    // context. It is loaded and shown before its callbacks are attached.
                    Interstitial interstitial = new Interstitial(context,
                            adsHolder.outer.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    // Kind 5 uses the oneListener instances of the shared loaded, opened, clicked
                    // and error callbacks, and kind 6 uses the twoListener instances. Only the
                    // closed callback is a new object carrying the episode data.
                    interstitial.setOnAdLoadedCallback(AdLoadListener.oneListener);
                    interstitial.setOnAdOpenedCallback(AdOpenListener.oneListener);
                    interstitial.setOnAdClickedCallback(AdClickListener.oneListener);
                    interstitial.setOnAdClosedCallback(new EpisodeAdClosedListener(adsHolder, episodeItem, adsIndex, context));
                    interstitial.setOnAdErrorCallback(AdErrorListener.oneListener);
                } else if ("StartApp".equals(adNetwork)) {
                    adsHolder.outer.startAppAd.showAd(new RewardedStartAppListener(adsHolder,episodeItem,adsIndex,context));
                } else if ("UnityAds".equals(adNetwork)) {
                    // The ad is shown only when Unity reports it is ready. The context is cast to
                    // EasyPlexMainPlayer, so it must be that activity. The listener is added
                    // whether or not anything was shown.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((EasyPlexMainPlayer) context, "rewardedVideo",new RewardedUnityShowListener(adsHolder));
                    }
                    UnityAds.addListener(new RewardedUnityAdsListener(adsHolder,episodeItem,adsIndex,context));
                } else if ("Admob".equals(adNetwork)) {
                    // An interstitial is loaded with a default request and nothing is shown here
                    // directly. The load callback receives the holder, context, episode item and
                    // index.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context, adsHolder.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                            adRequest, new RewardedAdmobLoadCallback(adsHolder, context, episodeItem, adsIndex));
                } else if ("Facebook".equals(adNetwork)) {
                    // The Facebook listener holds the ad object itself along with the episode
                    // data, and it is attached through the load config.
                    com.facebook.ads.InterstitialAd interstitialAd =
                            new com.facebook.ads.InterstitialAd(context,
                                    adsHolder.outer.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    RewardedFacebookAdListener adListener =
                            new RewardedFacebookAdListener(adsHolder, interstitialAd,
                                    episodeItem, adsIndex, context);
                    interstitialAd
                            .loadAd(
                                    interstitialAd
                                            .buildLoadAdConfig()
                                            .withAdListener(adListener)
                                            .build());
                } else if ("Appodeal".equals(adNetwork)) {
                    // Appodeal registers interstitial callbacks carrying the context, episode item
                    // and index.
                    Appodeal.setInterstitialCallbacks(new RewardedAppodealCallbacks(adsHolder, context, episodeItem, adsIndex));
                }
                // The dialog is dismissed whichever network was chosen, even if none matched.
                dialogMaker.dismiss();
                break;
            case 6:
                // Kind 6 follows kind 5 step for step, with the Interstitial callback classes in
                // place of the Rewarded ones.
                final InterstitialAdsHelper.InterstitialAdsHolder adsHolder2 =
                        (InterstitialAdsHelper.InterstitialAdsHolder) owner;
                final Context context2 = (Context) item;
                final EpisodeItem episodeItem2 = (EpisodeItem) extra;
                final int adsIndex2 = index;
                final Dialog dialogMaker2 = (Dialog) target;
                final String adNetwork2 = adsHolder2.outer.settingsManager.getSettings().getAdNetwork();
                if (context2.getString(R.string.applovin).equals(adNetwork2)) {
                    adsHolder2.outer.appLovinInterstitialAd.showAd();
                    adsHolder2.outer.appLovinInterstitialAd.setListener(new InterstitialAppLovinListener(adsHolder2, episodeItem2, adsIndex2, context2));
                } else if ("Vungle".equals(adNetwork2)) {
                    Vungle.loadAd(adsHolder2.outer.settingsManager.getSettings().getVunglePlacementId(), new InterstitialVungleLoadCallback(adsHolder2));
                    Vungle.playAd(adsHolder2.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new InterstitialVunglePlayCallback(adsHolder2, episodeItem2, adsIndex2, context2));
                } else if ("Ironsource".equals(adNetwork2)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new InterstitialIronSourceListener(adsHolder2, episodeItem2, adsIndex2, context2));
                } else if ("AppNext".equals(adNetwork2)) {
                    // Unlike kind 5, this Interstitial is built with the outer object's context
                    // instead of the click context.
                    Interstitial interstitial2 = new Interstitial(adsHolder2.outer.context,
                            adsHolder2.outer.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial2.loadAd();
                    interstitial2.showAd();
                    interstitial2.setOnAdLoadedCallback(AdLoadListener.twoListener);
                    interstitial2.setOnAdOpenedCallback(AdOpenListener.twoListener);
                    interstitial2.setOnAdClickedCallback(AdClickListener.twoListener);
                    interstitial2.setOnAdClosedCallback(new EpisodeAdClosedListener(adsHolder2, episodeItem2, adsIndex2, context2));
                    interstitial2.setOnAdErrorCallback(AdErrorListener.twoListener);
                } else if ("StartApp".equals(adNetwork2)) {
                    adsHolder2.outer.startAppAd.showAd(new InterstitialStartAppListener(adsHolder2, episodeItem2, adsIndex2, context2));
                } else if ("UnityAds".equals(adNetwork2)) {
                    if (UnityAdsImplementation.isReady()) {
                        // As in kind 5, this uses the rewardedVideo placement and needs context2
                        // to be an EasyPlexMainPlayer.
                        UnityAds.show((EasyPlexMainPlayer) context2, "rewardedVideo",new InterstitialUnityShowListener(adsHolder2));
                    }
                    UnityAds.addListener(new InterstitialUnityAdsListener(adsHolder2, episodeItem2, adsIndex2, context2));
                } else if ("Admob".equals(adNetwork2)) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(context2, adsHolder2.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                            adRequest,new InterstitialAdmobLoadCallback(adsHolder2, context2, episodeItem2, adsIndex2));
                } else if ("Facebook".equals(adNetwork2)) {
                    com.facebook.ads.InterstitialAd interstitialAd2 =
                            new com.facebook.ads.InterstitialAd(context2,
                                    adsHolder2.outer.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    InterstitialFacebookAdListener adListener2 =
                            new InterstitialFacebookAdListener(adsHolder2, interstitialAd2, episodeItem2,
                                    adsIndex2, context2);
                    interstitialAd2
                            .loadAd(interstitialAd2
                                    .buildLoadAdConfig().withAdListener(adListener2)
                                    .build());
                } else if ("Appodeal".equals(adNetwork2)) {
                    Appodeal.setInterstitialCallbacks(new InterstitialAppodealCallbacks(adsHolder2, context2, episodeItem2, adsIndex2));
                }
                dialogMaker2.dismiss();
                break;
            case 7:
                final MediaListAdapter.MediaListHolder mediaHolder = (MediaListAdapter.MediaListHolder) owner;
                final Media media4 = (Media) item;
                final int selectedIndex2 = index;
                EpisodeData episodeData3 = (EpisodeData) extra;
                final Dialog movieOptionMenu = (Dialog) target;
                // The link comes from the media's video at the selected index. The EpisodeData
                // passed is the separate object given to constructor 7.
                DrawableUtil.playMovie(mediaHolder.outer.context, media4.getVideos().get(selectedIndex2).getLink(), media4, episodeData3);
                movieOptionMenu.hide();
                break;
            case 8:
                final MediaListAdapter.MediaListHolder holderClick = (MediaListAdapter.MediaListHolder) owner;
                final Media mediaItem = (Media) item;
                final String token2 = (String) extra;
                final int id2 = index;
                final Dialog mediaOptionMenu = (Dialog) target;
                // Kind 8 hands the media, token and index to playStreaming with the adapter's
                // outer context.
                DrawableUtil.playStreaming(holderClick.outer.context, mediaItem, token2, id2);
                mediaOptionMenu.hide();
                break;
            case 9:
                final SerieEpisodeHolder seriesHolder = (SerieEpisodeHolder) owner;
                final CastMediaInfo castMedia = (CastMediaInfo) item;
                // This cast is unchecked, and the element type is known only from constructor 9's
                // parameter.
                final ArrayList<EpisodeListData> episodesList = (ArrayList<EpisodeListData>) extra;
                final int selectedIndex4 = index;
                final Dialog seriesOptionMenu = (Dialog) target;
                // Only the first episode is played, using the title at the selected index, and
                // hide runs once.
                for (EpisodeItem episode : castMedia.getItems()) {
                    // The index must exist in episodesList. If castMedia has no items, the loop
                    // body never runs, nothing plays and the dialog stays shown.
                    String title3 = episodesList.get(selectedIndex4).title;
                    DrawableUtil.playSerieEpisode(seriesHolder.binder.outer, title3, episode, seriesHolder.binder.outer.settingsManager);
                    seriesOptionMenu.hide();
                    break;
                }
                break;
            case 10:
                final StreamingetailsActivity streamingMedia = (StreamingetailsActivity) owner;
                final Media videoMedia = (Media) item;
                final String currentToken = (String) extra;
                final int selectedIndex5 = index;
                final Dialog streamingOptionMenu = (Dialog) target;
                // Kind 10 starts the activity's own player with the media, token and index.
                streamingMedia.startPlayer(videoMedia,currentToken,selectedIndex5);
                streamingOptionMenu.hide();
                break;
            case 11:
                final EpisodeDownloadHolder holderOption = (EpisodeDownloadHolder) owner;
                final ArrayList<EpisodeListData> episodeList = (ArrayList<EpisodeListData>) item;
                final Media downloadMedia = (Media) extra;
                final int selectedIndex6 = index;
                final Dialog downloadOptionMenu = (Dialog) target;
                // The title always comes from the first entry of episodeList, whatever the index,
                // while the video is the one at selectedIndex6. An empty episodeList throws
                // IndexOutOfBoundsException here.
                DrawableUtil.playMovie(holderOption.host.outer.owner.context,episodeList.get(0).title, downloadMedia, downloadMedia.getVideos().get(selectedIndex6));
                downloadOptionMenu.hide();
                break;
            case 12:
                final HistoryRemoveCallback callback = (HistoryRemoveCallback)
                        owner;
                CastMediaInfo castMedia2 = (CastMediaInfo) item;
                History history2 = (History) extra;
                int selectedIndex7 = index;
                final Dialog historyOptionMenu = (Dialog) target;
                // The episode name is looked up in the first item's episode list at the same index
                // that is passed in, so the index must be valid there.
                RequestCodes.removeHistoryEpisode(callback.outer, castMedia2, history2, selectedIndex7,
                                castMedia2.getItems().get(0).getEpisodes().get(selectedIndex7).getName());
                historyOptionMenu.hide();
                break;
            case 13:
                final HistoryDeleteCallback deleteCallback = (HistoryDeleteCallback)
                        owner;
                CastMediaInfo history3 = (CastMediaInfo) item;
                History mediaToDelete = (History) extra;
                int selectedIndex8 = index;
                final Dialog optionMenu = (Dialog) target;
                // Kind 13 does the same lookup as kind 12 but calls the delete routine instead of
                // the remove routine.
                RequestCodes.deleteHistoryEpisode(deleteCallback.outer, history3, mediaToDelete, selectedIndex8,
                                history3.getItems().get(0).getEpisodes().get(selectedIndex8).getName());
                optionMenu.hide();
                break;
            default:
                // Kind 14 passes the three radio buttons, the index and the clicked view to
                // DialogMaker.o, and closes no dialog itself.
                DialogMaker.o((DialogMaker) owner,
                        (RadioButton) item,
                        (RadioButton) extra,
                        (RadioButton) target,
                        index, view);
                break;
        }
    }

    /**
     * Kind 0 holds an episode from the home section with its position and server name.
     */
    public EpisodeClickListenerE(HomeFragment.HomeSectionHolder holder, LatestEpisodes backupLink2, int episodePosition, String lastServerName2, Dialog alertVideoOptions2) {
        this.kind = 0;
        this.owner = holder;
        this.item = backupLink2;
        this.index = episodePosition;
        this.extra = lastServerName2;
        this.target = alertVideoOptions2;
    }

    public EpisodeClickListenerE(MediaFragment.MediaPresenter mediaPresenter, Media media, String token, int position, Dialog alertVideoOptions) {
        this.kind = 1;
        this.owner = mediaPresenter;
        this.item = media;
        this.extra = token;
        this.index = position;
        this.target = alertVideoOptions;
    }

    public EpisodeClickListenerE(EpisodeListFragment.EpisodeListPresenter presenter, LatestEpisodes backupLink4, String lastServerName4, int episodeIndex, Dialog alertVideoOptions4) {
        this.kind = 2;
        this.owner = presenter;
        this.item = backupLink4;
        this.extra = lastServerName4;
        this.index = episodeIndex;
        this.target = alertVideoOptions4;
    }

    /**
     * The server argument is stored as extra, and onClick uses it as the server-with-language
     * string, not as lastServerName.
     */
    public EpisodeClickListenerE(MovieDetailsActivity activity, Media media2, int selectedOption, String server, Dialog dialog) {
        this.kind = 3;
        this.owner = activity;
        this.item = media2;
        this.index = selectedOption;
        this.extra = server;
        this.target = dialog;
    }

    /**
     * selectedQuality is stored as extra, and onClick treats it as the server-with-language string
     * passed to the external player.
     */
    public EpisodeClickListenerE(MovieNotificationLaunchActivity downloadActivity, Media media3, int selectedIndex, String selectedQuality, Dialog downloadDialog) {
        this.kind = 4;
        this.owner = downloadActivity;
        this.item = media3;
        this.index = selectedIndex;
        this.extra = selectedQuality;
        this.target = downloadDialog;
    }

    public EpisodeClickListenerE(RewardedAdsHelper.RewardedAdsHolder adsHolder, Context context, EpisodeItem episodeItem, int adsIndex, Dialog dialogMaker) {
        this.kind = 5;
        this.owner = adsHolder;
        this.item = context;
        this.extra = episodeItem;
        this.index = adsIndex;
        this.target = dialogMaker;
    }

    public EpisodeClickListenerE(InterstitialAdsHelper.InterstitialAdsHolder adsHolder2, Context context2, EpisodeItem episodeItem2, int adsIndex2, Dialog dialogMaker2) {
        this.kind = 6;
        this.owner = adsHolder2;
        this.item = context2;
        this.extra = episodeItem2;
        this.index = adsIndex2;
        this.target = dialogMaker2;
    }

    /**
     * episodeData2 becomes extra, and onClick passes it along with the link found through
     * selectedIndex2.
     */
    public EpisodeClickListenerE(MediaListAdapter.MediaListHolder mediaHolder, Media media4, int selectedIndex2, EpisodeData episodeData2, Dialog movieOptionMenu) {
        this.kind = 7;
        this.owner = mediaHolder;
        this.item = media4;
        this.index = selectedIndex2;
        this.extra = episodeData2;
        this.target = movieOptionMenu;
    }

    public EpisodeClickListenerE(MediaListAdapter.MediaListHolder holderClick, Media mediaItem, String token2, int id2, Dialog mediaOptionMenu) {
        this.kind = 8;
        this.owner = holderClick;
        this.item = mediaItem;
        this.extra = token2;
        this.index = id2;
        this.target = mediaOptionMenu;
    }

    /**
     * episodesList supplies only the title, while castMedia supplies the episode that is played.
     */
    public EpisodeClickListenerE(SerieEpisodeHolder seriesHolder, CastMediaInfo castMedia, ArrayList<EpisodeListData> episodesList, int selectedIndex4, Dialog seriesOptionMenu) {
        this.kind = 9;
        this.owner = seriesHolder;
        this.item = castMedia;
        this.extra = episodesList;
        this.index = selectedIndex4;
        this.target = seriesOptionMenu;
    }

    public EpisodeClickListenerE(StreamingetailsActivity streamingMedia, Media videoMedia, String currentToken, int selectedIndex5, Dialog streamingOptionMenu) {
        this.kind = 10;
        this.owner = streamingMedia;
        this.item = videoMedia;
        this.extra = currentToken;
        this.index = selectedIndex5;
        this.target = streamingOptionMenu;
    }

    /**
     * The item and extra slots are swapped relative to kind 7: the list goes in item and the Media
     * in extra.
     */
    public EpisodeClickListenerE(EpisodeDownloadHolder holderOption, ArrayList<EpisodeListData> episodeList, Media downloadMedia, int selectedIndex6, Dialog downloadOptionMenu) {
        this.kind = 11;
        this.owner = holderOption;
        this.item = episodeList;
        this.extra = downloadMedia;
        this.index = selectedIndex6;
        this.target = downloadOptionMenu;
    }

    public EpisodeClickListenerE(HistoryRemoveCallback callback, CastMediaInfo castMedia2, History history2, int selectedIndex7, Dialog historyOptionMenu) {
        this.kind = 12;
        this.owner = callback;
        this.item = castMedia2;
        this.extra = history2;
        this.index = selectedIndex7;
        this.target = historyOptionMenu;
    }

    public EpisodeClickListenerE(HistoryDeleteCallback deleteCallback, CastMediaInfo history3, History mediaToDelete, int selectedIndex8, Dialog optionMenu) {
        this.kind = 13;
        this.owner = deleteCallback;
        this.item = history3;
        this.extra = mediaToDelete;
        this.index = selectedIndex8;
        this.target = optionMenu;
    }

    /**
     * Kind 14 is the only kind whose target is not a Dialog.
     */
    public EpisodeClickListenerE(DialogMaker dialogMaker, RadioButton rb1, RadioButton rb2, RadioButton rb3, int adsIndex4) {
        this.kind = 14;
        this.owner = dialogMaker;
        this.item = rb1;
        this.extra = rb2;
        this.target = rb3;
        this.index = adsIndex4;
    }
}
