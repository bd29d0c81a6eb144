/*
 * Packs a callback target and two arguments into one object whose kind code picks which of several
 * unrelated jobs it performs. Those jobs are storing transport events, steps in ad loading and
 * link handling, opening media by type after a video ad, and the Cast queue popup menu. Each
 * constructor sets kind, target, first and second together, and since all four are final they
 * never change afterward. A caller that holds the object as one of its interfaces calls that
 * interface's method, which casts the stored objects back to the types that constructor took and
 * forwards them with any call argument. Some methods switch on kind, while others ignore it and
 * cast directly, so an instance must only go to the interface that matches its constructor.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import webview.WebViewAdLoader;
import webview.WebViewLoadCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.vallevo.ValleVoActivity.EpisodeViewHolder;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.banner.widget.BlockingUtils;
import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.richmedia.ad.LoadedWebViewCache;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.ad.RichMediaAdResponse;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidEnvironmentProperties;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.player.VastVideoPlayerCreator;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.ads.click.DetailsAdapter;

import app.listeners.HomeFragment;
import app.listeners.MediaFragment;
import app.ads.click.MediaListAdapter;

import castutils.QueueUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.vallevo.callbacks.DownloadHandler;

import adregistry.AdPresenterRegistry;

import app.ui.playback.EpisodeListHandler;

import queue.QueueDataProvider;

import strings.ViewModelKeyBuilder;

/**
 * Kind 0 goes with execute, 4 with onVideoCompleted, 12 with invoke(), 13 with launchUrl, 14 with
 * get and 16 with invoke(Object). Kinds 10, 11 and 15 go with apply, 17 and 18 with accept, and 1
 * to 3 and 5 to 9 with onMenuItemClick. Calling any other method on an instance casts its fields
 * to the wrong types and throws ClassCastException.
 */
public final class ActionDispatcher implements SynchronizationGuard.CriticalSection, PopupMenu.OnMenuItemClickListener,
        VideoListener, Function1, Action0, UrlLauncher, NullableSupplier, Action1, NonNullConsumer {
    /**
     * Set only by the constructors, each using a different value from 0 to 18. The switching
     * methods send any kind they do not name to their default branch, so kind 9 reaches the
     * default of onMenuItemClick, 15 the default of apply and 18 the default of accept.
     */
    public final int kind;
    /**
     * The object the callback acts on or reads state from. Its real type depends on kind and is
     * recovered by a cast in each method.
     */
    public final Object target;
    /**
     * The first stored argument, such as a MediaInfo, a SomaApiContext or a type string. Its type
     * is fixed by the constructor that set kind.
     */
    public final Object first;
    /**
     * The second stored argument, such as a RemoteMediaClient, an event or a listener. Like first,
     * it is read back with a cast matching the constructor.
     */
    public final Object second;

    /**
     * Critical section for kind 0, which never checks kind. It persists the event for its
     * transport context in the scheduler's event store, then calls the work scheduler for that
     * context with 1 as its int argument. Because the store call comes first, the event is already
     * saved when scheduling is requested. The section returns null because it produces no value.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
        TransportContext transportContext = (TransportContext) this.first;
        EventInternal eventInternal = (EventInternal) this.second;
        defaultScheduler.eventStore.persist(transportContext, eventInternal);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * Supplier for kind 14. It stores the presenter in the registry's presenters under the UUID
     * and returns what that put returns, cast to InterstitialAdPresenter. When presenters is a
     * java.util.Map, that result is the presenter earlier stored under the same UUID, or null for
     * a new UUID, and a repeated UUID replaces the old entry.
     */
    @Override // com.smaato.sdk.core.util.fi.NullableSupplier
    public Object get() {
        AdPresenterRegistry observer = (AdPresenterRegistry) this.target;
        UUID uuid = (UUID) this.first;
        InterstitialAdPresenter interstitialAdPresenter = (InterstitialAdPresenter) this.second;
        return (InterstitialAdPresenter) observer.presenters.put(uuid, interstitialAdPresenter);
    }

    /**
     * Flow action for kind 16, called with the Emitter the flow supplies. It builds MRAID
     * environment properties from the app package name and the stored request, creates a
     * RichMediaWebView through the loader's factory on the loader's context, and loads the stored
     * string into it with those properties.
     */
    @Override // com.smaato.sdk.flow.Action1
    public void invoke(Object obj) {
        WebViewAdLoader loader = (WebViewAdLoader) this.target;
        ApiAdRequest apiAdRequest = (ApiAdRequest) this.first;
        String str = (String) this.second;
        Emitter emitter = (Emitter) obj;
        MraidEnvironmentProperties properties = new MraidEnvironmentProperties.Builder(loader.context.getPackageName(), apiAdRequest).build();
        RichMediaWebView webView = loader.webViewFactory.create(loader.context);
        webView.loadData(str, properties);
        // The method emits nothing itself. The emitter reaches the load callback only through this
        // line, together with the loader and the view it belongs to.
        webView.setCallback(new WebViewLoadCallback(loader, webView, emitter));
    }

    /**
     * Consumer for kinds 17 and 18. Kind 17 passes its three stored objects and the argument, cast
     * to VastResult, to the static a on b_2. Any other kind is handled as 18 and passes the
     * creator, Logger, NonNullConsumer and the argument, cast to Either, to
     * VastVideoPlayerCreator.a.
     */
    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 17:
                com.smaato.sdk.video.ad.b_2.a((com.smaato.sdk.video.ad.b_2) this.target, (SomaApiContext) this.first, (AdPresenterBuilder.Listener) this.second, (VastResult) obj);
                return;
            default:
                VastVideoPlayerCreator.a((VastVideoPlayerCreator) this.target, (Logger) this.first, (NonNullConsumer) this.second, (Either) obj);
                return;
        }
    }

    /**
     * Function for kinds 10, 11 and 15. Kinds 10 and 11 pass the target, both stored arguments and
     * the call argument, a Boolean or an AdSettings, to a static method on LinkHandlerImpl or
     * BannerViewLoader and return its result unchanged. Any other kind is handled as 15, which
     * builds a rich media ad object for the RichMediaWebView passed in.
     */
    @Override // com.smaato.sdk.flow.Function1
    public Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                return LinkHandlerImpl.b((LinkHandlerImpl) this.target, (SmaDeepLink) this.first, (IntentLauncher) this.second, (Boolean) obj);
            case 11:
                return BannerViewLoader.m((BannerViewLoader) this.target, (KeyValuePairs) this.first, (BannerViewLoader.d_2) this.second, (AdSettings) obj);
            default:
                com.smaato.sdk.richmedia.ad.c_2 adObjectFactory = (com.smaato.sdk.richmedia.ad.c_2) this.target;
                SomaApiContext somaApiContext = (SomaApiContext) this.first;
                RichMediaAdResponse richMediaAdResponse = (RichMediaAdResponse) this.second;
                RichMediaWebView richMediaWebView = (RichMediaWebView) obj;
                // A null factory throws NullPointerException here, before the builder runs and
                // before its cache is written further down.
                Objects.requireNonNull(adObjectFactory);
                // The API response's session id serves twice: as the ad object's web view key and
                // as the key the view is saved under, so the two always match for one response.
                String sessionId = somaApiContext.getApiAdResponse().getSessionId();
                // Size, content, click and impression tracking URLs and extensions are copied
                // directly from the response. For example, a response with width 320 and height 50
                // gives an ad object that is also 320 by 50.
                RichMediaAdObject adObject = new RichMediaAdObject.Builder()
                        .setSomaApiContext(somaApiContext)
                        .setWidth(richMediaAdResponse.width)
                        .setHeight(richMediaAdResponse.height)
                        .setContent(richMediaAdResponse.content)
                        .setClickTrackingUrls(richMediaAdResponse.clickTrackingUrls)
                        .setImpressionTrackingUrls(richMediaAdResponse.impressionTrackingUrls)
                        .setExtensions(richMediaAdResponse.extensions)
                        .setWebViewKey(sessionId)
                        .build();
                // keep the loaded web view so the ad object can reuse it by session id
                adObjectFactory.f.save(sessionId, new LoadedWebViewCache.a_2(richMediaWebView, new WeakReference<>(adObject)));
                // The cache entry holds the ad object only through a WeakReference, so the entry
                // alone does not keep the returned object reachable. Whatever holds this return
                // value does.
                return adObject;
        }
    }

    /**
     * Listener for kind 4, run when a video ad completes. It opens the stored media through the
     * presenter method chosen by the type string. The match is exact and case-sensitive: "movie"
     * calls openMovie, while "Movie" or "series" reaches the default branch and throws
     * IllegalStateException with a message built from the "Unexpected value: " prefix and the
     * string.
     */
    @Override // com.startapp.sdk.adsbase.adlisteners.VideoListener
    public void onVideoCompleted() {
        MediaFragment.MediaPresenter mediaPresenter = (MediaFragment.MediaPresenter) this.target;
        String str = (String) this.first;
        Media media = (Media) this.second;
        int requestCode = MediaFragment.MediaPresenter.DEFAULT_REQUEST_CODE;
        // A null presenter or a null type string fails here with NullPointerException, before any
        // screen opens.
        Objects.requireNonNull(mediaPresenter);
        Objects.requireNonNull(str);
        str.hashCode();
        switch (str) {
            case "streaming":
                mediaPresenter.openStreaming(media);
                break;
            case "anime":
                mediaPresenter.openAnime(media);
                break;
            case "movie":
                mediaPresenter.openMovie(media);
                break;
            case "serie":
                mediaPresenter.openSerie(media);
                break;
            default:
                throw new IllegalStateException(ViewModelKeyBuilder.concat("Unexpected value: ", str));
        }
    }

    /**
     * Kind 16, for invoke(Object). The loader supplies the context and web view factory, the
     * request shapes the MRAID properties, and the string is the content loaded into the new view.
     */
    public ActionDispatcher(WebViewAdLoader webViewAdLoader, ApiAdRequest apiAdRequest, String str) {
        this.kind = 16;
        this.target = webViewAdLoader;
        this.first = apiAdRequest;
        this.second = str;
    }

    /**
     * Kind 0, for execute. It holds the scheduler whose event store and work scheduler are used,
     * the transport context, and the event to persist.
     */
    public ActionDispatcher(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal eventInternal) {
        this.kind = 0;
        this.target = defaultScheduler;
        this.first = transportContext;
        this.second = eventInternal;
    }

    /**
     * Kind 6. The menu kinds 1 to 3 and 5 to 9 all store a MediaInfo and a RemoteMediaClient. Only
     * the target differs, and it decides which Context onMenuItemClick uses for the queue
     * provider, strings, toast and activity start.
     */
    public ActionDispatcher(EpisodeDetailsActivity episodeDetailsActivity, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 6;
        this.target = episodeDetailsActivity;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 7. The holder's this$0 is used directly as the Context in onMenuItemClick.
     */
    public ActionDispatcher(EpisodeViewHolder episodeViewHolder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 7;
        this.target = episodeViewHolder;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 8. The activity itself is the Context, as with kind 6.
     */
    public ActionDispatcher(StreamingetailsActivity streamingetailsActivity, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 8;
        this.target = streamingetailsActivity;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 10, for apply. The call argument must be a Boolean.
     */
    public ActionDispatcher(LinkHandlerImpl linkHandlerImpl, SmaDeepLink smaDeepLink, IntentLauncher intentLauncher) {
        this.kind = 10;
        this.target = linkHandlerImpl;
        this.first = smaDeepLink;
        this.second = intentLauncher;
    }

    /**
     * Kind 11, for apply. The call argument must be an AdSettings.
     */
    public ActionDispatcher(BannerViewLoader bannerViewLoader, KeyValuePairs keyValuePairs, BannerViewLoader.d_2 loadParams) {
        this.kind = 11;
        this.target = bannerViewLoader;
        this.first = keyValuePairs;
        this.second = loadParams;
    }

    /**
     * Kind 13, for launchUrl. The stored string and API context are passed ahead of the caller's
     * context and runnables.
     */
    public ActionDispatcher(LinkResolverFromApi30On linkResolverFromApi30On, String str, SomaApiContext somaApiContext) {
        this.kind = 13;
        this.target = linkResolverFromApi30On;
        this.first = str;
        this.second = somaApiContext;
    }

    /**
     * Kind 15, reached through the default branch of apply. The call argument must be the
     * RichMediaWebView to cache.
     */
    public ActionDispatcher(com.smaato.sdk.richmedia.ad.c_2 adObjectFactory, SomaApiContext somaApiContext, RichMediaAdResponse richMediaAdResponse) {
        this.kind = 15;
        this.target = adObjectFactory;
        this.first = somaApiContext;
        this.second = richMediaAdResponse;
    }

    /**
     * Kind 17, for accept. The call argument must be a VastResult.
     */
    public ActionDispatcher(com.smaato.sdk.video.ad.b_2 videoAdLoader, SomaApiContext somaApiContext, AdPresenterBuilder.Listener listener) {
        this.kind = 17;
        this.target = videoAdLoader;
        this.first = somaApiContext;
        this.second = listener;
    }

    /**
     * Kind 18, reached through the default branch of accept. The call argument must be an Either.
     */
    public ActionDispatcher(VastVideoPlayerCreator vastVideoPlayerCreator, Logger logger, NonNullConsumer nonNullConsumer) {
        this.kind = 18;
        this.target = vastVideoPlayerCreator;
        this.first = logger;
        this.second = nonNullConsumer;
    }

    /**
     * Kind 1, menu handling with the Context taken from the presenter's this$0.
     */
    public ActionDispatcher(DetailsAdapter.DetailsPresenter detailsPresenter, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 1;
        this.target = detailsPresenter;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 2, menu handling with the Context taken from the holder's this$0.
     */
    public ActionDispatcher(MediaListAdapter.MediaViewHolder mediaViewHolder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 2;
        this.target = mediaViewHolder;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 4, for onVideoCompleted. The string must be exactly "streaming", "anime", "movie" or
     * "serie", or completion throws.
     */
    public ActionDispatcher(MediaFragment.MediaPresenter mediaPresenter, String str, Media media) {
        this.kind = 4;
        this.target = mediaPresenter;
        this.first = str;
        this.second = media;
    }

    /**
     * Kind 3, menu handling with the Context taken from the holder's fragment.
     */
    public ActionDispatcher(HomeFragment.HomeSectionHolder homeSectionHolder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 3;
        this.target = homeSectionHolder;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 12, for invoke(). It stores the AtomicReference, supplier and latch that are passed on
     * to BlockingUtils.a.
     */
    public ActionDispatcher(AtomicReference atomicReference, NullableSupplier nullableSupplier, CountDownLatch countDownLatch) {
        this.kind = 12;
        this.target = atomicReference;
        this.first = nullableSupplier;
        this.second = countDownLatch;
    }

    /**
     * Kind 5, menu handling with the Context taken from the callback's handler.
     */
    public ActionDispatcher(DownloadHandler.EpisodeRewardCallback downloadViewHolder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 5;
        this.target = downloadViewHolder;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Kind 14, for get. The UUID is the key and the presenter is the value stored in the registry.
     */
    public ActionDispatcher(AdPresenterRegistry observer, UUID uuid, InterstitialAdPresenter interstitialAdPresenter) {
        this.kind = 14;
        this.target = observer;
        this.first = uuid;
        this.second = interstitialAdPresenter;
    }

    /**
     * Kind 9, reached through the default branch of onMenuItemClick, with the Context taken from
     * requestCodes.owner.
     */
    public ActionDispatcher(EpisodeListHandler.RequestCodes requestCodes, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.kind = 9;
        this.target = requestCodes;
        this.first = mediaInfo;
        this.second = remoteMediaClient;
    }

    /**
     * Popup menu handler for the Cast queue, used by kinds 1 to 3 and 5 to 9. Every case repeats
     * one algorithm and differs only in where its Context comes from. It wraps the stored
     * MediaInfo in a queue item, then picks a path from the provider's state: a detached non-empty
     * queue is reloaded with the item added, an empty queue is loaded with only the item, and
     * otherwise the item is placed relative to the current item. Unhandled ids return false;
     * handled ones return true.
     */
    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Never set to true, so every early return reports the click as not consumed.
        boolean handled = false;
        // Stays null on the reload and empty-queue paths, so those show no toast. Only play next
        // and add to queue set a message.
        String str = null;
        switch (this.kind) {
            case 1: {
                DetailsAdapter.DetailsPresenter detailsPresenter = (DetailsAdapter.DetailsPresenter) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                // The branch below reads queueDetached, getCount, items and currentItem from this
                // provider before any Cast call, so its choice follows the queue state the
                // provider holds at click time.
                QueueDataProvider provider = QueueDataProvider.getInstance(detailsPresenter.this$0.context);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                // Detached, non-empty queue: only play now and add to queue are handled, and both
                // rebuild the whole receiver queue from provider.items plus the new item. Play
                // next or any other id returns false and sends nothing.
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    // The start index is the old count: with 3 items the load starts at index 3,
                    // the first slot after the old items. Repeat mode 0 is
                    // MediaStatus.REPEAT_MODE_REPEAT_OFF.
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    // The value read from the current item is passed to the Cast calls below as an
                    // item id, not a position. Play next converts it to a position first.
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        // queueInsertAndPlayItem inserts the new item before the item with this id
                        // and plays it.
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // With 5 items and the current item at position 4, the current item is
                        // last, so the new item is appended. With the current item at position 2,
                        // the new item goes before the item at position 3, directly after the
                        // current one.
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = detailsPresenter.this$0.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = detailsPresenter.this$0.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Every handled path reaches this check, so play now opens the expanded controls
                // even after a reload or an empty-queue load.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    detailsPresenter.this$0.context.startActivity(new Intent(detailsPresenter.this$0.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    // Duration 0 is Toast.LENGTH_SHORT. The message shows only when one of the two
                    // queue branches set str.
                    Toast.makeText(detailsPresenter.this$0.context, str, 0).show();
                }
                return true;
            }
            // Same algorithm as kind 1; every Context use goes through the holder's
            // this$0.context.
            case 2: {
                MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                QueueDataProvider provider = QueueDataProvider.getInstance(mediaViewHolder.this$0.context);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    // As in kind 1, the rebuilt array is loaded from the old count, so the first
                    // new slot becomes the start item.
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = mediaViewHolder.this$0.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = mediaViewHolder.this$0.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    mediaViewHolder.this$0.context.startActivity(new Intent(mediaViewHolder.this$0.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(mediaViewHolder.this$0.context, str, 0).show();
                }
                return true;
            }
            // Kind 3 takes every Context from the holder's fragment rather than an enclosing
            // this$0.
            case 3: {
                HomeFragment.HomeSectionHolder homeSectionHolder = (HomeFragment.HomeSectionHolder) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                QueueDataProvider provider = QueueDataProvider.getInstance(homeSectionHolder.fragment.context);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            // The insert-before id is read from the item after the current one, so
                            // this call depends on that position existing, which the last-position
                            // check above ensures.
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = homeSectionHolder.fragment.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = homeSectionHolder.fragment.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    homeSectionHolder.fragment.context.startActivity(new Intent(homeSectionHolder.fragment.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(homeSectionHolder.fragment.context, str, 0).show();
                }
                return true;
            }
            // Kind 5 takes every Context from the callback's handler.
            case 5: {
                DownloadHandler.EpisodeRewardCallback downloadViewHolder = (DownloadHandler.EpisodeRewardCallback) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                QueueDataProvider provider = QueueDataProvider.getInstance(downloadViewHolder.handler.context);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = downloadViewHolder.handler.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = downloadViewHolder.handler.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    downloadViewHolder.handler.context.startActivity(new Intent(downloadViewHolder.handler.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(downloadViewHolder.handler.context, str, 0).show();
                }
                return true;
            }
            // Kind 6 uses the activity itself as the Context for the provider, strings, toast and
            // startActivity.
            case 6: {
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                int requestCode = EpisodeDetailsActivity.DEFAULT_REQUEST_CODE;
                // A null activity fails here with NullPointerException, before the provider is
                // fetched.
                Objects.requireNonNull(episodeDetailsActivity);
                QueueDataProvider provider = QueueDataProvider.getInstance(episodeDetailsActivity);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = episodeDetailsActivity.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = episodeDetailsActivity.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    episodeDetailsActivity.startActivity(new Intent(episodeDetailsActivity, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(episodeDetailsActivity, str, 0).show();
                }
                return true;
            }
            // Kind 7 passes the holder's this$0 straight to getInstance, getString and
            // startActivity, with no further context field.
            case 7: {
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                QueueDataProvider provider = QueueDataProvider.getInstance(episodeViewHolder.this$0);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = episodeViewHolder.this$0.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = episodeViewHolder.this$0.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    episodeViewHolder.this$0.startActivity(new Intent(episodeViewHolder.this$0, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(episodeViewHolder.this$0, str, 0).show();
                }
                return true;
            }
            // Kind 8 repeats kind 6 with the streaming details activity as the Context.
            case 8: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                int requestCode = StreamingetailsActivity.DEFAULT_REQUEST_CODE;
                // A null activity throws NullPointerException here, so no queue call is made for
                // it.
                Objects.requireNonNull(streamingetailsActivity);
                QueueDataProvider provider = QueueDataProvider.getInstance(streamingetailsActivity);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = streamingetailsActivity.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = streamingetailsActivity.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    streamingetailsActivity.startActivity(new Intent(streamingetailsActivity, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(streamingetailsActivity, str, 0).show();
                }
                return true;
            }
            // The default branch covers kind 9 and every kind without its own case, taking the
            // Context from requestCodes.owner. A target of another type, such as kind 4's
            // presenter, fails this cast with ClassCastException.
            default: {
                EpisodeListHandler.RequestCodes requestCodes = (EpisodeListHandler.RequestCodes) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.first;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) this.second;
                QueueDataProvider provider = QueueDataProvider.getInstance(requestCodes.owner.context);
                MediaQueueItem queueItem = QueueItemFactory.create(mediaInfo, true, 2.0d);
                MediaQueueItem[] queueItems = {queueItem};
                if (provider.queueDetached && provider.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return handled;
                    }
                    remoteMediaClient.queueLoad(QueueUtils.appendToQueue(provider.items, queueItem), provider.getCount(), 0, null);
                } else if (provider.getCount() == 0) {
                    remoteMediaClient.queueLoad(queueItems, 0, 0, null);
                } else {
                    int currentItemId = provider.currentItem.b;
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int position = provider.getPositionByItemId(currentItemId);
                        if (position == provider.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(queueItem, null);
                        } else {
                            // As in every case, play next inserts before the item that follows the
                            // current one, so the new item lands directly after what is playing.
                            remoteMediaClient.queueInsertItems(queueItems, provider.getItem(position + 1).b, null);
                        }
                        str = requestCodes.owner.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (menuItem.getItemId() != R.id.action_add_to_queue) {
                            return handled;
                        }
                        remoteMediaClient.queueAppendItem(queueItem, null);
                        str = requestCodes.owner.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Play now opens the expanded controls here too, after the queue call has been
                // sent.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    requestCodes.owner.context.startActivity(new Intent(requestCodes.owner.context, ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(requestCodes.owner.context, str, 0).show();
                }
                return true;
            }
        }
    }

    /**
     * Action for kind 12. It passes the AtomicReference, supplier and latch to the static
     * BlockingUtils.a in that order. Kind is not checked, so only an instance from the kind 12
     * constructor may reach this method.
     */
    @Override // com.smaato.sdk.flow.Action0
    public void invoke() {
        BlockingUtils.a((AtomicReference) this.target, (NullableSupplier) this.first, (CountDownLatch) this.second);
    }

    /**
     * URL launcher for kind 13. It passes the stored string and API context, then the caller's
     * context and both runnables in the caller's order, to the static LinkResolverFromApi30On.a.
     * Kind is not checked, so only a kind 13 instance casts correctly here.
     */
    @Override // com.smaato.sdk.core.deeplink.UrlLauncher
    public void launchUrl(Context context, Runnable runnable, Runnable runnable2) {
        LinkResolverFromApi30On.a((LinkResolverFromApi30On) this.target, (String) this.first, (SomaApiContext) this.second, context, runnable, runnable2);
    }
}
