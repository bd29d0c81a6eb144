/*
 * Click handler shared by ten callers. Depending on the caller, it launches an episode stream,
 * either in an external player or in the app, or it first shows an ad from the network chosen in
 * the app settings. Each constructor fixes kind and stores the caller in owner, along with a
 * position and a list or media object, and onClick switches on kind and casts the fields back.
 * Kinds 0, 1 and 6 to 9 build an ACTION_VIEW video intent aimed at one fixed package and fall back
 * to its market page. Kinds 3 and 4 pick an ad network and hand the episode and position to that
 * network's callbacks. Kinds 2 and 5 call playback helpers directly.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.animes.AnimeEpisodeHolder;
import com.pritania.ui.animes.AnimeMovieHolder;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.listeners.AdClosedAction2;
import app.listeners.EpisodeAdListener;
import app.listeners.EpisodeListFragment.EpisodeListPresenter;
import app.listeners.EpisodeRewardCallback;
import app.listeners.HomeFragment.HomeSectionHolder;
import app.listeners.RewardedAdListener2;
import app.ui.playback.EpisodeQualityListener;
import app.ui.playback.EpisodeLinkListener;
import app.ui.playback.QualityPickerListener;
import app.ui.playback.SerieDownloadHolder;
import ui.search.MediaStreamActions.ActivityCounter.SerieRowHolder;
import player.dialogs.AppodealListener;
import player.dialogs.IronSourceListener;
import player.dialogs.StartAppListener;
import player.dialogs.EmptyAdListener;
import player.dialogs.VunglePlayListener;
import streams.EpisodeItem;
import cast.CastMediaInfo;
import util.DrawableUtil;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class AdWatchClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. Kinds 0 to 8 have their own cases, and 9, which only the
     * QualityPickerListener constructor sets, falls to default.
     */
    public final int kind;
    public final Object owner;
    /**
     * An EpisodeItem list for kinds 0, 1 and 6 to 9, LatestEpisodes for kinds 2 and 3,
     * CastMediaInfo for kind 4 and Media for kind 5.
     */
    public final Object items;
    /**
     * Position of the chosen link or entry. Kinds 0, 1 and 5 to 9 use it here to look up a link,
     * while kinds 2 to 4 forward it to playback or ad callbacks.
     */
    public final int index;
    /**
     * For kinds 0 and 1, a History that supplies title and poster. For kinds 2 to 5, the Dialog to
     * close. For kinds 6 to 9, a CharSequence array sent as the title extra.
     */
    public final Object extra;

    /**
     * Kinds 0 and 1 take the same arguments and run the same intent code; only the holder type
     * through which settings and the Activity are reached differs.
     */
    public AdWatchClickListener(AnimeEpisodeHolder adapterHolder, ArrayList<EpisodeItem> items, int index, History extra) {
        this.kind = 0;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }


    public AdWatchClickListener(AnimeMovieHolder adapterHolder, ArrayList<EpisodeItem> items, int index, History extra) {
        this.kind = 1;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }


    public AdWatchClickListener(HomeSectionHolder adapterHolder, LatestEpisodes items, int index, Dialog extra) {
        this.kind = 2;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(EpisodeListPresenter adapterHolder, LatestEpisodes items, int index, Dialog extra) {
        this.kind = 3;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(EasyPlexMainPlayer adapterHolder, CastMediaInfo items, int index, Dialog extra) {
        this.kind = 4;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(SerieRowHolder adapterHolder, Media items, int index, Dialog extra) {
        this.kind = 5;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Kinds 6 to 9 share the same argument shapes. Kinds 6 and 8 launch through the clicked view's
     * context, and kinds 7 and 9 through a context reached from their holder.
     */
    public AdWatchClickListener(EpisodeLinkListener adapterHolder, ArrayList<EpisodeItem> items, int index, CharSequence[] extra) {
        this.kind = 6;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(SerieDownloadHolder adapterHolder, ArrayList<EpisodeItem> items, int index, CharSequence[] extra) {
        this.kind = 7;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(EpisodeQualityListener adapterHolder, ArrayList<EpisodeItem> items, int index, CharSequence[] extra) {
        this.kind = 8;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    public AdWatchClickListener(QualityPickerListener adapterHolder, ArrayList<EpisodeItem> items, int index, CharSequence[] extra) {
        this.kind = 9;
        this.owner = adapterHolder;
        this.items = items;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        String val;
        // Shared by the branches: each one assigns callIntent before use and assigns it again for
        // the market fallback.
        Intent callIntent;
        Bundle b;
        switch (this.kind) {
            case 0: {
                AnimeEpisodeHolder holder = (AnimeEpisodeHolder) owner;
                ArrayList<EpisodeItem> episodeItems = (ArrayList<EpisodeItem>) items;
                int epPos = index;
                History history = (History) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                // The stream url comes from the item at the clicked position, and an index outside
                // the list throws IndexOutOfBoundsException before anything is launched.
                // setPackage limits resolution to the one external player, so no chooser is shown
                // and an absent package raises the exception handled below.
                callIntent.setDataAndType(Uri.parse(episodeItems.get(epPos).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                callIntent.putExtra("title", history.getTitle());
                callIntent.putExtra("poster", history.getPoster());

                // The Referer and User-Agent from settings go into one Bundle, which is attached
                // under two header keys; secure_uri is set next to them.
                b = new Bundle();
                b.putString("Referer", holder.binder.outer.settingsManager.getSettings().header);
                b.putString("User-Agent", holder.binder.outer.settingsManager.getSettings().getUserAgent());
                callIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                callIntent.putExtra("headers", b);
                callIntent.putExtra("secure_uri", true);

                // If the player package is missing, startActivity throws ActivityNotFoundException
                // and the user is sent to its market details page. The fallback call is guarded
                // too, so a device with no market handler does not throw out of onClick.
                try {
                    holder.binder.outer.startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        holder.binder.outer.startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 1: {
                AnimeMovieHolder holderVar = (AnimeMovieHolder) owner;
                ArrayList<EpisodeItem> itemVar = (ArrayList<EpisodeItem>) items;
                int indexVar = index;
                History extraVar = (History) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                // Same intent, headers and fallback as kind 0, reached through the movie holder's
                // binder.
                callIntent.setDataAndType(Uri.parse(itemVar.get(indexVar).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                callIntent.putExtra("title", extraVar.getTitle());
                callIntent.putExtra("poster", extraVar.getPoster());

                b = new Bundle();
                b.putString("Referer", holderVar.binder.outer.settingsManager.getSettings().header);
                b.putString("User-Agent", holderVar.binder.outer.settingsManager.getSettings().getUserAgent());
                callIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                callIntent.putExtra("headers", b);
                callIntent.putExtra("secure_uri", true);

                try {
                    holderVar.binder.outer.startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        holderVar.binder.outer.startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 2: {
                HomeSectionHolder holderss = (HomeSectionHolder) owner;
                LatestEpisodes latestsVar = (LatestEpisodes) items;
                int epispos = index;
                Dialog diaLof = (Dialog) extra;

                // Plays directly with the episode's own link and the position, then hides the
                // dialog without showing any ad.
                holderss.playEpisode(latestsVar, latestsVar.getLink(), epispos);
                diaLof.hide();
                break;
            }
            case 3: {
                EpisodeListPresenter holder2 = (EpisodeListPresenter) owner;
                LatestEpisodes latestsVar2 = (LatestEpisodes) items;
                int epispos2 = index;
                Dialog diaLofVar = (Dialog) extra;

                // The rewarded network name is compared case-sensitively, first with a string
                // resource and then with fixed names. A null or unrecognised value matches no
                // branch, so no ad is shown but the dialog is still dismissed.
                String monetTyped = holder2.fragment.settingsManager.getSettings().getRewardedNetwork();
                if (holder2.fragment.context.getString(R.string.applovin).equals(monetTyped)) {
                    // The ad is shown only if it is already loaded, and the listener carrying the
                    // episode and position is attached afterwards in either case.
                    if (holder2.fragment.rewardedAd.isReady()) {
                        holder2.fragment.rewardedAd.showAd();
                    }
                    holder2.fragment.rewardedAd.setListener(new RewardedAdListener2(holder2, latestsVar2, epispos2));

                } else if ("Vungle".equals(monetTyped)) {
                    holder2.showVungleAd(latestsVar2, epispos2);
                } else if ("Ironsource".equals(monetTyped)) {
                    holder2.showIronSourceAd(latestsVar2, epispos2);
                } else if ("AppNext".equals(monetTyped)) {
                    holder2.showAppNextAd(latestsVar2, epispos2);
                } else if ("StartApp".equals(monetTyped)) {
                    holder2.fragment.startAppAd.showAd(new EpisodeAdListener(holder2, latestsVar2, epispos2));
                } else if ("UnityAds".equals(monetTyped)) {
                    holder2.showUnityAd(latestsVar2, epispos2);
                } else if ("Admob".equals(monetTyped)) {
                    holder2.showAdmobAd(latestsVar2, epispos2);
                } else if ("Facebook".equals(monetTyped)) {
                    holder2.showFacebookAd(latestsVar2, epispos2);
                } else if ("Appodeal".equals(monetTyped)) {
                    // The Activity cast throws ClassCastException if the fragment context is not a
                    // BaseActivity; the rewarded callbacks are set after the show call.
                    Appodeal.show((BaseActivity) holder2.fragment.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallback(holder2, latestsVar2, epispos2));
                } else if ("Auto".equals(monetTyped)) {
                    // Auto picks one network at random. nextInt(7) returns 0 to 6 with equal
                    // chance and each value has its own case, so for example 3 shows the Facebook
                    // ad and 6 the IronSource ad.
                    Random r = new Random();
                    int ti = r.nextInt(7);

                    switch (ti) {
                        case 0:
                            holder2.fragment.startAppAd.showAd(new EpisodeAdListener(holder2, latestsVar2, epispos2));
                            break;
                        default:
                            holder2.showAdmobAd(latestsVar2, epispos2);
                            break;
                        case 1:
                            holder2.showUnityAd(latestsVar2, epispos2);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) holder2.fragment.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallback(holder2, latestsVar2, epispos2));
                            break;
                        case 3:
                            holder2.showFacebookAd(latestsVar2, epispos2);
                            break;
                        case 4:
                            holder2.showVungleAd(latestsVar2, epispos2);
                            break;
                        case 5:
                            holder2.showAppNextAd(latestsVar2, epispos2);
                            break;
                        case 6:
                            holder2.showIronSourceAd(latestsVar2, epispos2);
                            break;
                    }
                }
                // Reached after every branch, including when no ad was started.
                diaLofVar.dismiss();
                break;
            }
            case 4: {
                EasyPlexMainPlayer holderVarVar = (EasyPlexMainPlayer) owner;
                CastMediaInfo itemVarVarVar = (CastMediaInfo) items;
                int indexVar = index;
                Dialog extraVar = (Dialog) extra;

                // This kind reads the interstitial setting, not the rewarded one that kind 3 uses.
                // The same case-sensitive matching applies, and an unknown value shows nothing
                // before the dialog is dismissed.
                val = holderVarVar.userSettings.getSettings().getInterstitialNetwork();
                if ("Vungle".equals(val)) {
                    // Vungle receives a load request with one listener and then, right away, a
                    // play request whose listener carries the media info and position.
                    Vungle.loadAd(holderVarVar.userSettings.getSettings().getVunglePlacementId(), new EmptyAdListener(holderVarVar));
                    Vungle.playAd(holderVarVar.userSettings.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(holderVarVar, itemVarVarVar, indexVar));
                } else if ("Ironsource".equals(val)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceListener(holderVarVar, itemVarVarVar, indexVar));
                } else if ("AppNext".equals(val)) {
                    // An interstitial is created on the player activity, and load and show are
                    // requested before its callbacks are set. Only the closed callback carries the
                    // media info and position; the other callbacks are shared constants.
                    Interstitial interstitial = new Interstitial(holderVarVar, holderVarVar.userSettings.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedHandler.PLAYER);
                    interstitial.setOnAdOpenedCallback(AdOpenedHandler.PLAYER);
                    interstitial.setOnAdClickedCallback(AdClickHandler.PLAYER);
                    interstitial.setOnAdClosedCallback(new AdClosedAction2(holderVarVar, itemVarVarVar, indexVar));
                    interstitial.setOnAdErrorCallback(AdErrorHandler.PLAYER);
                } else if ("StartApp".equals(val)) {
                    holderVarVar.startAppAd.showAd(new StartAppListener(holderVarVar, itemVarVarVar, indexVar));
                } else if ("Admob".equals(val)) {
                    holderVarVar.loadAdMobInterstitialForEpisode(itemVarVarVar, indexVar);
                } else if ("Facebook".equals(val)) {
                    holderVarVar.loadFacebookInterstitialForEpisode(itemVarVarVar, indexVar);
                } else if ("Appodeal".equals(val)) {
                    Appodeal.show(holderVarVar, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new AppodealListener(holderVarVar, itemVarVarVar, indexVar));
                } else if ("Auto".equals(val)) {
                    // nextInt(3) returns 0, 1 or 2, which select the StartApp, Facebook and
                    // Appodeal branches in that order.
                    Random r = new Random();
                    int random = r.nextInt(3);
                    switch (random) {
                        default:
                            holderVarVar.loadAdMobInterstitialForEpisode(itemVarVarVar, indexVar);
                            break;
                        case 1:
                            holderVarVar.loadFacebookInterstitialForEpisode(itemVarVarVar, indexVar);
                            break;
                        case 2:
                            Appodeal.show(holderVarVar, Appodeal.INTERSTITIAL);
                            Appodeal.setInterstitialCallbacks(new AppodealListener(holderVarVar, itemVarVarVar, indexVar));
                            break;
                        case 0:
                            holderVarVar.startAppAd.showAd(new StartAppListener(holderVarVar, itemVarVarVar, indexVar));
                            break;
                    }
                }
                // Dismissed as soon as the ad request has been made, whichever network was chosen.
                extraVar.dismiss();
                break;
            }
            case 5: {
                SerieRowHolder holderVarVarVar = (SerieRowHolder) owner;
                Media mediaVar = (Media) items;
                int indexVar = index;
                Dialog extraVar = (Dialog) extra;
                // Always uses the first season and its first episode, taking the video at index
                // from that episode. An empty seasons, episodes or videos list throws
                // IndexOutOfBoundsException, and the dialog then stays visible.
                DrawableUtil.openEpisodeExternally(holderVarVarVar.parent.outer.context, mediaVar.getSeasons().get(0).getEpisodes().get(0).getVideos().get(indexVar).getLink(), mediaVar.getSeasons().get(0).getEpisodes().get(0), holderVarVarVar.parent.outer.settingsManager);
                extraVar.hide();
                break;
            }
            case 6: {
                EpisodeLinkListener linkListener = (EpisodeLinkListener) owner;
                ArrayList<EpisodeItem> links = (ArrayList<EpisodeItem>) items;
                int indexVar = index;
                CharSequence[] extraVar = (CharSequence[]) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setDataAndType(Uri.parse(links.get(indexVar).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                // The whole CharSequence array is sent as the title extra, and unlike kinds 0 and
                // 1 no header Bundle or poster is attached.
                callIntent.putExtra("title", extraVar);
                // Throws NullPointerException if the holder chain has no root, before any intent
                // is started.
                Objects.requireNonNull(linkListener.viewHolder.parent.root);
                // Opens the stream through the clicked view's context, with the same market
                // fallback as kinds 0 and 1.
                try {
                    view.getContext().startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        view.getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 7: {
                SerieDownloadHolder downloadHolder = (SerieDownloadHolder) owner;
                ArrayList<EpisodeItem> links = (ArrayList<EpisodeItem>) items;
                int indexVar = index;
                CharSequence[] extraVar = (CharSequence[]) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setDataAndType(Uri.parse(links.get(indexVar).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                callIntent.putExtra("title", extraVar);
                try {
                    // Launches through the context reached from the download holder rather than
                    // the clicked view, with the same market fallback.
                    downloadHolder.viewHolder.outer.owner.context.startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        downloadHolder.viewHolder.outer.owner.context.startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            case 8: {
                EpisodeQualityListener qualityListener = (EpisodeQualityListener) owner;
                ArrayList<EpisodeItem> qualities = (ArrayList<EpisodeItem>) items;
                int indexVar = index;
                CharSequence[] extraVar = (CharSequence[]) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setDataAndType(Uri.parse(qualities.get(indexVar).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                callIntent.putExtra("title", extraVar);
                // Same null check as kind 6, applied to the quality listener's holder chain.
                Objects.requireNonNull(qualityListener.viewHolder.parent.root);
                // Opens the stream through the clicked view's context, with the same market
                // fallback as kinds 0 and 1.
                try {
                    view.getContext().startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        view.getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            default: {
                QualityPickerListener pickerListener = (QualityPickerListener) owner;
                ArrayList<EpisodeItem> qualities = (ArrayList<EpisodeItem>) items;
                int indexVar = index;
                CharSequence[] extraVar = (CharSequence[]) extra;
                callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setDataAndType(Uri.parse(qualities.get(indexVar).url), "video/*");
                callIntent.setPackage("com.instantbits.cast.webvideo");
                callIntent.putExtra("title", extraVar);
                try {
                    // Same launch and fallback as kind 7, reaching the context through the picker
                    // listener's owner chain.
                    pickerListener.owner.outer.owner.context.startActivity(callIntent);
                } catch (ActivityNotFoundException exc) {
                    callIntent = new Intent(Intent.ACTION_VIEW);
                    callIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        pickerListener.owner.outer.owner.context.startActivity(callIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
        }
    }
}
