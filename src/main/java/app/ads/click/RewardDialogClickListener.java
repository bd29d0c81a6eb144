/*
 * Routes a click on a dialog button to one of thirteen actions, chosen by an integer kind that
 * each constructor fixes. Each constructor stores a host screen or callback, a payload and an
 * extra as plain Objects, together with the dialog. onClick switches on kind and casts those
 * fields back to the types that constructor took. Report kinds send an input field's text through
 * the host's view model and hand the dialog to a LiveData observer. Reward kinds read an ad
 * network name from the settings and start a rewarded ad tied to the item, and the rest open or
 * play media and then close the dialog.
 */
package app.ads.click;

import android.widget.Toast;

/**
 * All five fields are final and set once by a constructor, so a given listener always runs the
 * same branch on the same objects. The constructor used is the only thing that ties kind to the
 * real types held in host, payload and extra.
 */
public final class RewardDialogClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick. Only the values 0 to 12 are set here, one per constructor,
     * and 12 is handled by the switch's default branch rather than by a case label.
     */
    public final int kind;

    /**
     * The activity or callback that does the work for the chosen kind, kept as Object and cast
     * back in onClick to the type its constructor took.
     */
    public final Object host;

    /**
     * An EditText holding the message for report kinds 0, 2, 7 and 9. Otherwise it holds a
     * History, EpisodeData, LatestEpisodes, Media or CastMediaInfo, depending on kind.
     */
    public final Object payload;

    /**
     * The media id string for report kinds, and a Media, History or plain String for the others.
     * onClick casts it according to kind.
     */
    public final Object extra;

    /**
     * The dialog whose button was clicked. Most branches dismiss or hide it, while report kinds
     * pass it on to their result observer instead.
     */
    public final android.app.Dialog dialog;

    /**
     * Report kind 0 for the anime details screen. payload is the input field with the message, and
     * extra is the id sent with it.
     */
    public RewardDialogClickListener(com.pritania.ui.animes.AnimeDetailsActivity host, android.widget.EditText payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 0;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Reward kind 1 for the anime details screen: the History and Media are passed to whichever
     * rewarded-ad path the settings select.
     */
    public RewardDialogClickListener(com.pritania.ui.animes.AnimeDetailsActivity host, com.pritania.data.local.entity.History payload, com.pritania.data.local.entity.Media extra, android.app.Dialog dialog) {
        this.kind = 1;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Report kind 2 for the movie details screen, laid out like kind 0.
     */
    public RewardDialogClickListener(com.pritania.ui.moviedetails.MovieDetailsActivity host, android.widget.EditText payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 2;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Kind 3 takes the string before the episode data. Its fields still end up with the string in
     * extra and the episode in payload, which is how onClick reads them.
     */
    public RewardDialogClickListener(com.pritania.ui.moviedetails.MovieDetailsActivity host, java.lang.String extra, videos.EpisodeData payload, android.app.Dialog dialog) {
        this.kind = 3;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
        this.dialog = dialog;
    }

    /**
     * Kind 4 does the same as kind 3, but for the screen opened from a notification.
     */
    public RewardDialogClickListener(com.pritania.ui.moviedetails.MovieNotificationLaunchActivity host, java.lang.String extra, videos.EpisodeData payload, android.app.Dialog dialog) {
        this.kind = 4;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
        this.dialog = dialog;
    }

    /**
     * Reward kind 6 for the episode details screen. The LatestEpisodes item goes to each ad
     * listener, and the string in extra is not read by its branch.
     */
    public RewardDialogClickListener(com.pritania.ui.vallevo.EpisodeDetailsActivity host, com.pritania.data.model.episode.LatestEpisodes payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 6;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Report kind 7 for the series screen, laid out like kind 0.
     */
    public RewardDialogClickListener(com.pritania.ui.vallevo.ValleVoActivity host, android.widget.EditText payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 7;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Reward kind 8 for the series screen, with History in payload and Media in extra as in kind
     * 1.
     */
    public RewardDialogClickListener(com.pritania.ui.vallevo.ValleVoActivity host, com.pritania.data.local.entity.History payload, com.pritania.data.local.entity.Media extra, android.app.Dialog dialog) {
        this.kind = 8;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Report kind 9 for the streaming details screen.
     */
    public RewardDialogClickListener(com.pritania.ui.streaming.StreamingetailsActivity host, android.widget.EditText payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 9;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Kind 10 opens media for the streaming screen; as in kind 3, the string comes first in the
     * parameters but is stored in extra.
     */
    public RewardDialogClickListener(com.pritania.ui.streaming.StreamingetailsActivity host, java.lang.String extra, videos.EpisodeData payload, android.app.Dialog dialog) {
        this.kind = 10;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
        this.dialog = dialog;
    }

    /**
     * Kind 5 is handled between cases 4 and 6 in onClick even though its constructor comes here.
     * It forwards the chosen episode and string to a list callback.
     */
    public RewardDialogClickListener(adapters.ListActionLauncher.ListActionCallback host, videos.EpisodeData payload, java.lang.String extra, android.app.Dialog dialog) {
        this.kind = 5;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Kind 11 stores Media in payload and History in extra, the reverse of kinds 1 and 8, and
     * onClick casts them in that reversed order.
     */
    public RewardDialogClickListener(app.ui.playback.EpisodeListHandler.RequestCodes.HistoryAddCallback host, com.pritania.data.local.entity.Media payload, com.pritania.data.local.entity.History extra, android.app.Dialog dialog) {
        this.kind = 11;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Kind 12 has no case label and is handled by the default branch of onClick.
     */
    public RewardDialogClickListener(app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback host, cast.CastMediaInfo payload, com.pritania.data.local.entity.History extra, android.app.Dialog dialog) {
        this.kind = 12;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }

    @java.lang.Override
    public final void onClick(android.view.View view) {
        // Each case reads only the fields its constructor filled. A cast fails with
        // ClassCastException only if kind and the stored types disagree, which the constructors
        // above never allow.
        switch (kind) {
            case 0: {
                final com.pritania.ui.animes.AnimeDetailsActivity activity = ((com.pritania.ui.animes.AnimeDetailsActivity) (host));
                final android.widget.EditText reportInput = ((android.widget.EditText) (payload));
                final java.lang.String mediaId = ((java.lang.String) (extra));
                final android.app.Dialog reportDialog = dialog;
                final int requestCode = com.pritania.ui.animes.AnimeDetailsActivity.REQUEST_CODE;
                reportInput.getText().toString();
                // The report is sent whenever the Editable is non-null, so an empty field still
                // goes out as an empty message.
                if (reportInput.getText() != null) {
                    final com.pritania.ui.viewmodels.AnimeViewModel animeViewModel = activity.animeViewModel;
                    // The API token from the app settings is the first argument to sendReport,
                    // ahead of the media id and message.
                    final java.lang.String authId = activity.appSettings.getSettings().apiToken;
                    final java.lang.String message = reportInput.getText().toString();
                    final io.reactivex.disposables.CompositeDisposable disposableGroup = animeViewModel.disposables;
                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread. cache() keeps what is emitted, so any further subscriber
                    // replays it instead of sending the report again.
                    final io.reactivex.Observable observable = animeViewModel.repository.api.sendReport(authId, mediaId, message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    // Each success value is posted into the view model's reportLiveData, and
                    // errors go to the view model's error handler. The completion and subscribe
                    // hooks do nothing.
                    final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new app.callbacks.LiveDataPoster(animeViewModel.reportLiveData, 4), new app.callbacks.AnimeErrorHandler(animeViewModel, 4), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    observable.subscribe(observer);
                    // Adding the observer to the view model's CompositeDisposable means that
                    // disposing that group also cancels this request.
                    disposableGroup.add(observer);
                    // The activity is the lifecycle owner, so the handler only receives values
                    // while the activity is at least started. The dialog is handed to the handler
                    // and not closed here.
                    activity.animeViewModel.reportLiveData.observe(activity, new ObserverCallback(activity, reportDialog));
                }
            }
            break;
            case 1: {
                final com.pritania.ui.animes.AnimeDetailsActivity activity = ((com.pritania.ui.animes.AnimeDetailsActivity) (host));
                final com.pritania.data.local.entity.History history = ((com.pritania.data.local.entity.History) (payload));
                final com.pritania.data.local.entity.Media media = ((com.pritania.data.local.entity.Media) (extra));
                final android.app.Dialog rewardDialog = dialog;
                // The network name is compared by case-sensitive equality against string literals.
                // With a null or unknown name no branch matches, no ad starts and the dialog is
                // still dismissed.
                java.lang.String adNetwork = activity.appSettings.getSettings().getRewardedNetwork();
                if ("StartApp".equals(adNetwork)) {
                    // fails with a NullPointerException
                    throw null;
                } else if ("UnityAds".equals(adNetwork)) {
                    activity.showUnityRewardedAd(history, media);
                } else if ("Admob".equals(adNetwork)) {
                    activity.showAdmobRewardedAd(history, media);
                } else if ("Facebook".equals(adNetwork)) {
                    activity.showFacebookRewardedAd(history, media);
                } else if ("Appodeal".equals(adNetwork)) {
                    // The rewarded video is shown first and its callbacks are registered
                    // afterwards. The callbacks carry the History and Media for when the reward
                    // arrives.
                    com.appodeal.ads.Appodeal.show(activity, com.appodeal.ads.Appodeal.REWARDED_VIDEO);
                    com.appodeal.ads.Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(activity, history, media));
                } else if ("Auto".equals(adNetwork)) {
                    // nextInt(4) returns 0 to 3. 0 shows AdMob, 1 shows Unity and 3 shows Facebook. 2
                    // has no case of its own and falls to default, so AdMob is shown. A value of 4
                    // or more would also land on default.
                    switch (new java.util.Random().nextInt(4)) {
                        case 0:
                            activity.showAdmobRewardedAd(history, media);
                            break;
                        case 1: {
                            activity.showUnityRewardedAd(history, media);
                        }
                        break;
                        case 3: {
                            activity.showFacebookRewardedAd(history, media);
                        }
                        break;
                        default:
                            activity.showAdmobRewardedAd(history, media);
                            break;
                    }
                }
                // This runs after whichever branch returns normally, including when no network
                // matched.
                rewardDialog.dismiss();
            }
            break;
            case 2: {
                final com.pritania.ui.moviedetails.MovieDetailsActivity activity = ((com.pritania.ui.moviedetails.MovieDetailsActivity) (host));
                final android.widget.EditText reportInput = ((android.widget.EditText) (payload));
                final java.lang.String mediaId = ((java.lang.String) (extra));
                final android.app.Dialog reportDialog = dialog;
                final int requestCode = com.pritania.ui.moviedetails.MovieDetailsActivity.REQUEST_CODE;
                reportInput.getText();
                if (reportInput.getText() != null) {
                    final com.pritania.ui.viewmodels.MovieDetailViewModel movieDetailViewModel = activity.movieDetailViewModel;
                    final java.lang.String message = reportInput.getText().toString();
                    final io.reactivex.disposables.CompositeDisposable disposableGroup = movieDetailViewModel.compositeDisposable;
                    // Same flow as kind 0, but the request goes through the view model's media
                    // repository. The token comes from the view model's own settings manager.
                    final io.reactivex.Observable observable = movieDetailViewModel.mediaRepository.report(movieDetailViewModel.settingsManager.getSettings().apiToken, mediaId, message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new app.callbacks.DetailLiveDataPoster(movieDetailViewModel.reportLiveData, 6), new app.callbacks.MovieDetailErrorHandler(movieDetailViewModel, 6), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    observable.subscribe(observer);
                    disposableGroup.add(observer);
                    // The dialog goes to this handler along with the activity, which is the
                    // lifecycle owner.
                    activity.movieDetailViewModel.reportLiveData.observe(activity, new DetailDialogHandler(activity, reportDialog));
                }
            }
            break;
            case 3: {
                final com.pritania.ui.moviedetails.MovieDetailsActivity activity = ((com.pritania.ui.moviedetails.MovieDetailsActivity) (host));
                final java.lang.String value = ((java.lang.String) (extra));
                final videos.EpisodeData episodeData = ((videos.EpisodeData) (payload));
                final android.app.Dialog episodeDialog = dialog;
                // The string in extra, not the episode data, chooses what to open. It is used
                // together with the activity's current media and settings provider.
                util.DrawableUtil.openMedia(activity, value, activity.media, activity.settingsProvider);
                // hide() only makes the dialog invisible without dismissing it, so the same dialog
                // instance can be shown again later.
                episodeDialog.hide();
            }
            break;
            case 4: {
                final com.pritania.ui.moviedetails.MovieNotificationLaunchActivity activity = ((com.pritania.ui.moviedetails.MovieNotificationLaunchActivity) (host));
                final java.lang.String value = ((java.lang.String) (extra));
                final videos.EpisodeData episodeData = ((videos.EpisodeData) (payload));
                final android.app.Dialog episodeDialog = dialog;
                // Same steps as kind 3, using the fields of the notification-launched activity.
                util.DrawableUtil.openMedia(activity, value, activity.media, activity.settingsProvider);
                episodeDialog.hide();
            }
            break;
            case 5: {
                final adapters.ListActionLauncher.ListActionCallback callback = ((adapters.ListActionLauncher.ListActionCallback) (host));
                final videos.EpisodeData episodeData = ((videos.EpisodeData) (payload));
                final java.lang.String value = ((java.lang.String) (extra));
                final android.app.Dialog listDialog = dialog;
                final int code = adapters.ListActionLauncher.ListActionCallback.CODE;
                // The callback receives both the episode and the string, and the dialog is
                // dismissed once the callback returns.
                callback.handleSelection(episodeData, value);
                listDialog.dismiss();
            }
            break;
            case 6: {
                final com.pritania.ui.vallevo.EpisodeDetailsActivity activity = ((com.pritania.ui.vallevo.EpisodeDetailsActivity) (host));
                final com.pritania.data.model.episode.LatestEpisodes episode = ((com.pritania.data.model.episode.LatestEpisodes) (payload));
                final java.lang.String value = ((java.lang.String) (extra));
                final android.app.Dialog rewardDialog = dialog;
                // The settings' rewarded network, as kinds 1 and 8 read it.
                java.lang.String adNetwork = activity.settingsManager.getSettings().getRewardedNetwork();
                if ("Vungle".equals(adNetwork)) {
                    // The ad for the configured placement is loaded and then played at once with a
                    // default AdConfig. Only the play listener receives the episode.
                    com.vungle.warren.Vungle.loadAd(activity.settingsManager.getSettings().getVunglePlacementId(), new adlisteners.EpisodeVungleLoadListener(activity));
                    com.vungle.warren.Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacementId(), new com.vungle.warren.AdConfig(), new adlisteners.EpisodeVunglePlayListener(activity, episode));
                } else if ("Ironsource".equals(adNetwork)) {
                    // The rewarded video for the configured placement is shown first, and then a
                    // listener holding the episode is set.
                    com.ironsource.mediationsdk.IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourcePlacementName());
                    com.ironsource.mediationsdk.IronSource.setRewardedVideoListener(new adlisteners.EpisodeIronSourceListener(activity, episode));
                } else if ("AppNext".equals(adNetwork)) {
                    // A new rewarded video is built for each click with the configured placement
                    // id. It is loaded and shown before its callbacks are registered.
                    com.appnext.ads.fullscreen.RewardedVideo v = new com.appnext.ads.fullscreen.RewardedVideo(activity, activity.settingsManager.getSettings().getAppNextPlacementId());
                    v.loadAd();
                    v.showAd();
                    v.setOnAdLoadedCallback(AdLoadedListener.episodeInstance);
                    v.setOnAdOpenedCallback(AdOpenedListener.episodeAdListener);
                    v.setOnAdClickedCallback(app.listeners.AdClickedListener.DEFAULT_INSTANCE);
                    // The episode is given only to the closed callback. The loaded, opened and
                    // clicked callbacks are shared static instances.
                    v.setOnAdClosedCallback(new app.listeners.AdClosedAction(activity, episode));
                    v.setOnAdErrorCallback(new app.listeners.AdErrorToast(activity));
                    v.setOnVideoEndedCallback(com.criteo.publisher.g0_2.j);
                } else if ("StartApp".equals(adNetwork)) {
                    // The activity's existing ad object is shown with a listener that holds the
                    // episode.
                    activity.startAppAd.showAd(new app.vallevo.callbacks.EpisodeStartAppDisplayListener(activity, episode));
                } else if ("UnityAds".equals(adNetwork)) {
                    // The ad is shown only when the SDK reports it is ready. Otherwise nothing is
                    // shown and no message appears, though the dialog is still dismissed.
                    if (com.unity3d.services.ads.UnityAdsImplementation.isReady()) {
                        com.unity3d.ads.UnityAds.show(activity, activity.settingsManager.getSettings().getUnityAdsPlacementId(), new app.vallevo.callbacks.EpisodeUnityShowListener(activity, episode));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    // A null rewardedAd means none has been loaded on the activity yet. The user
                    // sees a short toast, and no reward listener is attached.
                    if (activity.rewardedAd == null) {
                        android.widget.Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is set before show so that it receives the
                        // events of this showing.
                        activity.rewardedAd.setFullScreenContentCallback(new adlisteners.EpisodeFullScreenCallback(activity));
                        activity.rewardedAd.show(activity, new admob.AdmobRewardCallback(activity, episode));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // A new interstitial is built with the configured interstitial id and only
                    // loaded here. The ad object and the episode are handed to the listener, which
                    // receives the load events.
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookInterstitialId());
                    adlisteners.EpisodeFacebookListener listener = new adlisteners.EpisodeFacebookListener(activity, ad, episode);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    com.appodeal.ads.Appodeal.show(activity, com.appodeal.ads.Appodeal.REWARDED_VIDEO);
                    // The same show-then-register order as in kind 1, but with a callback that
                    // holds the episode.
                    com.appodeal.ads.Appodeal.setRewardedVideoCallbacks(new adlisteners.EpisodeAppodealCallback(activity, episode));
                }
                // Dismissed after every network branch, whether or not an ad could be shown.
                rewardDialog.dismiss();
            }
            break;
            case 7: {
                final com.pritania.ui.vallevo.ValleVoActivity activity = ((com.pritania.ui.vallevo.ValleVoActivity) (host));
                final android.widget.EditText reportInput = ((android.widget.EditText) (payload));
                final java.lang.String mediaId = ((java.lang.String) (extra));
                final android.app.Dialog reportDialog = dialog;
                final int requestCode = com.pritania.ui.vallevo.ValleVoActivity.REQUEST_CODE;
                reportInput.getText().toString();
                if (reportInput.getText() != null) {
                    final com.pritania.ui.viewmodels.SerieDetailViewModel serieDetailViewModel = activity.serieDetailViewModel;
                    final java.lang.String message = reportInput.getText().toString();
                    final io.reactivex.disposables.CompositeDisposable disposableGroup = serieDetailViewModel.compositeDisposable;
                    // Same report flow as kind 0, through the series view model's repository, with
                    // the token taken from that view model's settings manager.
                    final io.reactivex.Observable observable = serieDetailViewModel.repository.report(serieDetailViewModel.settingsManager.getSettings().apiToken, mediaId, message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new app.callbacks.DetailLiveDataPoster(serieDetailViewModel.reportLiveData, 25), new app.callbacks.SerieDetailErrorHandler(serieDetailViewModel, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    observable.subscribe(observer);
                    disposableGroup.add(observer);
                    // The handler here is the same ObserverCallback type that kind 0 uses, given
                    // the series activity and the dialog.
                    activity.serieDetailViewModel.reportLiveData.observe(activity, new ObserverCallback(activity, reportDialog));
                }
            }
            break;
            case 8: {
                final com.pritania.ui.vallevo.ValleVoActivity activity = ((com.pritania.ui.vallevo.ValleVoActivity) (host));
                final com.pritania.data.local.entity.History history = ((com.pritania.data.local.entity.History) (payload));
                final com.pritania.data.local.entity.Media media = ((com.pritania.data.local.entity.Media) (extra));
                final android.app.Dialog rewardDialog = dialog;
                java.lang.String adNetwork = activity.settingsManager.getSettings().getRewardedNetwork();
                // The first four network names are compared with string resources resolved on each
                // click, and the rest with literals. A setting therefore matches only if it equals
                // the resource text exactly.
                if (activity.getString(com.pritania.R.string.applovin).equals(adNetwork)) {
                    // The ad is shown only when it is ready, but the listener with the History and
                    // Media is set either way, after any showAd call.
                    if (activity.applovinAd.isReady()) {
                        activity.applovinAd.showAd();
                    }
                    activity.applovinAd.setListener(new app.vallevo.callbacks.SeriesAppLovinRewardListener(activity, history, media));
                } else if (activity.getString(com.pritania.R.string.vungle).equals(adNetwork)) {
                    // Loads and then immediately plays the configured placement, as in kind 6, but
                    // the play listener carries the History and Media.
                    com.vungle.warren.Vungle.loadAd(activity.settingsManager.getSettings().getVunglePlacementId(), new app.vallevo.callbacks.SeriesInterstitialLoadListener(activity));
                    com.vungle.warren.Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacementId(), new com.vungle.warren.AdConfig(), new app.vallevo.callbacks.SeriesVideoEndListener(activity, history, media));
                } else if (activity.getString(com.pritania.R.string.ironsource).equals(adNetwork)) {
                    com.ironsource.mediationsdk.IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourcePlacementName());
                    com.ironsource.mediationsdk.IronSource.setRewardedVideoListener(new app.vallevo.callbacks.SeriesIronSourceRewardListener(activity, history, media));
                } else if (activity.getString(com.pritania.R.string.appnext).equals(adNetwork)) {
                    // Same load, show, then register order as kind 6. Here the closed callback
                    // receives the History and Media.
                    com.appnext.ads.fullscreen.RewardedVideo v = new com.appnext.ads.fullscreen.RewardedVideo(activity, activity.settingsManager.getSettings().getAppNextPlacementId());
                    v.loadAd();
                    v.showAd();
                    v.setOnAdLoadedCallback(app.listeners.AppNextLoadCallbacks.variant4);
                    v.setOnAdOpenedCallback(app.listeners.AppNextOpenCallbacks.variant4);
                    v.setOnAdClickedCallback(app.listeners.AppNextClickCallbacks.SERIE_DETAILS);
                    v.setOnAdClosedCallback(new app.listeners.AdClosedListener(activity, history, media));
                    v.setOnAdErrorCallback(new app.listeners.AdErrorToast(activity));
                    v.setOnVideoEndedCallback(com.criteo.publisher.h0_2.m);
                } else if ("StartApp".equals(adNetwork)) {
                    // fails with a NullPointerException
                    throw null;
                } else if ("UnityAds".equals(adNetwork)) {
                    if (com.unity3d.services.ads.UnityAdsImplementation.isReady()) {
                        com.unity3d.ads.UnityAds.show(activity, activity.settingsManager.getSettings().getUnityAdsPlacementId(), new app.vallevo.callbacks.SeriesUnityShowListener(activity, history, media));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    // As in kind 6, a missing rewarded ad only produces a toast.
                    if (activity.rewardedAd == null) {
                        android.widget.Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is attached before show, and the reward
                        // listener gets the History and Media.
                        activity.rewardedAd.setFullScreenContentCallback(new adlisteners.SerieFullScreenCallback(activity));
                        activity.rewardedAd.show(activity, new app.vallevo.callbacks.RewardedVideoCompleteListener(activity, history, media, 1));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // Only loads an interstitial here. The ad, History and Media go to the
                    // listener that receives its events.
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookInterstitialId());
                    app.vallevo.callbacks.SeriesInterstitialDismissListener listener = new app.vallevo.callbacks.SeriesInterstitialDismissListener(activity, ad, history, media);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    com.appodeal.ads.Appodeal.show(activity, com.appodeal.ads.Appodeal.REWARDED_VIDEO);
                    com.appodeal.ads.Appodeal.setRewardedVideoCallbacks(new app.vallevo.callbacks.SeriesAppodealRewardListener(activity, history, media));
                }
                // Dismissed after any branch that returns normally, even when no network name
                // matched.
                rewardDialog.dismiss();
            }
            break;
            case 9: {
                final com.pritania.ui.streaming.StreamingetailsActivity activity = ((com.pritania.ui.streaming.StreamingetailsActivity) (host));
                final android.widget.EditText reportInput = ((android.widget.EditText) (payload));
                final java.lang.String mediaId = ((java.lang.String) (extra));
                final android.app.Dialog reportDialog = dialog;
                final int requestCode = com.pritania.ui.streaming.StreamingetailsActivity.REQUEST_CODE;
                java.util.Objects.requireNonNull(reportInput.getText().toString());
                if (reportInput.getText() != null) {
                    // This view model is read from the activity's detailViewModel field, and its
                    // reportLiveData is observed below.
                    final com.pritania.ui.viewmodels.StreamingDetailViewModel streamingDetailViewModel = activity.detailViewModel;
                    final java.lang.String message = reportInput.getText().toString();
                    final io.reactivex.disposables.CompositeDisposable disposableGroup = streamingDetailViewModel.compositeDisposable;
                    // Same report request as kind 2, built from the streaming view model's media
                    // repository and settings manager.
                    final io.reactivex.Observable observable = streamingDetailViewModel.mediaRepository.report(streamingDetailViewModel.settingsManager.getSettings().apiToken, mediaId, message).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new app.callbacks.ListLiveDataPoster(streamingDetailViewModel.reportLiveData, 6), new app.callbacks.StreamingDetailErrorHandler(streamingDetailViewModel, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    observable.subscribe(observer);
                    disposableGroup.add(observer);
                    // The dialog goes to the same handler type that kind 2 uses.
                    activity.detailViewModel.reportLiveData.observe(activity, new DetailDialogHandler(activity, reportDialog));
                }
            }
            break;
            case 10: {
                final com.pritania.ui.streaming.StreamingetailsActivity activity = ((com.pritania.ui.streaming.StreamingetailsActivity) (host));
                final java.lang.String value = ((java.lang.String) (extra));
                final videos.EpisodeData episodeData = ((videos.EpisodeData) (payload));
                final android.app.Dialog episodeDialog = dialog;
                // Like kind 3, except that the activity's settingsRepository is passed in place of
                // a settings provider.
                util.DrawableUtil.openMedia(activity, value, activity.media, activity.settingsRepository);
                episodeDialog.hide();
            }
            break;
            case 11: {
                final app.ui.playback.EpisodeListHandler.RequestCodes.HistoryAddCallback callback = ((app.ui.playback.EpisodeListHandler.RequestCodes.HistoryAddCallback) (host));
                final com.pritania.data.local.entity.Media media = ((com.pritania.data.local.entity.Media) (payload));
                final com.pritania.data.local.entity.History history = ((com.pritania.data.local.entity.History) (extra));
                final android.app.Dialog episodeDialog = dialog;
                // Starts item 0 with the stored History, using the link of the first entry in the
                // Media's video list, so that list must not be empty.
                app.ui.playback.EpisodeListHandler.RequestCodes.startMedia(callback.outer, media, 0, history, ((videos.EpisodeData) (media.getVideos().get(0))).getLink());
                episodeDialog.hide();
            }
            break;
            default: {
                // Reached for kind 12, the only remaining value any constructor sets.
                final app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback callback = ((app.ui.playback.EpisodeListHandler.RequestCodes.HistoryRemoveCallback) (host));
                final cast.CastMediaInfo castMedia = ((cast.CastMediaInfo) (payload));
                final com.pritania.data.local.entity.History history = ((com.pritania.data.local.entity.History) (extra));
                final android.app.Dialog episodeDialog = dialog;
                // Plays position 0 with the stored History. The link comes from the first video of
                // the first episode, so the episode list and that episode's video list must both
                // be non-empty.
                app.ui.playback.EpisodeListHandler.RequestCodes.playEpisode(callback.outer, castMedia, history, 0, ((episodes.MediaSource) ((episodes.EpisodeItem) (castMedia.getEpisodes().get(0))).getVideos().get(0)).getLink());
                // Hidden, not dismissed, as in the other media-opening kinds.
                episodeDialog.hide();
            }
            break;
        }
    }
}
