/*
 * One click listener type that carries six behaviours, picked by which constructor built it and
 * recorded in kind. The host and item are kept as Object fields, and onClick casts them back to
 * the types that constructor took. Kinds 0 to 3 gate episode playback: an empty video list shows a
 * stream-unavailable message, then premium flags, the account's premium state and a watch-ads
 * setting choose between playing, an unlock dialog and a premium-required message. Kinds 4 and 5
 * send one video link of the first episode to a single fixed external app, falling back to that
 * app's store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.pritania.R;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;

import app.ads.click.AdWatchClickListener;
import app.ads.DialogDismissListenerB;
import app.ui.clicks.ClickDispatcher;
import cast.CastMediaInfo;
import episodes.EpisodeItem;
import episodes.MediaSource;
import app.ads.InterstitialAdsHelper;
import app.ads.ProClickListener;
import app.ads.RewardedAdsHelper;
import app.player.PlayerState;
import app.ui.playback.EpisodeListHandler.RequestCodes;
import util.MessageHelper;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 through 5. onClick treats any value outside 0 to 4 as
     * kind 5, and no constructor produces such a value.
     */
    public final int kind;
    /**
     * Host whose fragment, owner or outer fields supply the context, settings and playback
     * methods. Because it is final and set with kind, the cast in onClick always matches the
     * constructor's parameter type.
     */
    public final Object target;
    /**
     * LatestEpisodes for kinds 0 and 1, EpisodeItem for kinds 2 and 3, CastMediaInfo for kinds 4
     * and 5.
     */
    public final Object payload;
    /**
     * For kinds 0 to 3 the row index is passed on to playback and dialogs. For kinds 4 and 5 it
     * picks which video of the first episode is opened.
     */
    public final int position;

    /**
     * The parameter types of each overload decide kind, so choosing the constructor is the only
     * way to choose a behaviour.
     */
    public ClickHandler(HomeFragment.HomeSectionHolder host, LatestEpisodes item, int index) {
        this.kind = 0;
        this.target = host;
        this.payload = item;
        this.position = index;
    }

    public ClickHandler(EpisodeListFragment.EpisodeListPresenter host, LatestEpisodes item, int index) {
        this.kind = 1;
        this.target = host;
        this.payload = item;
        this.position = index;
    }

    public ClickHandler(RewardedAdsHelper.RewardedAdsHolder host, EpisodeItem item, int index) {
        this.kind = 2;
        this.target = host;
        this.payload = item;
        this.position = index;
    }

    public ClickHandler(InterstitialAdsHelper.InterstitialAdsHolder host, EpisodeItem item, int index) {
        this.kind = 3;
        this.target = host;
        this.payload = item;
        this.position = index;
    }

    /**
     * Kinds 4 and 5 take a callback whose outer.owner supplies the context used to launch the
     * external player. Kind 5 also reads the referer and user agent from that owner's config.
     */
    public ClickHandler(RequestCodes.HistoryRemoveCallback callback, CastMediaInfo info, int index) {
        this.kind = 4;
        this.target = callback;
        this.payload = info;
        this.position = index;
    }

    public ClickHandler(RequestCodes.HistoryDeleteCallback callback, CastMediaInfo info, int index) {
        this.kind = 5;
        this.target = callback;
        this.payload = info;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment.HomeSectionHolder host = (HomeFragment.HomeSectionHolder) this.target;
                LatestEpisodes item = (LatestEpisodes) this.payload;
                int index = this.position;
                // Throws NullPointerException here if the host is null, before any of its fields
                // are read.
                Objects.requireNonNull(host);
                // The empty-videos check comes before every premium check, so an item with nothing
                // to play never opens a dialog or records premium playback. getVideos() must not
                // return null here.
                if (item.getVideos().isEmpty()) {
                    MessageHelper.showStreamUnavailable(host.fragment.context);
                } else if (item.getType().equals("anime")) {
                    // Checks run in order and the first match wins. Item premium 1 with account 1
                    // records premium playback, then plays. Item premium not 1 with account 0 and
                    // watch-ads 1 opens the ads dialog. Item 0 with watch-ads 0 plays. Account 1
                    // with item 0 plays. Otherwise a message shows; for example, item 1 with
                    // account 0 shows premium-required whatever the setting.
                    if (item.getPremium().intValue() == 1 && host.fragment.accountState.get().getPremium().intValue() == 1) {
                        host.fragment.tokenManager.onPremiumPlayback();
                        host.playAnimeEpisode(item);
                    } else if (host.fragment.settings.get().getWatchAdsToUnlock() == 1 && item.getPremium().intValue() != 1 && host.fragment.accountState.get().getPremium().intValue() == 0) {
                        host.showWatchAdsDialog(item, index, "anime");
                    } else if (host.fragment.settings.get().getWatchAdsToUnlock() == 0 && item.getPremium().intValue() == 0) {
                        host.playAnimeEpisode(item);
                    } else if (host.fragment.accountState.get().getPremium().intValue() == 1 && item.getPremium().intValue() == 0) {
                        host.playAnimeEpisode(item);
                    } else {
                        MessageHelper.showPremiumRequired(host.fragment.context);
                    }
                } else {
                    // Same decision order as the anime branch, but playback goes through
                    // playSerieEpisode with the index, and the dialog is tagged "serie".
                    if (item.getPremium().intValue() == 1 && host.fragment.accountState.get().getPremium().intValue() == 1) {
                        host.fragment.tokenManager.onPremiumPlayback();
                        host.playSerieEpisode(item, index);
                    } else if (host.fragment.settings.get().getWatchAdsToUnlock() == 1 && item.getPremium().intValue() != 1 && host.fragment.accountState.get().getPremium().intValue() == 0) {
                        host.showWatchAdsDialog(item, index, "serie");
                    } else if (host.fragment.settings.get().getWatchAdsToUnlock() == 0 && item.getPremium().intValue() == 0) {
                        host.playSerieEpisode(item, index);
                    } else if (host.fragment.accountState.get().getPremium().intValue() == 1 && item.getPremium().intValue() == 0) {
                        host.playSerieEpisode(item, index);
                    } else {
                        MessageHelper.showPremiumRequired(host.fragment.context);
                    }
                }
                return;
            case 1:
                EpisodeListFragment.EpisodeListPresenter host2 = (EpisodeListFragment.EpisodeListPresenter) this.target;
                LatestEpisodes item2 = (LatestEpisodes) this.payload;
                int index2 = this.position;
                int type = EpisodeListFragment.EpisodeListPresenter.TYPE;
                Objects.requireNonNull(host2);
                // Each branch of this kind returns on its own, so one tap starts at most one
                // playback or one dialog.
                if (item2.getVideos().isEmpty()) {
                    MessageHelper.showStreamUnavailable(host2.fragment.context);
                    return;
                } else if (item2.getPremium().intValue() == 1 && host2.fragment.accountState.get().getPremium().intValue() == 1) {
                    host2.fragment.tokenManager.onPremiumPlayback();
                    host2.playEpisode(item2, index2);
                    return;
                } else if (host2.fragment.settings.get().getEnableWebview() == 1) {
                    final Dialog dialog = new Dialog(host2.fragment.context);
                    // Feature 1 is the platform's FEATURE_NO_TITLE, and the layout supplies the
                    // whole dialog body.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    // Back presses and outside taps do not dismiss this dialog.
                    dialog.setCancelable(false);
                    // Color 0 is fully transparent, so only the layout's own background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Copying the window's current attributes first means setAttributes below
                    // changes only gravity, width and height.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the
                    // dialog fills the window from the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    // The timer is given the dialog, the item and the index to act on, with 10000
                    // and 1000 as its two long arguments. The value start() returns is stored on
                    // the fragment's countDownTimer, replacing whatever that field held.
                    host2.fragment.countDownTimer = new WebViewCountdownTimer(host2, 10000L, 1000L, dialog, item2, index2).start();
                    dialog.show();
                    // The prepared attributes are applied only after show().
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                } else if (host2.fragment.settings.get().getWatchAdsToUnlock() == 1 && item2.getPremium().intValue() != 1 && host2.fragment.accountState.get().getPremium().intValue() == 0) {
                    final Dialog dialog2 = new Dialog(host2.fragment.context);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.gravity = 80;
                    layoutParams2.width = -1;
                    layoutParams2.height = -1;
                    // Watching ads receives the item, index and dialog so it can play afterwards.
                    // Going pro and closing each receive the dialog.
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdWatchClickListener(host2, item2, index2, dialog2));
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickDispatcher(host2, dialog2));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog2, 24));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    return;
                } else if (host2.fragment.settings.get().getWatchAdsToUnlock() == 0 && item2.getPremium().intValue() == 0) {
                    host2.playEpisode(item2, index2);
                    return;
                } else if (host2.fragment.accountState.get().getPremium().intValue() == 1 && item2.getPremium().intValue() == 0) {
                    host2.playEpisode(item2, index2);
                    return;
                } else {
                    MessageHelper.showPremiumRequired(host2.fragment.context);
                    return;
                }
            case 2:
                // Kinds 2 and 3 run inside the player screen. The owner's activity is cast to
                // EasyPlexMainPlayer and its controller to PlayerState; any other activity or
                // controller type throws ClassCastException.
                RewardedAdsHelper.RewardedAdsHolder host3 = (RewardedAdsHelper.RewardedAdsHolder) this.target;
                EpisodeItem item3 = (EpisodeItem) this.payload;
                int index3 = this.position;
                int i = RewardedAdsHelper.RewardedAdsHolder.TYPE;
                Objects.requireNonNull(host3);
                if (item3.getVideos().isEmpty()) {
                    MessageHelper.showStreamUnavailable(host3.owner.activity);
                } else if (((PlayerState) ((EasyPlexMainPlayer) host3.owner.activity).getPlayerController()).getAccessType().intValue() == 1 && host3.owner.accountState.get().getPremium().intValue() == 1) {
                    host3.owner.tokenManager.onPremiumPlayback();
                    host3.playEpisode(item3, index3, host3.owner.activity);
                } else if (host3.owner.config.get().getWatchAdsToUnlockPlayer() == 1 && ((PlayerState) ((EasyPlexMainPlayer) host3.owner.activity).getPlayerController()).getAccessType().intValue() != 1 && host3.owner.accountState.get().getPremium().intValue() == 0) {
                    final Dialog dialog3 = new Dialog(host3.owner.activity);
                    dialog3.requestWindowFeature(1);
                    dialog3.setContentView(R.layout.watch_to_unlock);
                    dialog3.setCancelable(false);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                    layoutParams3.copyFrom(dialog3.getWindow().getAttributes());
                    // -2 is WRAP_CONTENT and gravity is left as copied, so this dialog keeps its
                    // content size, unlike the full-size bottom dialogs of kind 1.
                    layoutParams3.width = -2;
                    layoutParams3.height = -2;
                    // The watch-ads button receives the host, the activity, the item, the index
                    // and the dialog so playback can continue after unlocking.
                    dialog3.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionListener(host3, host3.owner.activity, item3, index3, dialog3));
                    dialog3.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickDispatcher(host3.owner.activity, dialog3));
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog3, 26));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(layoutParams3);
                } else if (host3.owner.config.get().getWatchAdsToUnlockPlayer() == 0 && ((PlayerState) ((EasyPlexMainPlayer) host3.owner.activity).getPlayerController()).getAccessType().intValue() == 0) {
                    host3.playEpisode(item3, index3, host3.owner.activity);
                } else if (host3.owner.accountState.get().getPremium().intValue() == 1 && ((PlayerState) ((EasyPlexMainPlayer) host3.owner.activity).getPlayerController()).getAccessType().intValue() == 0) {
                    host3.playEpisode(item3, index3, host3.owner.activity);
                } else {
                    MessageHelper.showPremiumRequired(host3.owner.activity);
                }
                return;
            case 3:
                // Same flow as kind 2, except that the go-pro button uses ProClickListener instead
                // of ClickDispatcher.
                InterstitialAdsHelper.InterstitialAdsHolder host4 = (InterstitialAdsHelper.InterstitialAdsHolder) this.target;
                EpisodeItem item4 = (EpisodeItem) this.payload;
                int index4 = this.position;
                int i2 = InterstitialAdsHelper.InterstitialAdsHolder.TYPE;
                Objects.requireNonNull(host4);
                if (item4.getVideos().isEmpty()) {
                    MessageHelper.showStreamUnavailable(host4.owner.activity);
                } else if (((PlayerState) ((EasyPlexMainPlayer) host4.owner.activity).getPlayerController()).getAccessType().intValue() == 1 && host4.owner.accountState.get().getPremium().intValue() == 1) {
                    host4.owner.tokenManager.onPremiumPlayback();
                    host4.playEpisode(item4, index4, host4.owner.activity);
                } else if (host4.owner.config.get().getWatchAdsToUnlockPlayer() == 1 && ((PlayerState) ((EasyPlexMainPlayer) host4.owner.activity).getPlayerController()).getAccessType().intValue() != 1 && host4.owner.accountState.get().getPremium().intValue() == 0) {
                    final Dialog dialog4 = new Dialog(host4.owner.activity);
                    dialog4.requestWindowFeature(1);
                    dialog4.setContentView(R.layout.watch_to_unlock);
                    dialog4.setCancelable(false);
                    dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                    layoutParams4.copyFrom(dialog4.getWindow().getAttributes());
                    layoutParams4.width = -2;
                    layoutParams4.height = -2;
                    dialog4.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionListener(host4, host4.owner.activity, item4, index4, dialog4));
                    // Go-pro receives the activity and the dialog, with 0 as its last argument.
                    dialog4.findViewById(R.id.text_view_go_pro).setOnClickListener(new ProClickListener(host4.owner.activity, dialog4, 0));
                    dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog4, 28));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(layoutParams4);
                } else if (host4.owner.config.get().getWatchAdsToUnlockPlayer() == 0 && ((PlayerState) ((EasyPlexMainPlayer) host4.owner.activity).getPlayerController()).getAccessType().intValue() == 0) {
                    host4.playEpisode(item4, index4, host4.owner.activity);
                } else if (host4.owner.accountState.get().getPremium().intValue() == 1 && ((PlayerState) ((EasyPlexMainPlayer) host4.owner.activity).getPlayerController()).getAccessType().intValue() == 0) {
                    host4.playEpisode(item4, index4, host4.owner.activity);
                } else {
                    MessageHelper.showPremiumRequired(host4.owner.activity);
                }
                return;
            case 4:
                RequestCodes.HistoryRemoveCallback callback = (RequestCodes.HistoryRemoveCallback) this.target;
                CastMediaInfo info = (CastMediaInfo) this.payload;
                int index5 = this.position;
                Objects.requireNonNull(callback);
                // The explicit package limits the intent to that one app. If the app is not
                // installed, startActivity throws ActivityNotFoundException and the store fallback
                // runs.
                Intent flags = new Intent("android.intent.action.VIEW").setPackage("com.instantbits.cast.webvideo");
                // Always reads the first episode of info. position picks one of that episode's
                // videos, so an empty episode list or an out-of-range position throws
                // IndexOutOfBoundsException before anything launches.
                flags.setDataAndType(Uri.parse(((MediaSource) ((EpisodeItem) info.getEpisodes().get(0)).getVideos().get(index5)).getLink()), "video/*");
                // Title and poster are passed as plain extras for the receiving app to show.
                flags.putExtra("title", ((EpisodeItem) info.getEpisodes().get(0)).getName());
                flags.putExtra("poster", ((EpisodeItem) info.getEpisodes().get(0)).getPoster());
                Objects.requireNonNull(callback.outer.owner);
                // Opens the stream, with the same store fallback as the default kind.
                try {
                    callback.outer.owner.context.startActivity(flags);
                } catch (ActivityNotFoundException unused) {
                    // If the store page cannot be opened either, the exception is swallowed and
                    // the tap does nothing visible.
                    Intent market = new Intent("android.intent.action.VIEW");
                    market.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        callback.outer.owner.context.startActivity(market);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            default:
                // Builds the same intent as kind 4, then adds request headers taken from config.
                RequestCodes.HistoryDeleteCallback callback2 = (RequestCodes.HistoryDeleteCallback) this.target;
                CastMediaInfo info2 = (CastMediaInfo) this.payload;
                int index6 = this.position;
                Objects.requireNonNull(callback2);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.setDataAndType(Uri.parse(((MediaSource) ((EpisodeItem) info2.getEpisodes().get(0)).getVideos().get(index6)).getLink()), "video/*");
                intent.putExtra("title", ((EpisodeItem) info2.getEpisodes().get(0)).getName());
                intent.putExtra("poster", ((EpisodeItem) info2.getEpisodes().get(0)).getPoster());
                // One bundle carries Referer and User-Agent. It is attached under the platform's
                // HTTP_HEADERS extra name and also under a plain "headers" key, so a receiver
                // reading either key gets the same values.
                Bundle bundle = new Bundle();
                bundle.putString("Referer", callback2.outer.owner.config.get().getReferer());
                bundle.putString("User-Agent", callback2.outer.owner.config.get().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                // A boolean extra set to true, passed alongside the headers.
                intent.putExtra("secure_uri", true);
                try {
                    callback2.outer.owner.context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Same store-page fallback as kind 4; a second failure is ignored.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        callback2.outer.owner.context.startActivity(intent2);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return;
                }
        }
    }
}
