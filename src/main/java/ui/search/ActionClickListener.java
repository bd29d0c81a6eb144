/*
 * Routes a view click to one of nine actions, picked by a kind code that each constructor fixes
 * together with a typed target and payload. onClick casts target and payload back to the types
 * that constructor took, so the casts for each kind match what was stored. The actions open the
 * settings, streaming details or upcoming screens, gate an episode behind premium and rewarded-ad
 * checks, remove a history entry through an Rx chain, hand the first episode to an external
 * casting app, or forward the click to StaticImageAdContentView.a.
 */
package ui.search;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import animations.ActivityAnimator;
import app.ads.click.RewardDialogClickListener;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.upcoming.Upcoming;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.ui.upcoming.UpcomingTitlesActivity;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import app.streaming.StreamingAdapter;
import app.streaming.StreamingGridAdapter;
import app.ads.DialogDismissListenerB;
import app.ads.GetCodeClickListener;
import episodes.EpisodeItem;
import episodes.MediaSource;
import history.AnimeRemovalObserver;
import app.ui.playback.EpisodeListHandler.RequestCodes;
import app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback;
import history.MovieRemovalObserver;
import history.SerieRemovalObserver;
import cast.CastMediaInfo;
import util.MessageHelper;

/**
 * Click listener whose action is chosen by the constructor that created it.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code from 0 to 8, written only by the constructors; onClick switches on it, and its
     * default branch is the one that handles 8.
     */
    public final int kind;
    /**
     * Receiver of the action, stored as Object; its real type depends on kind, for example a
     * Context for kind 4 or an EpisodeDetailsActivity for kind 1.
     */
    public final Object target;
    /**
     * Data for the action, also typed by kind: a Dialog for kinds 0 and 6, a Media, Upcoming,
     * History or CastMediaInfo for others, or another click listener for kind 8.
     */
    public final Object payload;

    /**
     * Kinds 0 and 6 run the same steps, opening SettingsActivity from the owner's outer context
     * and then dismissing the given dialog; they differ only in the owner type.
     */
    public ActionClickListener(MediaStreamActions.ActivityCounter target, Dialog payload) { this.kind = 0; this.target = target; this.payload = payload; }
    public ActionClickListener(EpisodeDetailsActivity target, LatestEpisodes payload) { this.kind = 1; this.target = target; this.payload = payload; }
    public ActionClickListener(StreamingAdapter.ViewHolder target, Media payload) { this.kind = 2; this.target = target; this.payload = payload; }
    public ActionClickListener(StreamingGridAdapter.ViewHolder target, Media payload) { this.kind = 3; this.target = target; this.payload = payload; }
    public ActionClickListener(Context target, Upcoming payload) { this.kind = 4; this.target = target; this.payload = payload; }
    /**
     * Two constructors take a RequestCodes target, so overload resolution on the payload type,
     * History or Dialog, is what picks kind 5 or 6.
     */
    public ActionClickListener(RequestCodes target, History payload) { this.kind = 5; this.target = target; this.payload = payload; }
    public ActionClickListener(RequestCodes target, Dialog payload) { this.kind = 6; this.target = target; this.payload = payload; }
    public ActionClickListener(HistoryRemoveCallback target, CastMediaInfo payload) { this.kind = 7; this.target = target; this.payload = payload; }
    public ActionClickListener(StaticImageAdContentView target, View.OnClickListener payload) { this.kind = 8; this.target = target; this.payload = payload; }

    @Override public void onClick(View v) {
        switch (kind) {
            case 0: {
                final MediaStreamActions.ActivityCounter c = (MediaStreamActions.ActivityCounter) target;
                final Dialog dialog = (Dialog) payload;
                c.outer.context.startActivity(new Intent(c.outer.context,
                        SettingsActivity.class));
                dialog.dismiss();
                break;
            } case 1: {
                final EpisodeDetailsActivity c = (EpisodeDetailsActivity) target;
                final LatestEpisodes latestEpisodes = (LatestEpisodes) payload;
                // A null or empty link stops here with the unavailable message, before any premium
                // or settings check is read.
                if (latestEpisodes.getLink() == null || latestEpisodes.getLink().isEmpty()) {
                    MessageHelper.showStreamUnavailable(c);
                } else if (latestEpisodes.getPremium() == 1 && c.authManager.getUser().getPremium() == 1) {
                    c.accessManager.check();
                    c.openEpisode(latestEpisodes);
                } else if (c.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && latestEpisodes.getPremium() != 1 && c.authManager.getUser().getPremium() == 0) {
                    // Free users may unlock the episode by watching a rewarded ad
                    final Dialog dialog = new Dialog(c);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and the ColorDrawable with color 0 is
                    // transparent, so only the layout's own background shows.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    // Not cancelable, so the back key and outside taps do not close it; only the
                    // buttons wired below act on it.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Attributes are copied from the dialog window so that only the size changes;
                    // -2 is WRAP_CONTENT for both width and height.
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    // The watch button gets RewardDialogClickListener with the activity, this
                    // episode, the label "serie" and the dialog; the go-pro and close views get
                    // their own listeners with the same dialog.
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(
                            new RewardDialogClickListener(c, latestEpisodes, "serie", dialog)
                    );
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new GetCodeClickListener(c, dialog));
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogDismissListenerB(dialog, 20));
                    dialog.show();
                    // The copied attributes are set after show(), on the window that is now on
                    // screen.
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (c.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latestEpisodes.getPremium() == 0) {
                    c.openEpisode(latestEpisodes);
                } else if (c.authManager.getUser().getPremium() == 1 && latestEpisodes.getPremium() == 0) {
                    c.openEpisode(latestEpisodes);
                } else {
                    MessageHelper.showPremiumRequired(c);
                }
                break;
            } case 2: {
                // Kinds 2 and 3 do the same for a list holder and a grid holder: the Media goes
                // into the details screen under the extra key "movie", started from the adapter's
                // context.
                final StreamingAdapter.ViewHolder c = (StreamingAdapter.ViewHolder) target;
                final Media p = (Media) payload;
                final Intent intent = new Intent(c.adapter.context,
                        StreamingetailsActivity.class);
                intent.putExtra("movie", p);
                c.adapter.context.startActivity(intent);
                break;
            } case 3: {
                final StreamingGridAdapter.ViewHolder c = (StreamingGridAdapter.ViewHolder) target;
                final Media p = (Media) payload;
                final Intent intent = new Intent(c.adapter.context,
                        StreamingetailsActivity.class);
                intent.putExtra("movie", p);
                c.adapter.context.startActivity(intent);
                break;
            } case 4: {
                final Context context = (Context) target;
                final Upcoming upcoming = (Upcoming) payload;
                final Intent intent = new Intent(context,
                        UpcomingTitlesActivity.class);
                // The Upcoming item travels under the same "movie" key that kinds 2 and 3 use for
                // a Media.
                intent.putExtra("movie",
                        upcoming);
                context.startActivity(intent);
                // The animator is called only after startActivity, with the same context.
                ActivityAnimator.animate(context);
                break;
            } case 5: {
                final RequestCodes c = (RequestCodes) target;
                final History h = (History) payload;
                // The history type is a string: "0" removes a movie, "1" a serie and "anime" an
                // anime entry; any other value, or null, matches no branch and the click does
                // nothing.
                final String type = h.type;
                if ("0".equals(type)) {
                    // Each removal runs its repository call on the io scheduler and delivers to
                    // its observer on the Android main thread, with the RequestCodes owner passed
                    // to the observer; only the movie removal also sends the access key from
                    // settings.
                    c.outer.mediaRepository.removeMovieHistory(h.getId(), c.outer.settingsManager.getSettings().accessKey)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MovieRemovalObserver(c));
                } else if ("1".equals(type)) {
                    c.outer.mediaRepository.removeSerieHistory(h.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SerieRemovalObserver(c));
                } else if ("anime".equals(type)) {
                    c.outer.animeRepository.removeAnimeHistory(h.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AnimeRemovalObserver(c));
                }
                break;
            } case 6: {
                final RequestCodes c = (RequestCodes) target;
                final Dialog dialog = (Dialog) payload;
                c.outer.context.startActivity(new Intent(c.outer.context,
                        SettingsActivity.class));
                dialog.dismiss();
                break;
            } case 7: {
                final HistoryRemoveCallback c = (HistoryRemoveCallback) target;
                final CastMediaInfo mediaInfo = (CastMediaInfo) payload;
                final Intent intent = new Intent("android.intent.action.VIEW");
                // setPackage limits the VIEW intent to the casting app's package, so startActivity
                // throws ActivityNotFoundException when that app is absent.
                intent.setPackage("com.instantbits.cast.webvideo");
                // Link, title and poster all come from the first episode and its first video, read
                // with get(0) and no size check, so an empty episode or video list throws out of
                // onClick.
                intent.setDataAndType(Uri.parse(((MediaSource) ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getVideos().get(0)).getLink()), "video/*");
                intent.putExtra("title", ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getName());
                intent.putExtra("title", ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getName());
                intent.putExtra("poster", ((EpisodeItem) mediaInfo.getEpisodes().get(0)).getPoster());
                // Referer and User-Agent from settings go into one Bundle, attached under both the
                // platform HTTP headers extra and a plain "headers" key.
                final Bundle headers = new Bundle();
                headers.putString("Referer", c.outer.outer.settingsManager.getSettings().getReferer());
                headers.putString("User-Agent", c.outer.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    c.outer.outer.context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The casting app is not installed: open its store page instead
                    final Intent storeIntent = new Intent("android.intent.action.VIEW");
                    // The market URI opens the casting app's page in whatever store app handles
                    // that scheme.
                    storeIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        // If no store app handles that URI either, the second exception is
                        // swallowed and the click has no visible effect.
                        c.outer.outer.context.startActivity(storeIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                break;
            }
            // Kind 8, and any kind no constructor sets, forwards target, payload and the clicked
            // view unchanged to StaticImageAdContentView.a.
            default: { StaticImageAdContentView.a((StaticImageAdContentView) target, (View.OnClickListener) payload, v); break; }
        }
    }
}
