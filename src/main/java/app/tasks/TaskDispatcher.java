/*
 * Bundles many one-method callbacks into a single class. Each constructor fixes a task id together
 * with a target and a payload, and each callback method casts those two fields back to the types
 * its constructor took and forwards them, with any argument, to the real work. Methods that
 * several tasks share (run, invoke, apply, onMenuItemClick and onVideoCompleted) branch on the
 * task id, and the rest assume a single task. Because the fields are final, an instance keeps the
 * task it was built for. An instance must only be handed out as the interface its task answers to,
 * or the casts throw ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.Preference;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.Log;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.pritania.ui.viewmodels.AnimeViewModel;
import com.pritania.ui.viewmodels.MovieDetailViewModel;
import com.pritania.ui.viewmodels.SerieDetailViewModel;
import com.pritania.ui.viewmodels.StreamingDetailViewModel;
import com.pritania.util.Callbacks;
import com.smaato.sdk.ad.LinkHandlerImpl;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.deeplink.LinkResolverFromApi30On;
import com.smaato.sdk.core.deeplink.UrlLauncher;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.flow.Action0;
import com.smaato.sdk.flow.Action1;
import com.smaato.sdk.flow.Function1;
import com.smaato.sdk.res.ImageLoaderImpl;
import com.smaato.sdk.res.ImageTarget;
import com.smaato.sdk.res.IntentLauncher;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.listeners.FeaturedWatchlistObserver;
import app.ads.AssetUnzipper;
import app.ads.SourceAdapter;
import app.ads.SubtitleUnzipConsumer;
import app.ads.click.DialogClickListenerC;
import downloads.DownloadListPresenter;
import extractor.MediaQualityLoader;
import settings.SaveLocationPreferenceFragment;
import ziparchive.SubtitleArchive;
import ziperror.ArchiveException;
import zipmodel.ArchiveEntry;
import streams.EpisodeItem;
import logging.Logger;
import adregistry.AdPresenterRegistry;
import app.history.HistoryAdapter;
import io.reactivex.functions.Action;
import app.library.AnimesAdapter;
import app.library.SeriesAdapter;
import com.google.android.exoplayer2.Player;
import repository.AnimeRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

/**
 * Implementing every callback interface in one type lets a single constructor call stand in for
 * any of them, so callers can pass an instance wherever one of these interfaces is expected.
 */
public final class TaskDispatcher implements TaskCallback.Listener, Player.Listener, SynchronizationGuard.CriticalSection, PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener, Action, VideoListener, Callbacks.EventCallback, Function1, Action0, Action1, UrlLauncher, NullableSupplier, NonNullConsumer, CheckedFunction {
    /**
     * Routes the shared callback methods to the right branch. Only the constructors set it, and
     * each one writes a different value, so the branches below must stay in step with the
     * constructors.
     */
    public final int taskId;
    /**
     * Receiver of the task. Its runtime type depends on taskId, for example a BannerViewLoader for
     * ids 20 and 21 or a MovieDetailViewModel for 14.
     */
    public final Object target;
    /**
     * Data handed to the target, for example the subtitle format string for id 11 or the ad UUID
     * for id 24.
     */
    public final Object payload;

    /**
     * Handles task 11 and casts without checking the id. An entry found by the first lookup is
     * extracted directly; otherwise the format string in payload chooses how the archive in the
     * app's external files directory is unpacked.
     */
    @Override
    public void onFileDownloaded(File file) throws ArchiveException {
        int viewType = SourceAdapter.SourceViewHolder.VIEW_TYPE;
        SourceAdapter.SourceViewHolder sourceViewHolder = (SourceAdapter.SourceViewHolder) this.target;
        String str = (String) this.payload;
        // Fails fast with NullPointerException when the holder is null, before any logging or
        // archive work starts.
        Objects.requireNonNull(sourceViewHolder);
        Log.i("TAG", "file download completed");
        SubtitleArchive archive= new SubtitleArchive("subs.zip");
        ArchiveEntry entry=  archive.findEntry(sourceViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        // A found entry takes priority, so the format in payload is not consulted at all in that
        // case.
        if (entry != null) {
            archive.extract(entry);
        } else if (str!=null && !str.isEmpty() && str.equals("vtt")) {
            new SubtitleArchive(sourceViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new SubtitleUnzipConsumer(sourceViewHolder, file, 0));
        } else if (str!=null && !str.isEmpty() && str.equals("ass")) {
            // Format "ass" uses AssetUnzipper, which takes no mode argument, on the same archive
            // path.
            new SubtitleArchive(sourceViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new AssetUnzipper(sourceViewHolder, file));
        } else if (str!=null && !str.isEmpty() && str.equals("srt")) {
            // Format "srt" reuses SubtitleUnzipConsumer but with mode 1, so the mode is the only
            // difference from the vtt branch.
            new SubtitleArchive(sourceViewHolder.this$0.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip").entries().forEach(new SubtitleUnzipConsumer(sourceViewHolder, file, 1));
        }else {
            // Reached for a null, empty or unrecognised format such as "sub". It only shows a
            // short toast and extracts nothing.
            Toast.makeText(sourceViewHolder.this$0.context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Task 28: takes the Either result and, together with the stored VastScenario and the loader's
     * fields a and c, passes it to buildAdPresenter on the loader's this$0 reference.
     */
    @Override
    public void accept(Object obj) {
        com.smaato.sdk.video.ad.b_2.b_3 videoLoader = (com.smaato.sdk.video.ad.b_2.b_3) this.target; VastScenario vastScenario = (VastScenario) this.payload; Either either = (Either) obj;
        videoLoader.this$0.buildAdPresenter(either, videoLoader.a, vastScenario, videoLoader.c);
    }

    /**
     * Task 1. Expects JSON of the form {"qualities":{"auto":[{"url":"a"},{"url":"b"}]}}; that
     * example appends two EpisodeItems, both with quality "Normal", to the list given at
     * construction and then reports success.
     */
    @Override
    public void parseQualities(Object json_string) {
        String json_string1 = (String) json_string; ArrayList<EpisodeItem> episodeItems= (ArrayList<EpisodeItem>) this.target; MediaQualityLoader.QualityCallback callback=(MediaQualityLoader.QualityCallback)this.payload;
        JsonObject json= new Gson().fromJson(json_string1, JsonObject.class);
        // Leaves the parsed object unchanged: wrapping a non-primitive class returns that class,
        // so the cast is to JsonObject.
        JsonObject ob= (JsonObject)Primitives.wrap(JsonObject.class).cast(json);
        // Only the "auto" array under "qualities" is read, and any other keys are ignored.
        JsonElement qu=ob.get("qualities").getAsJsonObject().get("auto");
        for(JsonElement element:qu.getAsJsonArray()){
            JsonObject w1=element.getAsJsonObject();
            String file=w1.get("url").getAsString();
            EpisodeItem item =new EpisodeItem();
            // Every URL gets the same fixed label, so the items differ only by url.
            item.quality = "Normal";
            item.url = file;
            episodeItems.add(item);
        }
        // Tests the whole list, not just the newly added items. A list that already held items
        // still reports success even when the "auto" array was empty, while an empty list with an
        // empty array calls onError.
        if(!episodeItems.isEmpty())
            callback.onQualitiesLoaded(episodeItems, false);
        else callback.onError();

    }

    /**
     * Task 6: updates the fragment's summary field, then saves the stored Uri through the location
     * handler with null as the second argument.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        int requestCode = SaveLocationPreferenceFragment.REQUEST_CODE;
        SaveLocationPreferenceFragment fragment = (SaveLocationPreferenceFragment) target;
        Uri uri = (Uri) payload;
        fragment.locationSummary = fragment.getString(R.string.pref_key_save_downloads_in);
        fragment.locationHandler.save(uri, null);
        // Returning true tells the preference framework that the click was handled.
        return true;
    }

    /**
     * Task 2: calls l0 on the uploader's field c with the stored TransportContext and returns that
     * result unchanged to whoever runs this section.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader) target;
        TransportContext transportContext = (TransportContext) payload;
        return uploader.c.l0(transportContext);
    }

    /**
     * Task 24: looks up the presenter registered under the stored UUID and returns it cast to
     * InterstitialAdPresenter.
     */
    @Override
    public Object get() {
        AdPresenterRegistry adPresenterRegistry = (AdPresenterRegistry) target;
        UUID adId = (UUID) this.payload;
        return (InterstitialAdPresenter) adPresenterRegistry.presenters.get(adId);
    }

    /**
     * Shared by tasks 21, 23, 25, 26 and 27, and the argument's type depends on the id. Each
     * branch returns early, so only one forwarding call runs.
     */
    @Override
    public void invoke(Object obj) {
        int id = this.taskId;
        if (id == 21) {
            // The argument is AdSettings, which the static helper receives along with the loader
            // and its stored request.
            BannerViewLoader.o((BannerViewLoader) this.target, (BannerViewLoader.d_2) this.payload, (AdSettings) obj);
            return;
        }
        if (id == 23) {
            // For task 23 the argument is the loaded AdPresenter, reported as a success together
            // with the stored strategy.
            AdRepository.Listener listener = (AdRepository.Listener) this.target;
            AdTypeStrategy adTypeStrategy = (AdTypeStrategy) this.payload;
            AdPresenter adPresenter = (AdPresenter) obj;
            listener.onAdLoadSuccess(adTypeStrategy, adPresenter);
            return;
        }
        if (id == 25) {
            ((ImageTarget) this.payload).onSuccess(((ImageLoaderImpl.b_2) this.target).a, (Bitmap) obj);
            return;
        }
        // For task 26 the argument is a Throwable, logged under the AD domain along with the
        // stored ApiAdResponse, and nothing else happens.
        if (id == 26) {
            ((com.smaato.sdk.richmedia.ad.c_2) this.target).a.error(LogDomain.AD, (Throwable) obj, "Invalid AdResponse: %s", (ApiAdResponse) this.payload);
        } else {
            // Covers task 27 and also any id not matched above, passing the built presenter to the
            // stored listener.
            com.smaato.sdk.richmedia.ad.c_2 presenterBuilder = (com.smaato.sdk.richmedia.ad.c_2) this.target;
            AdPresenterBuilder.Listener listener2 = (AdPresenterBuilder.Listener) this.payload;
            AdPresenter adPresenter2 = (AdPresenter) obj;
            Objects.requireNonNull(presenterBuilder);
            listener2.onAdPresenterBuildSuccess(presenterBuilder, adPresenter2);
        }
    }

    /**
     * Id 4 goes to DownloadCallbackA; every other id, in practice 5, is treated as
     * DownloadCallbackB. Both pass the menu item id and the stored DownloadItem.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = this.taskId;
        if (id == 4) {
            int itemType = DownloadListPresenter.DownloadItemHolder.ITEM_TYPE;
            DownloadListPresenter.DownloadCallbackA callback = (DownloadListPresenter.DownloadCallbackA) this.target;
            DownloadItem downloadItem = (DownloadItem) this.payload;
            // A null callback skips the action, but the method still returns true, so the popup
            // treats the click as handled.
            if (callback != null) {
                callback.onItemAction(item.getItemId(), downloadItem);
            }
            return true;
        }
        int itemTypeB = DownloadListPresenter.DownloadItemHolderB.ITEM_TYPE_B;
        DownloadListPresenter.DownloadCallbackB callbackB = (DownloadListPresenter.DownloadCallbackB) this.target;
        DownloadItem downloadItemB = (DownloadItem) this.payload;
        if (callbackB != null) {
            callbackB.onItemAction(item.getItemId(), downloadItemB);
        }
        return true;
    }

    /**
     * Id 12 plays the stored Media in the streaming activity. Any other id, in practice 17, grants
     * a reward for the stored History entry.
     */
    @Override
    public void onVideoCompleted() {
        int id = this.taskId;
        if (id != 12) {
            int requestCode= HistoryAdapter.RequestCodes.REQUEST_CODE;
            HistoryAdapter.RequestCodes requestCodes = (HistoryAdapter.RequestCodes) this.target;
            History history = (History) this.payload;
            requestCodes.grantReward(history);
            return;
        }
        int defaultRequestCode= StreamingetailsActivity.DEFAULT_REQUEST_CODE;
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
        Media media = (Media) this.payload;
        streamingetailsActivity.playStream(media);
    }

    /**
     * Shared by persistence tasks 7, 9, 10, 13, 14 and 15, plus a final fallback. For example, id
     * 14 inserts the Media through the movie view model's DAO, while id 9 is the only branch that
     * removes data instead of saving it.
     */
    @Override
    public void run() {
        int id = this.taskId;
        if (id == 7) {
            Media media = (Media) this.payload;
            ((FeaturedWatchlistObserver) this.target).holder.fragment.mediaRepository.mediaDao.insert(media);
        }else if (id != 9) {
            if (id == 10) {
                SeriesAdapter.SerieViewHolder serieFavoritesCallback = (SeriesAdapter.SerieViewHolder) this.target;
                Series series = (Series) this.payload;
                // Task 10 saves through the repository's saveSeries method rather than calling a
                // DAO directly.
                serieFavoritesCallback.outer.repository.saveSeries(series);
            } else if (id != 13) {
                if (id == 14) {
                    MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.target;
                    Media media = (Media) this.payload;
                    movieDetailViewModel.mediaRepository.mediaDao.insert(media);
                } else if (id != 15) {
                    StreamingDetailViewModel streamingDetailViewModel = (StreamingDetailViewModel) this.target;
                    Stream stream = (Stream) this.payload;
                    streamingDetailViewModel.mediaRepository.saveStream(stream);
                } else {
                    SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) this.target;
                    Series series2 = (Series) this.payload;
                    // Task 15 inserts the series through the series DAO, unlike task 10, which
                    // uses saveSeries.
                    serieDetailViewModel.mediaRepository.seriesDao.insert(series2);
                }
            } else {
                AnimeViewModel animeViewModel = (AnimeViewModel) this.target;
                Animes anime = (Animes) this.payload;
                // Task 13 inserts the anime into the anime repository's local DAO.
                animeViewModel.animeRepository.localDao.insert(anime);
            }
        } else {
            AnimesAdapter.AnimeViewHolder animeHistoryCallback = (AnimesAdapter.AnimeViewHolder) this.target;
            Animes anime2 = (Animes) this.payload;
            // Task 9 reads the repository from the adapter that encloses the holder.
            repository.MediaHelperData animeRepository = animeHistoryCallback.outer.repository;
            Objects.requireNonNull(animeRepository);
            // Logs the title before the removal, so getTitle is called even if the removal then
            // fails.
            Logger.log("Removing %s to database", anime2.getTitle());
            animeRepository.animesDao.remove(anime2);
        }

    }

    /**
     * Each constructor pairs a target with its payload and fixes the id that routes the shared
     * callbacks, so adding a task means choosing an unused id and adding a matching branch.
     */
    public TaskDispatcher(DownloadListPresenter.DownloadCallbackA downloadCallbackA, DownloadItem downloadItem) {
        this.taskId = 4;
        this.target = downloadCallbackA;
        this.payload = downloadItem;
    }

    public TaskDispatcher(DownloadListPresenter.DownloadCallbackB downloadCallbackB, DownloadItem downloadItem) {
        this.taskId = 5;
        this.target = downloadCallbackB;
        this.payload = downloadItem;
    }

    public TaskDispatcher(Uploader uploader, TransportContext transportContext) {
        this.taskId = 2;
        this.target = uploader;
        this.payload = transportContext;
    }

    public TaskDispatcher(StreamingetailsActivity streamingetailsActivity, Media media) {
        this.taskId = 12;
        this.target = streamingetailsActivity;
        this.payload = media;
    }

    public TaskDispatcher(AnimeViewModel animeViewModel, Animes animes) {
        this.taskId = 13;
        this.target = animeViewModel;
        this.payload = animes;
    }

    public TaskDispatcher(MovieDetailViewModel movieDetailViewModel, Media media) {
        this.taskId = 14;
        this.target = movieDetailViewModel;
        this.payload = media;
    }

    public TaskDispatcher(SerieDetailViewModel serieDetailViewModel, Series series) {
        this.taskId = 15;
        this.target = serieDetailViewModel;
        this.payload = series;
    }

    public TaskDispatcher(StreamingDetailViewModel streamingDetailViewModel, Stream stream) {
        this.taskId = 16;
        this.target = streamingDetailViewModel;
        this.payload = stream;
    }

    public TaskDispatcher(LinkHandlerImpl linkHandler, SmaDeepLink deepLink) {
        this.taskId = 19;
        this.target = linkHandler;
        this.payload = deepLink;
    }

    public TaskDispatcher(LinkHandlerImpl linkHandler, IntentLauncher intentLauncher) {
        this.taskId = 18;
        this.target = linkHandler;
        this.payload = intentLauncher;
    }

    public TaskDispatcher(BannerViewLoader bannerViewLoader, BannerView bannerView) {
        this.taskId = 20;
        this.target = bannerViewLoader;
        this.payload = bannerView;
    }

    /**
     * Used by invoke(Object) for task 21, unlike the BannerView overload above, which invoke()
     * serves.
     */
    public TaskDispatcher(BannerViewLoader bannerViewLoader, BannerViewLoader.d_2 loadRequest) {
        this.taskId = 21;
        this.target = bannerViewLoader;
        this.payload = loadRequest;
    }

    /**
     * Consumed by launchUrl, which passes the stored string on as the link to open.
     */
    public TaskDispatcher(LinkResolverFromApi30On linkResolverFromApi30On, String str) {
        this.taskId = 22;
        this.target = linkResolverFromApi30On;
        this.payload = str;
    }

    public TaskDispatcher(AdRepository.Listener listener, AdTypeStrategy adTypeStrategy) {
        this.taskId = 23;
        this.target = listener;
        this.payload = adTypeStrategy;
    }

    public TaskDispatcher(ImageLoaderImpl.b_2 imageRequest, ImageTarget imageTarget) {
        this.taskId = 25;
        this.target = imageRequest;
        this.payload = imageTarget;
    }

    /**
     * Task 27 has no explicit branch in invoke and is served by its fallback else.
     */
    public TaskDispatcher(com.smaato.sdk.richmedia.ad.c_2 presenterBuilder, AdPresenterBuilder.Listener listener) {
        this.taskId = 27;
        this.target = presenterBuilder;
        this.payload = listener;
    }

    public TaskDispatcher(com.smaato.sdk.richmedia.ad.c_2 presenterBuilder, ApiAdResponse apiAdResponse) {
        this.taskId = 26;
        this.target = presenterBuilder;
        this.payload = apiAdResponse;
    }

    public TaskDispatcher(com.smaato.sdk.video.ad.b_2.b_3 videoLoader, VastScenario vastScenario) {
        this.taskId = 28;
        this.target = videoLoader;
        this.payload = vastScenario;
    }

    /**
     * Task 29 is the fallback branch of apply, which hands both functions and the argument to
     * CheckedFunctionUtils.b.
     */
    public TaskDispatcher(CheckedFunction checkedFunction2, CheckedFunction checkedFunction) {
        this.taskId = 29;
        this.target = checkedFunction2;
        this.payload = checkedFunction;
    }

    public TaskDispatcher(SaveLocationPreferenceFragment saveLocationPreferenceFragment, Uri uri) {
        this.taskId = 6;
        this.target = saveLocationPreferenceFragment;
        this.payload = uri;
    }

    public TaskDispatcher(FeaturedWatchlistObserver featuredWatchlistObserver, Media media) {
        this.taskId = 7;
        this.target = featuredWatchlistObserver;
        this.payload = media;
    }

    public TaskDispatcher(DialogClickListenerC dialogClickListenerC, TaskCallback taskCallback) {
        this.taskId = 0;
        this.target = dialogClickListenerC;
        this.payload = taskCallback;
    }

    /**
     * The list is not copied, so parseQualities appends to the caller's own list.
     */
    public TaskDispatcher(ArrayList arrayList, MediaQualityLoader.QualityCallback qualityCallback) {
        this.taskId = 1;
        this.target = arrayList;
        this.payload = qualityCallback;
    }

    public TaskDispatcher(AnimesAdapter.AnimeViewHolder animeHistoryCallback, Animes animes) {
        this.taskId = 9;
        this.target = animeHistoryCallback;
        this.payload = animes;
    }

    public TaskDispatcher(SeriesAdapter.SerieViewHolder serieFavoritesCallback, Series series) {
        this.taskId = 10;
        this.target = serieFavoritesCallback;
        this.payload = series;
    }

    public TaskDispatcher(SourceAdapter.SourceViewHolder sourceViewHolder, String str) {
        this.taskId = 11;
        this.target = sourceViewHolder;
        this.payload = str;
    }

    public TaskDispatcher(AdPresenterRegistry adPresenterRegistry, UUID uuid) {
        this.taskId = 24;
        this.target = adPresenterRegistry;
        this.payload = uuid;
    }

    public TaskDispatcher(HistoryAdapter.RequestCodes requestCodes, History history) {
        this.taskId = 17;
        this.target = requestCodes;
        this.payload = history;
    }

    /**
     * Id 18 passes the argument as an Intent to LinkHandlerImpl.k, and id 19 passes it as a
     * LinkHandlerImpl.b_2 to LinkHandlerImpl.a. Any other id, in practice 29, goes to
     * CheckedFunctionUtils.b.
     */
    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public Object apply(Object obj) {
        int id = this.taskId;
        if (id != 18) {
            return id != 19 ? CheckedFunctionUtils.b((CheckedFunction) this.target, (CheckedFunction) this.payload, obj) : LinkHandlerImpl.a((LinkHandlerImpl) this.target, (SmaDeepLink) this.payload, (LinkHandlerImpl.b_2) obj);
        }
        return LinkHandlerImpl.k((LinkHandlerImpl) this.target, (IntentLauncher) this.payload, (Intent) obj);
    }

    /**
     * Task 22: hands the stored string and both runnables to the resolver's static helper, which
     * decides which runnable runs.
     */
    @Override // com.smaato.sdk.core.deeplink.UrlLauncher
    public void launchUrl(Context context, Runnable runnable, Runnable runnable2) {
        LinkResolverFromApi30On.b((LinkResolverFromApi30On) this.target, (String) this.payload, context, runnable, runnable2);
    }

    /**
     * Task 20: the no-argument callback passes the stored BannerView to the loader's static helper
     * A.
     */
    @Override // com.smaato.sdk.flow.Action0
    public void invoke() {
        BannerViewLoader.A((BannerViewLoader) this.target, (BannerView) this.payload);
    }
}
