/*
 * Handles taps for many unrelated buttons with one listener class: each constructor stores a fixed
 * action code, an owner object and a data object, and onClick switches on that code and casts
 * owner and data back to the types that constructor took. Codes 0 to 14 each come from exactly one
 * constructor, so the code alone decides how owner and data are read. The actions include playing
 * an episode's server link (embedded, resolved through MediaQualityLoader, or started directly in
 * the player), gating playback on premium and watch-to-unlock settings, and opening detail or
 * settings screens. Others confirm a subscription cancel, clear history, toggle favorites or the
 * watchlist, and hand a video to an external cast app. Several actions that open the settings
 * screen then dismiss the dialog this listener was built with.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Stream;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.activities.EmbedActivity;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.settings.SettingsActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;

import app.ui.playback.CastItemHandler;
import app.player.PlayerState;
import app.ads.click.AdClickListener;
import app.ui.clicks.ClickDispatcher;
import app.settings.listeners.DismissClickListener;
import app.tasks.TaskDispatcher;
import app.events.WatchlistAddAction;
import app.vallevo.callbacks.DownloadHandler;
import ui.search.MediaStreamActions;
import subscription.SubscriptionInfo;
import videos.EpisodeData;
import extractor.MediaQualityLoader;
import util.AppSettings;
import util.MessageHelper;
import model.MediaModel;
import app.streaming.StreamingAdapter;
import app.streaming.StreamingGridAdapter;
import app.streaming.FavoriteRemoveObserver;
import app.streaming.FavoriteAddObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import logging.Logger;

public final class GetCodeClickListener implements View.OnClickListener {
    // Selects the click action; set by the constructor that was used.
    public final int type;
    /**
     * owner is the object whose fields the action reads (an activity, view holder or handler), and
     * data is the item or dialog it acts on. Both are fixed at construction, so one listener
     * instance always repeats the same action on the same objects.
     */
    public final Object owner, data;

    /**
     * Code 8: opens a dialog asking to confirm cancelling the given subscription. It differs from
     * the constructor for code 9 only by the type of its second argument.
     */
    public GetCodeClickListener(SettingsActivity instance, SubscriptionInfo info) {
        this.type = 8;
        this.owner = instance;
        this.data = info;
    }

    /**
     * Code 11: opens the streaming details screen for this media from the grid adapter.
     */
    public GetCodeClickListener(StreamingGridAdapter.ViewHolder instance, Media media) {
        this.type = 11;
        this.owner = instance;
        this.data = media;
    }

    /**
     * Code 10: opens the same details screen as code 11, but from the list adapter's holder.
     */
    public GetCodeClickListener(StreamingAdapter.ViewHolder instance, Media movie) {
        this.type = 10;
        this.owner = instance;
        this.data = movie;
    }

    /**
     * Codes 5, 6 and 7 all open the settings screen and then dismiss the given dialog, each
     * through a different owner's context.
     */
    public GetCodeClickListener(DownloadHandler.EpisodeRewardCallback instance, Dialog dialog) {
        this.type = 5;
        this.owner = instance;
        this.data = dialog;
    }

    public GetCodeClickListener(EpisodeDetailsActivity instance, Dialog dialog) {
        this.type = 6;
        this.owner = instance;
        this.data = dialog;
    }

    public GetCodeClickListener(ValleVoActivity instance, Dialog dialog) {
        this.type = 7;
        this.owner = instance;
        this.data = dialog;
    }

    /**
     * Code 14: sends the media's first video link to an external cast app.
     */
    public GetCodeClickListener(CastItemHandler instance, Media media) {
        this.type = 14;
        this.owner = instance;
        this.data = media;
    }

    /**
     * Code 9: clears history, shows a toast and dismisses the dialog.
     */
    public GetCodeClickListener(SettingsActivity instance, Dialog dialog) {
        this.type = 9;
        this.owner = instance;
        this.data = dialog;
    }

    /**
     * Code 0: plays this episode's server link from the player's server list.
     */
    public GetCodeClickListener(ServerAdapter.ServerViewHolder instance, EpisodeData episode) {
        this.type = 0;
        this.owner = instance;
        this.data = episode;
    }

    /**
     * Code 3: same flow as code 0, but it builds a much sparser media model.
     */
    public GetCodeClickListener(MediaListAdapter.ItemViewHolder instance, EpisodeData episode) {
        this.type = 3;
        this.owner = instance;
        this.data = episode;
    }

    /**
     * Code 12 toggles favorite or watchlist state, and code 13 opens settings and dismisses the
     * dialog. The second argument's type picks between them.
     */
    public GetCodeClickListener(StreamingetailsActivity instance, Media media) {
        this.type = 12;
        this.owner = instance;
        this.data = media;
    }

    public GetCodeClickListener(StreamingetailsActivity instance, Dialog dialog) {
        this.type = 13;
        this.owner = instance;
        this.data = dialog;
    }

    /**
     * Code 4: opens a details screen chosen by the media's type string.
     */
    public GetCodeClickListener(MediaStreamActions.ActivityCounter instance, Media media) {
        this.type = 4;
        this.owner = instance;
        this.data = media;
    }

    /**
     * Code 1: opens settings and dismisses the dialog.
     */
    public GetCodeClickListener(MediaAdapter.MediaViewHolder instance, Dialog dialog) {
        this.type = 1;
        this.owner = instance;
        this.data = dialog;
    }

    /**
     * Code 2: plays the media or shows the watch-to-unlock dialog, depending on premium flags.
     */
    public GetCodeClickListener(PlayerHost.ViewHolder instance, Media media) {
        this.type = 2;
        this.owner = instance;
        this.data = media;
    }

    @Override
    public final void onClick(View v) {
        // There is no default case, so any code outside 0 to 14 does nothing. Whether a case ends
        // with return or break makes no difference, because nothing follows the switch.
        switch (this.type) {
            case 0:
                ServerAdapter.ServerViewHolder instanceHolder = (ServerAdapter.ServerViewHolder)this.owner;
                EpisodeData episode = (EpisodeData) this.data;
                // The embed flag is checked first. An episode with both embed and supported-hosts
                // set to 1 only opens EmbedActivity, passing its link under the "link" extra.
                if (episode.getEmbed() == 1 ) {
                    Intent l2 = new Intent(instanceHolder.adapter.context, EmbedActivity.class);
                    l2.putExtra("link", episode.getLink() );
                    instanceHolder.adapter.context.startActivity(l2);
                }
                else if (episode.getSupportedHosts() == 1 ) {
                    // apiKey and serverUrl are static, so they are shared by every
                    // MediaQualityLoader. They are set before load() so this lookup sees them. An
                    // empty or null key in settings leaves whatever key was set earlier.
                    MediaQualityLoader loader = new MediaQualityLoader(instanceHolder.adapter.context);
                    if (instanceHolder.adapter.adsManager.getSettings().getResolverKey() != null && !instanceHolder.adapter.adsManager.getSettings().getResolverKey().isEmpty() ) {
                        MediaQualityLoader.apiKey = instanceHolder.adapter.adsManager.getSettings().getResolverKey();
                    }
                    MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                    // The callback is attached before load() so that the result has somewhere to
                    // go.
                    loader.callback = new AnimeListPresenter(instanceHolder,episode);
                    // Nothing after this call uses the load result. Whatever load reports goes to
                    // the callback assigned above.
                    loader.load(episode.getLink());
                } else {

                    // This builds a new model from the player's current state, swapping in only
                    // this episode's link and server. The adapter context must be an
                    // EasyPlexMainPlayer, or the casts throw. The model is stored on the adapter
                    // before startPlayback(), and the player is then marked as changed.
                    MediaModel m = ((PlayerState)((EasyPlexMainPlayer)instanceHolder.adapter.context).getPlayerController()).mediaModel;
                    // Of the 26 arguments, only the third (server) and sixth (link) come from the
                    // episode. The rest are copied field by field from the model that is playing
                    // now, so title, subtitles, intro times and the rest carry over to the new
                    // stream.
                    instanceHolder.adapter.mediaModel = MediaModel.create(m.id,
                            m.tmdbId,
                            episode.getServer(),
                            m.type,
                            m.title,
                            episode.getLink(),
                            m.posterPath, m.subtitleUrl, m.episodeNumber, m.seasonNumber, m.currentEpisodeId, m.seasonId, m.episodeName,
                            m.currentSeason, m.position, m.episodeId, m.premium, m.hls, m.subtitle, m.backdropPath, m.externalId,
                            m.introStart, m.introEnd, m.genre, m.linkType, m.voteAverage);

                    ((EasyPlexMainPlayer)instanceHolder.adapter.context).startPlayback(instanceHolder.adapter.mediaModel);
                    ((EasyPlexMainPlayer)instanceHolder.adapter.host).setMediaChanged(true);
                }
                return;

            case 1:
                MediaAdapter.MediaViewHolder instanceHolder9 = ((MediaAdapter.MediaViewHolder)this.owner);
                Dialog instance = (Dialog) this.data;
                // The settings screen is started from the adapter's context before the dialog is
                // dismissed, so the dialog is closed whether or not the user comes back.
                instanceHolder9.outer.context.startActivity(new Intent(instanceHolder9.outer.context, SettingsActivity.class));
                instance.dismiss();
                return;

            case 2:
                final PlayerHost.ViewHolder holder = (PlayerHost.ViewHolder) this.owner;
                Media mediaModel = (Media) this.data;
                // An empty link list stops here with an unavailable message. The branches below
                // run in order, and the first match wins.
                if (mediaModel.getLinks().isEmpty()) {
                    MessageHelper.showStreamUnavailable(holder.outer.context);
                } else if (mediaModel.getPremium() == 1 && holder.outer.authManager.getUser().getPremium() == 1) {
                    holder.outer.playbackHelper.prepare();
                    PlayerHost.playMedia(holder.outer, mediaModel);
                } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && mediaModel.getPremium() != 1 && holder.outer.authManager.getUser().getPremium() == 0){
                    final Dialog dialog = new Dialog(holder.outer.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    // Not cancelable, so the back key does not close the dialog. Only its own
                    // buttons can close it.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The size parameters are copied from the window's current attributes, but
                    // they are only applied after show() at the end of this branch. That lets the
                    // wrap-content size take effect on the window once it is shown.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdClickListener(holder, mediaModel, dialog));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickDispatcher(holder, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 1));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && mediaModel.getPremium() == 0) {
                    PlayerHost.playMedia(holder.outer, mediaModel);
                } else if (holder.outer.authManager.getUser().getPremium() == 1 && mediaModel.getPremium() == 0){
                    PlayerHost.playMedia(holder.outer, mediaModel);
                } else {
                    MessageHelper.showPremiumRequired(holder.outer.context);
                }
            return;

            case 3:
                MediaListAdapter.ItemViewHolder instanceHolder3 = ((MediaListAdapter.ItemViewHolder)this.owner);
                EpisodeData instance3 = (EpisodeData) this.data;
                if (instance3.getEmbed() == 1 ) {
                    String l1 = instance3.getLink();
                    Intent l2 = new Intent(instanceHolder3.adapter.context, EmbedActivity.class);
                    l2.putExtra("link", l1 );
                    instanceHolder3.adapter.context.startActivity(l2);
                }
                else if (instance3.getSupportedHosts() == 1 ) {
                    // The resolver key is read from the adapter's downloadManager settings here,
                    // not from adsManager as in code 0. The static key and server URL are still
                    // set before load(), and the callback is set before load() too.
                    MediaQualityLoader q = new MediaQualityLoader(instanceHolder3.adapter.context);
                    if (instanceHolder3.adapter.downloadManager.getSettings().getResolverKey() != null && !instanceHolder3.adapter.downloadManager.getSettings().getResolverKey().isEmpty() ) {
                        MediaQualityLoader.apiKey = instanceHolder3.adapter.downloadManager.getSettings().getResolverKey();
                    }
                    MediaQualityLoader.serverUrl = AppSettings.serverUrl;
                    q.callback = new EasyPlexPlayerHandlerC(instanceHolder3,instance3);
                    q.load(instance3.getLink());
                } else {
                    // As in code 0, the adapter context must be an EasyPlexMainPlayer for these
                    // casts to succeed.
                    MediaModel m3 = ((PlayerState)((EasyPlexMainPlayer)instanceHolder3.adapter.context).getPlayerController()).mediaModel;
                    // Only id, type, title and seasonNumber carry over from the current model.
                    // Server, link and hls come from the episode, the intro start and end are 0,
                    // the last argument is 0f and the rest are null. The result goes into
                    // linkBuilder rather than mediaModel.
                    instanceHolder3.adapter.linkBuilder = MediaModel.create(m3.id,
                            null,
                            instance3.getServer(),
                            m3.type,
                            m3.title,
                            instance3.getLink(),
                            null, null, null, m3.seasonNumber,
                            null, null, null, null, null, null, null, instance3.getHls(), null, null,
                            null, 0, 0, null, null, (float) 0);

                    ((EasyPlexMainPlayer)instanceHolder3.adapter.context).startPlayback(instanceHolder3.adapter.linkBuilder);
                    ((EasyPlexMainPlayer)instanceHolder3.adapter.host).setMediaChanged(true);
                }
            break;

            case 4:
                MediaStreamActions.ActivityCounter instance2 = (MediaStreamActions.ActivityCounter) this.owner;
                Media movie1 = (Media) this.data;
                // getType() must not be null, because a switch on a null String throws
                // NullPointerException. Any type other than these four exact strings opens
                // nothing.
                switch (movie1.getType()) {
                    case "Movie": {
                        Intent i3 = new Intent(instance2.actions.context, MovieDetailsActivity.class);
                        // All four screens receive the Media under the same "movie" extra key, so
                        // each of them reads it under that name.
                        i3.putExtra("movie", movie1);
                        instance2.actions.context.startActivity(i3);
                    }
                    break;

                    case "Anime": {
                        Intent i3 = new Intent(instance2.actions.context, AnimeDetailsActivity.class);
                        i3.putExtra("movie", movie1);
                        instance2.actions.context.startActivity(i3);
                        break;
                    }

                    case "Serie": {
                        Intent i3 = new Intent(instance2.actions.context, ValleVoActivity.class);
                        i3.putExtra("movie", movie1);
                        instance2.actions.context.startActivity(i3);
                        break;
                    }

                    case "Streaming": {
                        Intent i3 = new Intent(instance2.actions.context, StreamingetailsActivity.class);
                        i3.putExtra("movie", movie1);
                        instance2.actions.context.startActivity(i3);
                        break;
                    }
                }
            break;

            case 5:
                DownloadHandler.EpisodeRewardCallback instanceHolder5 = (DownloadHandler.EpisodeRewardCallback) this.owner;
                Dialog dialog5 = (Dialog) this.data;
                // Opens settings from the handler's context and then dismisses the dialog, the
                // same order as code 1.
                instanceHolder5.handler.context.startActivity(new Intent(instanceHolder5.handler.context, SettingsActivity.class));
                dialog5.dismiss();
            break;

            case 6:
                EpisodeDetailsActivity instance6 = (EpisodeDetailsActivity) this.owner;
                Dialog dialog6 = (Dialog) this.data;
                instance6.startActivity(new Intent(instance6, SettingsActivity.class));
                dialog6.dismiss();
            break;

            case 7:
                ValleVoActivity instance7 = (ValleVoActivity) this.owner;
                Dialog dialog7 = (Dialog) this.data;
                instance7.startActivity(new Intent(instance7, SettingsActivity.class));
                dialog7.dismiss();
            break;

            case 8:
                SettingsActivity instance8 = (SettingsActivity) this.owner;
                SubscriptionInfo info = (SubscriptionInfo) this.data;
                // Unlike the unlock dialog in code 2, this one is cancelable, so the back key can
                // also close it.
                Dialog dialog = new Dialog(instance8);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The variable bt_cancel holds the view with id bt_getcode. That view gets the
                // AdClickListener, which carries the subscription info and the dialog.
                View bt_cancel = dialog.findViewById(R.id.bt_getcode);
                View bt_close = dialog.findViewById(R.id.bt_close);
                bt_cancel.setOnClickListener(new AdClickListener(instance8, info, dialog));
                bt_close.setOnClickListener(new DismissClickListener(dialog, 6));

                dialog.show();
                // The size is applied after show(), for the same reason as in code 2.
                dialog.getWindow().setAttributes(layoutParams);
            return;

            case 9:
                SettingsActivity instance9 = (SettingsActivity) this.owner;
                Dialog dialog9 = (Dialog) this.data;
                // The history is cleared first, and the toast and dismiss follow without waiting
                // for any result from clearHistory.
                instance9.mediaRepository.clearHistory();
                Toast.makeText(instance9, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog9.dismiss();
            return;

            case 10:
                StreamingAdapter.ViewHolder instance10 = (StreamingAdapter.ViewHolder) this.owner;
                Media movie10 = (Media) this.data;
                // Code 10 and code 11 are identical apart from the holder type. Both pass the
                // media under "movie".
                Intent i = new Intent(instance10.adapter.context, StreamingetailsActivity.class);
                i.putExtra("movie", movie10);
                instance10.adapter.context.startActivity(i);
            break;

            case 11:
                StreamingGridAdapter.ViewHolder instance11 = (StreamingGridAdapter.ViewHolder) this.owner;
                Media movie11 = (Media) this.data;
                Intent i1 = new Intent(instance11.adapter.context, StreamingetailsActivity.class);
                i1.putExtra("movie", movie11);
                instance11.adapter.context.startActivity(i1);
                break;

            case 12:
                StreamingetailsActivity instance12 = (StreamingetailsActivity) this.owner;
                Media media = (Media) this.data;
                // The server-side favorites path is used only when the FavoriteOnline setting is 1
                // and an access token exists. Otherwise the local watchlist is toggled.
                if (instance12.settingsRepository.getSettings().getFavoriteOnline() == 1 && instance12.streamSelector.getToken().getAccessToken() != null) {
                    // Here castEnabled is read as "already in favorites": true sends a remove
                    // request, false an add. The flag and the icon change as soon as the request
                    // is subscribed, before the server answers, and the observers receive the
                    // outcome.
                    if (instance12.castEnabled) {
                        instance12.adHelper.api.removeStreamingFromFavorites(media.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FavoriteRemoveObserver(instance12));
                        instance12.castEnabled = false;
                        instance12.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        instance12.adHelper.api.addStreamingToFavorites(media.getId())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FavoriteAddObserver(instance12, media));
                        instance12.castEnabled = true;
                        instance12.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Stream stream = instance12.stream;
                    // The local path decides by hasStream rather than castEnabled. parseInt throws
                    // NumberFormatException if the id is not numeric; for example, an id of "42"
                    // checks hasStream(42).
                    if (instance12.adPlacement.hasStream(Integer.parseInt(media.getId()))) {
                        Logger.log("Removed From Watchlist");
                        StreamingDetailViewModel detailViewModel = instance12.detailViewModel;
                        Logger.log( "Serie Removed From Watchlist");
                        // The delete runs on the io scheduler. Adding the Disposable to the view
                        // model's composite ties it to the view model, and the icon and toast
                        // update without waiting for the delete.
                        detailViewModel.compositeDisposable.add(new CompletableFromAction(() -> detailViewModel.mediaRepository.streamDao.delete(stream)).subscribeOn(Schedulers.io()).subscribe());
                        instance12.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(instance12, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        Logger.log( "Added To Watchlist");
                        StreamingDetailViewModel detailViewModel = instance12.detailViewModel;
                        Logger.log( "Serie Added To Watchlist");
                        // The add uses the activity's stream field, not a stream built from media,
                        // just as the delete above does.
                        detailViewModel.compositeDisposable.add(new CompletableFromAction(new WatchlistAddAction(detailViewModel,stream)).subscribeOn(Schedulers.io()).subscribe());
                        instance12.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(instance12, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 13:
                StreamingetailsActivity instance13 = (StreamingetailsActivity) this.owner;
                Dialog dialog13 = (Dialog) this.data;
                // Opens settings and then dismisses the dialog, the same order as codes 1 and 5 to
                // 7.
                instance13.startActivity(new Intent(instance13, SettingsActivity.class));
                dialog13.dismiss();
            return;

            case 14:
                CastItemHandler instanceHolder1 = (CastItemHandler) this.owner;
                Media media1 = (Media) this.data;
                Intent localIntent3 = new Intent("android.intent.action.VIEW");
                localIntent3.setDataAndType(Uri.parse(((EpisodeData) media1.getVideos().get(0)).getLink()), "video/*");
                localIntent3.setPackage("com.instantbits.cast.webvideo");
                localIntent3.putExtra("title", media1.getTitle());
                localIntent3.putExtra("poster", media1.getPosterPath());
                Bundle localBundle3 = new Bundle();
                // The Referer and User-Agent from settings go into one bundle, which is attached
                // under two extra keys so either key name can be read by the receiving app.
                localBundle3.putString("Referer", instanceHolder1.castMenu.controller.settingsManager.getSettings().getReferer());
                localBundle3.putString("User-Agent", instanceHolder1.castMenu.controller.settingsManager.getSettings().getUserAgent());
                localIntent3.putExtra("android.media.intent.extra.HTTP_HEADERS", localBundle3);
                localIntent3.putExtra("headers", localBundle3);
                localIntent3.putExtra("secure_uri", true);
                try {
                    instanceHolder1.castMenu.controller.context.startActivity(localIntent3);
                } catch (ActivityNotFoundException localActivityNotFoundException) {
                    // This falls back to the store page for the same package. If no app handles
                    // market: links, this second startActivity throws, and that is caught.
                    Intent localIntent3a = new Intent("android.intent.action.VIEW");
                    localIntent3a.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    try {
                        instanceHolder1.castMenu.controller.context.startActivity(localIntent3a);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            return;
        }
    }
}
