/*
 * Routes many unrelated Android, ExoPlayer, datatransport and RxJava callbacks through one class.
 * Each constructor stores a target object and a fixed kind code tied to that target's type. Each
 * interface method casts target to the type it expects, and methods that serve several kinds
 * switch on kind to pick the action. An instance therefore only works with the interface that
 * handles its kind, because default branches cast target to one specific type. The actions include
 * inserting download and history rows through DAOs, syncing download notifications, handling
 * dialog buttons, titling tabs and turning preference changes into a Flowable.
 */
package app.events;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pritania.R;
import com.pritania.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.pritania.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.pritania.ui.downloadmanager.service.DownloadService;
import com.pritania.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.pritania.ui.downloadmanager.ui.settings.SettingsFragment;
import com.pritania.ui.vallevo.EpisodeDetailsActivity;
import com.pritania.ui.viewmodels.GenresViewModel;
import com.pritania.ui.viewmodels.NetworksViewModel;
import com.pritania.ui.viewmodels.SearchViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import queue.QueueListAdapter;
import adapters.Holder;
import app.ads.click.AdManager2;
import app.listeners.AdConfigHolder;
import app.listeners.EpisodeListFragment;
import app.vallevo.callbacks.DownloadHandler;
import battery.BatteryDialogHandler;
import io.reactivex.functions.Consumer;
import dialogs.DialogEvents;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;
import downloads.DownloadFragment;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import holders.RefreshTask;
import holders.ViewHolderRef;
import home.HomeFragment;
import adapters.ListActionLauncher;
import logging.Logger;
import player.PlaybackError;
import player.Player2;
import prefs.PrefChangeListener;
import prefs.PrefListenerRemover;
import prefs.PrefsHolder;
import queue.QueueDataProvider;
import queue.QueueListFragment;
import io.reactivex.schedulers.Schedulers;
import tabs.MediaTabsFragment;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.functions.Action;
import throwing.ThrowingConsumer;
import tracker.DownloadTracker;
import tracker.TrackerCallback;

/**
 * Shared callback implementation; {@code kind} selects which target and which action a callback
 * method applies to.
 */
public final class CallbackDispatcher implements Player2.Listener, SynchronizationGuard.CriticalSection, RequirementsWatcher.Listener, TrackSelectionUtil.AdaptiveTrackSelectionFactory, Action,  Consumer, FlowableOnSubscribe, Preference.OnPreferenceClickListener, TabLayoutMediator.TabConfigurationStrategy, QueueDataProvider.Listener, QueueListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ThrowingConsumer {
    /**
     * Set once by the constructor for the target's type and read by the switches below. For
     * example, a DownloadTracker gives 8, which accept handles.
     */
    public final int kind;
    /**
     * Cast back to the concrete type implied by kind in every method, so a mismatched kind and
     * method pair fails with ClassCastException.
     */
    public final Object target;

    /**
     * Kind 13 is handled in accept as the result of the delete-download dialog.
     */
    public CallbackDispatcher(DownloadFragment target) {
        kind = 13;
        this.target = target;
    }

    /**
     * No switch names kind 2, so this instance runs the default branch of execute.
     */
    public CallbackDispatcher(WorkInitializer target) {
        kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(EventStore target) {
        kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(DownloadManager target) {
        kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(ExoTrackSelection.Factory target) {
        kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(RandomTrackSelection.Factory target) {
        kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(DownloadService target) {
        kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(FileManagerAdapter target) {
        kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(SettingsFragment target) {
        kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(EpisodeDetailsActivity target) {
        kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(GenresViewModel target) {
        kind = 27;
        this.target = target;
    }

    public CallbackDispatcher(NetworksViewModel target) {
        kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(SearchViewModel target) {
        kind = 29;
        this.target = target;
    }

    public CallbackDispatcher(BatteryDialogHandler target) {
        kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(AdManager2.DetailsPresenter target) {
        kind = 7;
        this.target = target;
    }

    public CallbackDispatcher(AdManager2 target) {
        kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(AdConfigHolder.AdConfigKeys target) {
        kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(EpisodeListFragment.EpisodeListPresenter target) {
        kind = 17;
        this.target = target;
    }

    /**
     * Kind 0 is used only by onError.
     */
    public CallbackDispatcher(ErrorListenerOwner target) {
        kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(HomeFragment target) {
        kind = 18;
        this.target = target;
    }

    /**
     * Kind 8 is handled in accept, which rebuilds download notifications from an emitted list.
     */
    public CallbackDispatcher(DownloadTracker target) {
        kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(ListActionLauncher.ViewHolder target) {
        kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(MediaTabsFragment target) {
        kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(DownloadHandler.EpisodeRewardCallback target) {
        kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(DownloadHandler target) {
        kind = 23;
        this.target = target;
    }

    /**
     * Kind 10 is used by subscribe, which bridges this holder's shared preferences into a
     * Flowable.
     */
    public CallbackDispatcher(PrefsHolder target) {
        kind = 10;
        this.target = target;
    }

    /**
     * Kind 26 is used by onRefresh.
     */
    public CallbackDispatcher(ViewHolderRef target) {
        kind = 26;
        this.target = target;
    }

    /**
     * Kind 21 is used by refreshAdapter.
     */
    public CallbackDispatcher(QueueListAdapter target) {
        kind = 21;
        this.target = target;
    }

    /** The queue screen, told of a tap on a queue row (app.ads.click.ActionClickListener kind 5). */
    public CallbackDispatcher(QueueListFragment target) {
        kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(Holder target) {
        kind = 22;
        this.target = target;
    }

    @Override
    public Object execute() {
        switch(kind) {
            case 1:
                return ((EventStore) target).A();
            default:
                WorkInitializer initializer = (WorkInitializer) target;
                // Passes every TransportContext from b.G() to c.a with the argument 1, then
                // returns null because this branch produces no value.
                for (TransportContext transportContext : initializer.b.G()) {
                    initializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    @Override
    public void accept(Object object) {
        switch(kind) {
            case 8:
                DownloadTracker tracker = (DownloadTracker) target;
                List list = (List) object;
                // Holding the entries monitor keeps the update pass and the removal sweep below
                // atomic with respect to other code that locks the same map.
                synchronized(tracker.entries) {
                    HashSet activeIds = new HashSet<>();
                    for(InfoAndPieces pieces : (List<InfoAndPieces>) list) {
                        DownloadInfo info = pieces.info;
                        // A download with statusCode 198 is skipped before its id goes into
                        // activeIds, so the sweep below also removes any existing entry for it and
                        // cancels its notification.
                        if(info.statusCode == 198) {
                            continue;
                        }
                        activeIds.add(info.id);
                        String tag = DownloadTracker.getTag(pieces.info);
                        // The id is already in activeIds at this point, so a download without a
                        // tag keeps its entry but gets no new notification.
                        if(tag == null) {
                            continue;
                        }
                        int type = DownloadTracker.getType(tag);
                        if(tracker.isTypeEnabled(type)) {
                            // When no entry exists for this id, show is called with a null entry.
                            DownloadTracker.Entry entry = tracker.entries.get(pieces.info.id);
                            // An entry of the same type updated within the last two seconds is not shown again
                            if(entry != null && type == DownloadTracker.getType(entry.tag)) {
                                DownloadTracker.Entry currentEntry = tracker.entries.get(pieces.info.id);
                                if(currentEntry != null && SystemClock.elapsedRealtime() - currentEntry.updateTime <= 2000L) {
                                    continue;
                                }
                            }
                            tracker.show(pieces, entry, tag, type);
                        }
                        else {
                            // A download whose type is disabled is dropped from activeIds, so the
                            // sweep removes its entry and notification even though the download is
                            // still in the list.
                            activeIds.remove(pieces.info.id);
                        }
                        // Only type 3 downloads whose notificationState is not yet 2 go on.
                        // Setting the state to 2 before scheduling makes a later pass over the
                        // same DownloadInfo skip this step.
                        if(type != 3 || pieces.info.notificationState == 2) {
                            continue;
                        }
                        DownloadInfo finishedInfo = pieces.info;
                        finishedInfo.notificationState = 2;
                        // TrackerCallback runs on the io scheduler. Its Disposable is kept in
                        // tracker.disposables so the tracker can dispose it.
                        tracker.disposables.add(new CompletableFromAction(new TrackerCallback(tracker, finishedInfo)).subscribeOn(Schedulers.io()).subscribe());
                    }
                    // The loop walks from the last index down so that removing a key does not
                    // shift the indexes still to be visited. For example, with entries A and B and
                    // a list that holds only A, B is removed and notification tag B with id 0 is
                    // cancelled.
                    for(int i = tracker.entries.size() - 1; i >= 0; --i) {
                        UUID id = tracker.entries.keyAt(i);
                        if(!activeIds.contains(id)) {
                            DownloadTracker.Entry removedEntry = tracker.entries.remove(id);
                            if(removedEntry != null) {
                                tracker.notificationManager.cancel(removedEntry.tag, 0);
                            }
                        }
                    }
                    return;
                }
            case 11:
                DownloadService service = (DownloadService) target;
                String key = (String) object;
                int serviceCounter = DownloadService.counter;
                // Only the CPU do-not-sleep key triggers work. The new value is read back from the
                // PrefsHolder because the emitted object is just the key.
                if(key.equals(service.getString(R.string.pref_key_cpu_do_not_sleep))) {
                    service.setCpuDoNotSleep(((PrefsHolder) service.prefs).isCpuDoNotSleep());
                }
                return;
            case 12:
                FileManagerAdapter fileListAdapter = (FileManagerAdapter) target;
                // Replaces the adapter's items with the emitted list.
                fileListAdapter.setItems(((List) object));
                return;
            case 13:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                DialogEvents.DialogResult deleteResult = (DialogEvents.DialogResult) object;
                int fragmentCounter = DownloadFragment.counter;
                String deleteTag = deleteResult.tag;
                // Results from other dialogs, or results that arrive after deleteDialog is null,
                // are ignored.
                if(deleteTag != null && deleteTag.equals("delete_download_dialog")) {
                    DialogFragment deleteDialog = downloadFragment.deleteDialog;
                    if(deleteDialog != null) {
                        DialogEvents.Button button = deleteResult.button;
                        if(button == DialogEvents.Button.POSITIVE_BUTTON_CLICKED) {
                            Dialog dialog = deleteDialog.getDialog();
                            if(dialog != null) {
                                DownloadInfo selected = downloadFragment.selectedDownload;
                                if(selected != null) {
                                    CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.delete_with_file);
                                    DownloadInfo download = downloadFragment.selectedDownload;
                                    boolean withFile = checkBox.isChecked();
                                    // The checkbox in the dialog decides whether the downloaded
                                    // file is deleted along with the download record.
                                    downloadFragment.viewModel.engine.deleteDownload(withFile, download);
                                }
                            }
                            // The selection is cleared and the dialog dismissed on a positive
                            // click even when the dialog view or the selection was missing and
                            // nothing was deleted.
                            downloadFragment.selectedDownload = null;
                            downloadFragment.deleteDialog.dismiss();
                        }
                        else if(button == DialogEvents.Button.NEGATIVE_BUTTON_CLICKED) {
                            downloadFragment.selectedDownload = null;
                            deleteDialog.dismiss();
                        }
                    }
                }
                return;
            case 15:
                DialogEvents.DialogResult batteryResult = (DialogEvents.DialogResult) object;
                int batteryCounter = BatteryDialogHandler.counter;
                String batteryTag = batteryResult.tag;
                // Only the negative button of the custom battery dialog is forwarded. Other tags
                // and buttons do nothing.
                if(batteryTag != null && batteryTag.equals("custom_battery_dialog") && batteryResult.button == DialogEvents.Button.NEGATIVE_BUTTON_CLICKED) {
                    ((BatteryDialogHandler) target).onDialogNegative();
                }
                return;
            case 27:
                Throwable genresError = (Throwable) object;
                Logger.log("In onError()%s", genresError.getMessage());
                return;
            case 28:
                Throwable networksError = (Throwable) object;
                Logger.log("In onError()%s", networksError.getMessage());
                return;
            default:
                // The default branch covers kind 29 (SearchViewModel) and any other kind not
                // listed above. It logs the error's message the same way cases 27 and 28 do.
                Throwable searchError = (Throwable) object;
                Logger.log("In onError()%s", searchError.getMessage());
        }
    }

    @Override
    public void onError(PlaybackError error) {
        // Throws NullPointerException when target is null. Otherwise it returns without reading
        // the error.
        Objects.requireNonNull((ErrorListenerOwner) target);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Kind 4 always fixes the selection to the first listed track, so definition.tracks must
        // be non-empty. Every other kind delegates to the RandomTrackSelection factory.
        switch(kind) {
            case 4:
                return new FixedTrackSelection(definition.group, definition.tracks[0], definition.type);
            default:
                // Wraps the single definition in a one-element array, passes null for the other
                // three arguments and returns element 0 of the result.
                return ((RandomTrackSelection.Factory) target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
        }
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
        // Forwards the call by reflection to the target's own method with this exact name and
        // signature (RequirementsWatcher, int).
        invokePrivate(target, "onRequirementsStateChanged", new Class<?>[] {RequirementsWatcher.class, int.class}, requirementsWatcher, requirements);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = (SettingsFragment) target;
        int settingsCounter = SettingsFragment.counter;
        // Returning true marks the click as handled, so the Preference does not also run its
        // default click action.
        settingsFragment.openPreference(preference.getKey());
        return true;
    }

    public void refreshAdapter() {
        ((QueueListAdapter) target).notifyDataSetChanged();
    }

    @Override
    public void run() {
        switch(kind) {
            case 6:
                AdManager2 adManager = (AdManager2) target;
                adManager.mediaData.downloadDao.insert(adManager.download);
                return;
            case 7:
                ((AdManager2.DetailsPresenter) target).outer.mediaData.historyDao.insert(((AdManager2.DetailsPresenter) target).outer.history);
                return;
            case 16:
                ((AdConfigHolder.AdConfigKeys) target).outer.mediaData.historyDao.insert(((AdConfigHolder.AdConfigKeys) target).outer.history);
                return;
            case 17:
                ((EpisodeListFragment.EpisodeListPresenter) target).fragment.mediaRepository.historyDao.insert(((EpisodeListFragment.EpisodeListPresenter) target).fragment.history);
                return;
            case 19:
                ((ListActionLauncher.ViewHolder) target).outer.mediaData.downloadDao.insert(((ListActionLauncher.ViewHolder) target).outer.download);
                return;
            case 23:
                DownloadHandler downloadHandler = (DownloadHandler) target;
                downloadHandler.mediaData.downloadDao.insert(downloadHandler.download);
                return;
            case 24:
                ((DownloadHandler.EpisodeRewardCallback) target).handler.mediaData.historyDao.insert(((DownloadHandler.EpisodeRewardCallback) target).handler.history);
                return;
            default:
                // The default branch covers kind 25, EpisodeDetailsActivity.
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                episodeDetailsActivity.mediaData.historyDao.insert(episodeDetailsActivity.history);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 18 titles the home tabs and depends on settings. Every other kind titles
        // MediaTabsFragment tabs.
        switch(kind) {
            case 18:
                HomeFragment homeFragment = (HomeFragment) target;
                int homeCounter = HomeFragment.counter;
                if(position == 0) {
                    TabTitles.apply(homeFragment, R.string.movies, tab);
                    return;
                }
                if(position == 1) {
                    TabTitles.apply(homeFragment, R.string.series, tab);
                    return;
                }
                // Position 2 is anime when that tab is enabled, otherwise networks when that tab
                // is enabled, otherwise it is left untitled. For example, with anime off and
                // networks on, tab 2 reads networks.
                if(position == 2) {
                    if(homeFragment.settingsManager.getSettings().getAnimeTab() == 1) {
                        TabTitles.apply(homeFragment, R.string.animes, tab);
                        return;
                    }
                    if(homeFragment.settingsManager.getSettings().getNetworksTab() == 1) {
                        TabTitles.apply(homeFragment, R.string.networks, tab);
                        return;
                    }
                }
                else if(position == 3) {
                    TabTitles.apply(homeFragment, R.string.networks, tab);
                }
                return;
            default:
                Fragment tabsFragment = (MediaTabsFragment) target;
                int tabsCounter = MediaTabsFragment.counter;
                if(position == 0) {
                    tab.setText(tabsFragment.getResources().getString(R.string.movies));
                    return;
                }
                if(position == 1) {
                    tab.setText(tabsFragment.getResources().getString(R.string.series));
                    return;
                }
                if(position == 2) {
                    tab.setText(tabsFragment.getResources().getString(R.string.animes));
                    return;
                }
                // Any position from 3 upward gets the streaming title.
                tab.setText(tabsFragment.getResources().getString(R.string.streaming));
        }
    }

    @Override
    public void onRefresh() {
        ViewHolderRef holder = (ViewHolderRef) target;
        // Visibility 0 and 8 are View.VISIBLE and View.GONE. The progress view is shown fully
        // opaque while the content view is hidden until the reload finishes.
        holder.binding.progressView.setVisibility(0);
        holder.binding.progressView.setAlpha(1.0F);
        holder.binding.contentView.setVisibility(8);
        holder.reload();
        // RefreshTask runs 2000 ms later on the main looper, whichever thread called onRefresh.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(holder, 0), 2000L);
    }

    @Override
    public void subscribe(FlowableEmitter subscription) {
        PrefsHolder prefsHolder = (PrefsHolder) target;
        PrefChangeListener listener = new PrefChangeListener(subscription);
        FlowableEmitter emitter = subscription;
        // A subscription that is already cancelled registers nothing, so no listener is left
        // without a remover.
        if(!emitter.isCancelled()) {
            prefsHolder.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
            PrefListenerRemover remover = new PrefListenerRemover(prefsHolder, listener);
            Disposable disposable = Disposables.fromAction(remover);
            // Disposing the emitter runs PrefListenerRemover, which takes the listener off the
            // same SharedPreferences.
            emitter.setDisposable(disposable);
        }
    }

    /**
     * Runs a step that a served library keeps private (ExoPlayer's DownloadManager listens to its
     * requirements this way) on the object it belongs to.
     */
    private static Object invokePrivate(Object target, String method, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod searches only the runtime class itself, so a matching method
            // declared on a superclass is not found and ends in IllegalStateException.
            java.lang.reflect.Method step = target.getClass().getDeclaredMethod(method, types);
            // Lets a private method be called from outside its class.
            step.setAccessible(true);
            return step.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException,
            // which is a ReflectiveOperationException, so they are rethrown here unchecked as
            // well.
            throw new IllegalStateException(e);
        }
    }
}
