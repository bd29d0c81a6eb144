/*
 * Runs the app's full-screen player screen. It turns a picked title or episode into a MediaModel,
 * hands it to the PlaybackController that drives the ExoPlayer, and saves and restores resume
 * points and watch history around each switch. Titles arrive through playMedia, playMediaDirect,
 * playSeriesEpisode, playAnimeEpisode, playNextEpisode and loadMedia. Host links may first be
 * resolved by MediaQualityLoader or picked in a quality dialog; the paths built here end in
 * startPlayback, except embedded videos, which open EmbedActivity. Every save and resume step
 * reads the ids, type and flags of the media in play from the PlayerState that getController
 * returns, so most switching methods save the old media's state before a new model replaces it.
 * Background work is bound to the disposables bag, and onBackPressed releases helpers, ads and
 * player references.
 */
package com.pritania.ui.player.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.m_2;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pritania.EasyPlexApp;
import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.Genre;
import com.pritania.data.model.media.Resume;
import com.pritania.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import injection.AppInitializer;
import verification.IntegrityKeys;

import app.ads.click.AdWatchClickListener;
import app.ads.click.SubscribeUtil;
import app.ads.click.DialogShowHelper2;
import app.ads.click.EpisodePositions;
import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;
import app.ads.click.TrackSelectionApplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import player.dialogs.EpisodeClickListenerE;
import player.dialogs.SourceQualityCallback;
import player.dialogs.EpisodeHandlerE;
import player.dialogs.PlayerClickHandler;
import player.dialogs.PlayerSaveTask;
import player.dialogs.SettingsClickListener;
import player.dialogs.LiveDataBinder;
import player.dialogs.PlayerResumeObserver;
import player.dialogs.PlayerViewModelBinder;
import player.dialogs.SeriesQualityListener;

import ads.AdEventListener;
import app.ads.PlayerHost;
import ads.AudioHelper;
import ads.CastHelper;
import ads.DownloadHelper;
import app.ads.InterstitialAdsHelper;
import ads.QualityHelper;
import app.ads.RewardedAdsHelper;
import ads.ShareHelper;
import ads.SubtitleHelper;
import ads.TrackHelper;
import ads.VideoHelper;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import app.movie.callbacks.ConfigReader;
import app.callbacks.PlayerErrorHandler;
import controls.ControlsHelper;
import databinding.ActivityEasyplexPlayerBinding;
import databinding.PlayerUiBinding;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import extractor.MediaQualityLoader;
import streams.EpisodeItem;
import holder.PlayerEventsHolder;
import holder.PlayerHolder;
import holder.PlaybackStateHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import model.MediaModel;
import androidx.paging.PagedList;
import playback.PlaybackController;
import retrieval.AdRetriever;
import playerui.PlayerUiCallback;
import playerui.PlayerViewHolder;
import contract.PlayerViewModel2;
import repository.MediaDataHelper;
import repository.MediaHelperData;
import io.reactivex.schedulers.Schedulers;
import cast.CastMediaInfo;
import config.PlayerSettings;
import app.player.PlayerState;
import statemachine.PlayerEvent;
import statemachine.PlayerStateHandler;
import states.ContentState;
import states.WebAdState;
import adflow.AdController;
import adschedule.AdScheduler;
import tracks.AdWebState;
import tracks.SpeedClickListener;
import tracks.SpeedHandler;
import tracks.TrackSelectionDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;

import uihelpers.AdapterHelper;
import uihelpers.ListenerHelper;

import util.DrawableUtil;

/**
 * The activity is its own UI callback, ad event listener and dialog dismiss listener.
 * initPlayerComponents puts this instance into viewEventsHolder as uiCallback and adEventListener,
 * and setupTrackSelection makes it the track dialog's dismiss listener.
 */
public class EasyPlexMainPlayer extends EpisodeHandlerE implements PlayerUiCallback, AdEventListener, DialogInterface.OnDismissListener {

    /**
     * Assigned 0 in the static initializer below; the dismiss handler of the Facebook movie ad
     * reads it.
     */
    public static final int DEFAULT_INDEX;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public boolean isLoading = false;
    /**
     * Paging setup with pages of 6 items, a prefetch distance of 6, an initial load of 6,
     * placeholders for unloaded items and a size cap of Integer.MAX_VALUE.
     */
    public final PagedList.Config highBufferConfig = new PagedList.Config.Builder()
            .setPageSize(6).setPrefetchDistance(6).setEnablePlaceholders(true).setInitialLoadSizeHint(6).setMaxSize(Integer.MAX_VALUE)
    .build();
    /**
     * Smaller paging setup: pages, prefetch distance and initial load of 4 items each, otherwise
     * as highBufferConfig.
     */
    public final PagedList.Config lowBufferConfig = new PagedList.Config.Builder()
            .setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(true).setInitialLoadSizeHint(4).setMaxSize(Integer.MAX_VALUE)
    .build();
    /**
     * The model last built by playMedia, playMediaDirect or an episode method and passed to
     * startPlayback; each new switch replaces it.
     */
    public MediaModel mediaModel;
    /**
     * Local resume record built by saveResumeState when offline resume is on, just before a
     * PlayerSaveTask is queued; each save replaces it.
     */
    public Resume resume;
    public StartAppAd startAppAd;
    /**
     * Facebook interstitial of the episode flow; onBackPressed destroys it when it is set.
     */
    public InterstitialAd facebookInterstitial;
    public PlayerHost adManager;
    public InterstitialAdsHelper interstitialAdsHelper;
    public RewardedAdsHelper rewardedAdsHelper;
    public CastHelper castHelper;
    public BottomSheetDialog bottomSheetDialog;
    public TrackHelper trackHelper;
    public SubtitleHelper subtitleHelper;
    public AudioHelper audioHelper;
    public VideoHelper videoHelper;
    public QualityHelper qualityHelper;
    /**
     * AdMob interstitial, set once one loads and cleared on a load failure and in onBackPressed.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    public ShareHelper shareHelper;
    public DownloadHelper downloadHelper;
    /**
     * Cancelled and set to null by onBackPressed.
     */
    public CountDownTimer countDownTimer;
    public BottomSheetBehavior bottomSheetBehavior;
    public MediaHelperData mediaHelper;
    /**
     * Value of the "from_download" intent extra, read in onCreate; saveResumeState writes history
     * only when it is present, non-empty and not "yes".
     */
    public String fromDownload;
    /**
     * Written by playMedia and playMediaDirect with the name of the media's last genre; it keeps
     * its previous value when a media has no genres.
     */
    public String genreName;
    /**
     * Rebuilt by saveInitialHistory and saveHistory right before each history PlayerSaveTask is
     * queued.
     */
    public History history;
    /**
     * The object that getController returns. Every ((PlayerState) getController()) cast in this
     * screen reads this field, so once onBackPressed sets it to null those casts give null and
     * saveResumeState returns at its first check.
     */
    public PlayerState playerState = new PlayerState();
    public PlayerSettings playerSettings;
    public SharedPreferences.Editor editor;
    /**
     * Gets the player and this activity as context in initPlayerComponents; onBackPressed sets it
     * to null.
     */
    public SpeedHandler speedHandler = new SpeedHandler();
    public boolean isAdShowing = false;
    /**
     * Holds the media in play, the PlayerHolder and the current state handler.
     * dispatch(PlayerEvent.INITIALIZE) starts its state flow, and onBackPressed reads currentState
     * to detect a web ad page.
     */
    public PlaybackController playbackController = new PlaybackController();
    /** The graph's ad retriever (ads.PrerollAdListener), which the playback asks for a pre-roll. */
    public AdRetriever adRetriever;
    /** The mid-roll web ads' windows, given the playback once the player is built. */
    public AdScheduler adScheduler;
    /**
     * Filled in initPlayerComponents with the adapter and listener helpers, the view holder and
     * this activity, then handed to the controller; onBackPressed empties it and sets it to null.
     */
    public PlayerEventsHolder viewEventsHolder = new PlayerEventsHolder();
    public AdapterHelper adapterHelper;
    public ListenerHelper listenerHelper;
    /**
     * Shared with playbackController as its playerHolder. startPosition is written by
     * saveResumeState, startPlayback and onNewIntent; the engine references are set in
     * initPlayerComponents and cleared in onBackPressed.
     */
    public PlayerHolder playbackState = new PlayerHolder();
    public ControlsHelper controlsHelper;
    public PlayerViewHolder viewHolder;
    public EpisodeAdapter episodeAdapter;
    public SeasonAdapter seasonAdapter;
    public MediaDataHelper mediaDataHelper;
    /**
     * Bag for the history and resume save tasks and for playNextEpisode's season fetch; clearing
     * it in onBackPressed disposes of every subscription it holds.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> pendingTitle = new MutableLiveData<>();
    /**
     * createControllerView sets this to whether playerMode differs from "1"; onCreate stores its
     * negation in PlayerState.controllerEnabled.
     */
    public boolean isStreaming = false;
    public int episodeIndex = 0;
    /**
     * Set to null by onBackPressed.
     */
    public AdEventListener eventListener = this;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Static entry that switches the given activity to a single-video media. The resume point and
     * an initial history entry are saved first, while PlayerState still describes the media in
     * play, and the episodes panel is closed. Quality mode 1 in the user settings offers a picker
     * of the media's videos. Any other mode uses the first video, so getVideos must then be
     * non-empty.
     */
    public static void playMedia(EasyPlexMainPlayer activity, Media media) {
        activity.saveResumeState();
        activity.saveInitialHistory();

        if (activity.binding.episodesLayout.getVisibility() == View.VISIBLE) {
            activity.binding.episodesLayout.setVisibility(View.GONE);
        }

        // The quality mode is read from the user settings on each call, so a changed setting
        // applies to the next switch.
        int s = activity.userSettings.getSettings().getQualityMode();
        if (s == 1) { // Show quality selection dialog
            // One entry per video, built from server and language: a video on "Server A" in "en"
            // shows as "Server A - en", and entry i stands for getVideos().get(i).
            String[] strArr = new String[media.getVideos().size()];
            for (int i2 = 0; i2 < media.getVideos().size(); i2++) {
                strArr[i2] = media.getVideos().get(i2).getServer() + " - " + media.getVideos().get(i2).getLang();
            }

            // The picker is cancelable, so a tap outside it closes the picker and leaves the media
            // in play unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
            String dialogTitle = activity.getString(R.string.select_qualities);

            AlertDialog.Builder params = builder;
            params.setTitle(dialogTitle);
            params.setCancelable(true);

            com.google.android.exoplayer2.ui.e_2 helper = new com.google.android.exoplayer2.ui.e_2(
                    activity, media
            );

            params.setItems(strArr, helper);

            builder.show();

        } else { // Use the first video source
            String videoUrl = media.getVideos().get(0).getLink();
            String videoTitle = media.getVideos().get(0).getServer();
            int quality = media.getVideos().get(0).getHls();

            // Only the last genre's name survives the loop: genres "Drama" then "Crime" leave
            // genreName as "Crime".
            for (Genre genre : media.getGenres()) {
                activity.genreName = genre.getName();
            }

            // An embed value of 1 opens EmbedActivity with the video link under the "link" extra;
            // no MediaModel is built and the player here is not restarted.
            if (media.getVideos().get(0).getEmbed() == 1) {
                Intent i = new Intent(activity, EmbedActivity.class);
                i.putExtra("link", videoUrl);
                activity.startActivity(i);
            } else {
                // A supported-hosts value of 1 means the link is resolved by MediaQualityLoader
                // first; SourceQualityCallback gets the media, the server name and the hls value
                // to handle the result.
                if (media.getVideos().get(0).getSupportedHosts() == 1) {
                    MediaQualityLoader qualityLoader = new MediaQualityLoader(activity);
                    qualityLoader.callback = new SourceQualityCallback(activity, media, videoTitle, quality);
                    qualityLoader.load(videoUrl);
                } else {
                    // Otherwise the link plays as it is. The model gets type "0", the server name
                    // after the tmdb id, and the auto-play and stream-type values of PlayerState,
                    // which at this point still hold those of the media being replaced.
                    activity.mediaModel = MediaModel.create(String
                                                             .valueOf(media.getId()),
                                                         String
                                                                 .valueOf(media.getTmdbId()),
                                                         videoTitle, "0",
                                                         media
                                                                 .getTitle(),
                                                         videoUrl,
                                                         media
                                                                 .getPosterPath(), null, null, null, null, null, null, null, null, null, null, quality, null, media
                                                                 .getBackdropPath(),
                                                         media
                                                                 .getExternalId(),

                                                         ((PlayerState) activity
                                                                 .getController()).autoPlayState.mValue,
                                                         ((PlayerState) activity.getController()).streamTypeState.mValue,
                                                         activity.genreName, null, media
                                                                 .getVoteAverage());

                    activity.startPlayback(activity.mediaModel);
                }
            }
        }
    }

    /**
     * Saves where the media in play stands and may write its history. PlayerState must exist,
     * because onBackPressed sets it to null. Live streams skip the resume part. The position goes
     * to playbackState for the controller and into a resume record: locally through a
     * PlayerSaveTask when offline resume is on, or to the server otherwise. Type "0" keys the
     * record by media id and other types by episode id. It is called before each media switch and
     * from onPlayerStop.
     */
    @Override
    public void saveResumeState() {
        if (this.getController() == null) {
            return;
        }
        if (!((PlayerState) this.getController()).isLiveStream.mValue) {
            SimpleExoPlayer exoPlayer = this.player;
            // Sentinel used when the window cannot be sought; startPlayback and onNewIntent write
            // the same value.
            long position = -9223372036854775807L;
            // Skipped while the player is idle, so a media that was never prepared leaves
            // startPosition as it was.
            if (exoPlayer != null && playbackState != null && exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                exoPlayer.getCurrentWindowIndex();
                long currentPosition2;
                // A seekable window gives its position clamped at 0, and a non-seekable one gets
                // the sentinel.
                if (exoPlayer.isCurrentWindowSeekable()) {
                    currentPosition2 = Math.max(0L, exoPlayer.getCurrentPosition());
                } else {
                    currentPosition2 = -9223372036854775807L;
                }

                playbackState.startPosition = currentPosition2;
            }

            boolean isContentState = playbackController.currentState instanceof ContentState;
            // Both the id and the type must be non-empty before a record is written.
            if (!((PlayerState) this.getController()).getMediaId().isEmpty() &&
                    !((PlayerState) this.getController()).getMediaType().isEmpty()) {
                SimpleExoPlayer currentPlayer = this.player;
                // Also skipped once playback has ended, so finishing a media does not overwrite
                // its stored point.
                if (currentPlayer != null && playbackState != null && currentPlayer.getPlaybackState() != Player.STATE_IDLE && currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
                    int playingWindowIndex = currentPlayer.getCurrentWindowIndex();
                    // Duration and position are narrowed to int milliseconds. An int holds up to
                    // 2,147,483,647 ms, about 596 hours, so a 90-minute media at 5,400,000 ms
                    // fits.
                    int currentPosition1 = (int) currentPlayer.getDuration();

                    long currentPosition;
                    if (currentPlayer.isCurrentWindowSeekable()) {
                        currentPosition = Math.max(0L, currentPlayer.getCurrentPosition());
                    } else {
                        currentPosition = position;
                    }

                    // Position as int for the record; for example, 754321 ms stays 754321.
                    int currentPosition2 = (int) currentPosition;

                    if (((PlayerState) this.getController()).getMediaType().equals("0")) {
                        // A resumeOffline value of 1 stores the record locally through
                        // PlayerSaveTask code 0 on the io scheduler, bound to the disposables bag.
                        if (userSettings.getSettings().getResumeOffline() == 1) {
                            resume = new Resume(((PlayerState) this.getController()).getMediaId());

                            resume.setTmdb(((PlayerState) this.getController()).getMediaId());
                            resume.setDeviceId(DrawableUtil.getDeviceId(this.getBaseContext()));
                            resume.setMovieDuration(currentPosition1);
                            resume.setResumePosition(currentPosition2);
                            resume.setUserId(remoteConfigHolder.getUser().getId());
                            resume.setResumeWindow(playingWindowIndex);

                            CompositeDisposable bag = this.disposables;
                            PlayerSaveTask task = new PlayerSaveTask(this, 0);
                            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);

                        } else {
                            // Otherwise the server gets the API token, the interval setting, the
                            // media id, the window index, position and duration, in that order,
                            // plus this device's id. The Disposable passed to onSubscribe is not
                            // kept, so disposables.clear in onBackPressed does not stop this
                            // request, and both results and errors are dropped.
                            mediaHelper.saveResume(
                                    userSettings.getSettings().apiToken,
                                    ConfigReader.getIntervalSetting(remoteConfigHolder),
                                    ((PlayerState) this.getController()).getMediaId(),
                                    playingWindowIndex,
                                    currentPosition2,
                                    currentPosition1,
                                    DrawableUtil.getDeviceId(this.getBaseContext())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                                @Override
                                public void onSubscribe(@NotNull Disposable disposable) {

                                }

                                @SuppressLint("ClickableViewAccessibility")
                                @Override
                                public void onError(@NotNull Throwable throwable) {

                                }


                                @Override
                                public void onNext(@NotNull Object t) {
                                    Resume savedResume = (Resume) t;
                                }

                                @Override
                                public void onComplete() {
                                }

                            });

                        }

                    } else {
                        // Episode media follow the same two paths keyed by episode id, with task
                        // code 1 for the local save.
                        if (userSettings.getSettings().getResumeOffline() == 1) {
                            resume = new Resume(((PlayerState) this.getController()).getEpisodeId());

                            resume.setTmdb(((PlayerState) this.getController()).getEpisodeId());
                            resume.setDeviceId(DrawableUtil.getDeviceId(this.getBaseContext()));
                            resume.setMovieDuration(currentPosition1);
                            resume.setResumePosition(currentPosition2);
                            resume.setUserId(remoteConfigHolder.getUser().getId());
                            resume.setResumeWindow(playingWindowIndex);

                            CompositeDisposable bag = this.disposables;
                            PlayerSaveTask task = new PlayerSaveTask(this, 1);
                            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);

                        } else {
                            mediaHelper.saveResume(
                                    userSettings.getSettings().apiToken,
                                    ConfigReader.getIntervalSetting(remoteConfigHolder),
                                    ((PlayerState) this.getController()).getEpisodeId(),
                                    playingWindowIndex,
                                    currentPosition2,
                                    currentPosition1,
                                    DrawableUtil.getDeviceId(this.getBaseContext())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                                @Override
                                public void onSubscribe(@NotNull Disposable disposable) {

                                }

                                @SuppressLint("ClickableViewAccessibility")
                                @Override
                                public void onError(@NotNull Throwable throwable) {

                                }


                                @Override
                                public void onNext(@NotNull Object t) {
                                    Resume savedResume = (Resume) t;
                                }

                                @Override
                                public void onComplete() {
                                }

                            });

                        }
                    }

                }
            }
        }

        // History is saved here only for a "from_download" extra that is present, non-empty and
        // not "yes". "no" saves; "yes", "" and a missing extra (null) do not.
        if (fromDownload != null) {
            boolean isEmpty = fromDownload.isEmpty();
            boolean isDownloaded = fromDownload.equals("yes");
            if (!isEmpty && !isDownloaded) {
                saveHistory();
            }
        }
    }

    /**
     * The ad and pointer callbacks below have empty bodies, so these events have no effect on this
     * screen.
     */
    @Override
    public void onAdPlaybackState(AdPlaybackState adPlaybackState) {

    }

    @Override
    public void onAdLoadError(AdsMediaSource.AdLoadException adsMediaSource, DataSpec dataSpec) {

    }

    @Override
    public void onAdTapped() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hs) {

    }

    @Override
    public void onAdClicked() {

    }

    /**
     * Builds the ExoPlayer source for the model and stores it on the model; onPlayerCreated calls
     * this for the inherited media field before the resume lookup.
     */
    public void prepareMedia(MediaModel res) {
        res.mediaSource = buildMediaSource(res);
    }

    /**
     * Switches to the episode at position in an anime season. The resume point of the media in
     * play is saved first, while PlayerState still describes it. The episode's first video then
     * decides between resolving the link through MediaQualityLoader and playing it directly. Both
     * paths use type "anime" and end in startPlayback, or in EpisodeClickListenerE when a quality
     * must be chosen. getEpisodes must contain position, and that episode must have at least one
     * video.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playAnimeEpisode(CastMediaInfo castMediaInfo, int position) {
        saveResumeState();

        if (binding.episodesLayout.getVisibility() == View.VISIBLE) {
            binding.episodesLayout.setVisibility(View.GONE);
        }

        // The poster goes into the variable named title, which fills the artwork argument of the
        // model and the listener.
        String title = castMediaInfo.getEpisodes().get(position).getPoster();
        // The first video's server name, passed where MediaModel.create takes the server.
        String mediaUrl = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getServer();
        // The "S0" prefix is literal. Season 2, episode 5 named "Pilot" gives "S02E5 : Pilot", and
        // season 12 gives "S012E5 : Pilot".
        String mediaTitle = "S0" + ((PlayerState) getController()).getSeasonNumber() + "E" + castMediaInfo.getEpisodes().get(position).getEpisodeNumber() + " : " + castMediaInfo.getEpisodes().get(position).getName();
        String embedLink = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getLink();
        int movie_size = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getHls();
        // The episode's resume position as EpisodePositions derives it, passed on to the model and
        // to the quality listener.
        Integer resume_position = EpisodePositions.resumePositionOf(castMediaInfo.getEpisodes().get(position));
        // The episode's start and end markers, carried as movie_id and season_id into the model
        // and the listener.
        int movie_id = castMediaInfo.getEpisodes().get(position).getStartMarker();
        int season_id = castMediaInfo.getEpisodes().get(position).getEndMarker();

        // A supported-hosts value of 1 needs the link resolved into playable items before
        // playback.
        if (castMediaInfo.getEpisodes().get(position).getVideos().get(0).getSupportedHosts() == 1) {
            MediaQualityLoader qualityLoader = new MediaQualityLoader(this);
            qualityLoader.callback = new MediaQualityLoader.QualityCallback() {
                @Override
                public void onQualitiesLoaded(ArrayList<EpisodeItem> episodeItems, boolean chooseQuality) {
                    // chooseQuality asks for a picker with one row per resolved item, labelled by
                    // its quality. Items "720p" and "1080p" give two rows, and
                    // EpisodeClickListenerE handles the choice with all the episode data.
                    if (chooseQuality) {
                        if (episodeItems != null) {
                            CharSequence[] charSequence = new CharSequence[episodeItems.size()];
                            for (int s = 0; s < episodeItems.size(); s++) {
                                charSequence[s] = episodeItems.get(s).quality;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(EasyPlexMainPlayer.this, R.style.MyAlertDialogTheme);
                            String dialogTitle = EasyPlexMainPlayer.this.getString(R.string.select_qualities);
                            AlertDialog.Builder params = builder;
                            params.setTitle(dialogTitle);
                            params.setCancelable(true);
                            EpisodeClickListenerE helper = new EpisodeClickListenerE(
                                    EasyPlexMainPlayer.this,
                                    mediaUrl,
                                    "anime",
                                    mediaTitle,
                                    episodeItems,
                                    title,
                                    resume_position,
                                    castMediaInfo,
                                    position,
                                    movie_size, movie_id, season_id
                            );

                            params.setItems(charSequence, helper);

                            builder.show();
                        } else {
                            // A null item list shows a short "NULL" toast and leaves the media in
                            // play unchanged.
                            Toast.makeText(EasyPlexMainPlayer.this, "NULL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With no picker, the first resolved item's url plays, so the list must be
                        // non-empty here. Float.parseFloat throws on a null or non-numeric vote
                        // average.
                        mediaModel = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                                  null, mediaUrl, "anime", mediaTitle, episodeItems.get(0).url, title, null, resume_position,
                                                  ((PlayerState) getController()).getSeasonNumber(), String.valueOf(castMediaInfo
                                                                                                     .getEpisodes().get(position).getId()),
                                                  null, castMediaInfo.getEpisodes().get(position).getName(),
                                                  ((PlayerState) getController()).getSeasonNumber(),
                                                  position, String.valueOf(castMediaInfo.getEpisodes().get(position).getId()),
                                                  ((PlayerState) getController()).getAccessType(),
                                                  movie_size, null, ((PlayerState) getController()).getBackdrop(),
                                                  ((PlayerState) getController()).getExternalId(), movie_id,
                                                  season_id, ((PlayerState) getController()).getGenre(), ((PlayerState) getController()).getLinkType(), Float.parseFloat(castMediaInfo.getEpisodes().get(position).getVoteAverage()));

                        startPlayback(mediaModel);

                    }
                }

                @Override
                public void onError() {
                    // A resolution failure shows an "Error" toast, and the media in play is not
                    // replaced.
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };


            qualityLoader.load(embedLink);
        } else {
            // Direct play uses the embed link unchanged, with the same model fields as the
            // resolved path.
            mediaModel = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                          null, mediaUrl, "anime", mediaTitle, embedLink, title, null, resume_position,
                                          ((PlayerState) getController()).getSeasonNumber(), String.valueOf(castMediaInfo
                                                                                             .getEpisodes().get(position).getId()),
                                          null, castMediaInfo.getEpisodes().get(position).getName(),
                                          ((PlayerState) getController()).getSeasonNumber(),
                                          position, String.valueOf(castMediaInfo.getEpisodes().get(position).getId()),
                                          ((PlayerState) getController()).getAccessType(),
                                          movie_size, null, ((PlayerState) getController()).getBackdrop(),
                                          ((PlayerState) getController()).getExternalId(), movie_id,
                                          season_id, ((PlayerState) getController()).getGenre(), ((PlayerState) getController()).getLinkType(),
                                          Float.parseFloat(castMediaInfo.getEpisodes().get(position).getVoteAverage()));

            startPlayback(mediaModel);


        }
    }

    /**
     * Series counterpart of playAnimeEpisode. It uses type "1", passes the overview and the poster
     * as thumbnail, and lets SeriesQualityListener handle a picked quality. It saves the resume
     * point of the media in play first and reads the same episode fields, so the same
     * preconditions on position and videos hold.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playSeriesEpisode(CastMediaInfo castMediaInfo, int position) {
        saveResumeState();

        if (binding.episodesLayout.getVisibility() == View.VISIBLE) {
            binding.episodesLayout.setVisibility(View.GONE);
        }

        // The overview goes into the variable named title, passed under that name to the model and
        // to SeriesQualityListener.
        String title = castMediaInfo.getEpisodes().get(position).getOverview();
        String thumb = castMediaInfo.getEpisodes().get(position).getPoster();
        String mediaUrl = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getServer();
        String mediaTitle = "S0" + ((PlayerState) getController()).getSeasonNumber() + "E" + castMediaInfo.getEpisodes().get(position).getEpisodeNumber() + " : " + castMediaInfo.getEpisodes().get(position).getName();
        String embedLink = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getLink();
        int movie_size = castMediaInfo.getEpisodes().get(position).getVideos().get(0).getHls();
        Integer resume_position = EpisodePositions.resumePositionOf(castMediaInfo.getEpisodes().get(position));
        int movie_id = castMediaInfo.getEpisodes().get(position).getStartMarker();
        int season_id = castMediaInfo.getEpisodes().get(position).getEndMarker();

        if (castMediaInfo.getEpisodes().get(position).getVideos().get(0).getSupportedHosts() == 1) {
            MediaQualityLoader qualityLoader = new MediaQualityLoader(this);
            qualityLoader.callback = new MediaQualityLoader.QualityCallback() {
                @Override
                public void onQualitiesLoaded(ArrayList<EpisodeItem> episodeItems, boolean chooseQuality) {
                    if (chooseQuality) {
                        if (episodeItems != null) {
                            CharSequence[] charSequence = new CharSequence[episodeItems.size()];
                            for (int s = 0; s < episodeItems.size(); s++) {
                                charSequence[s] = episodeItems.get(s).quality;
                            }

                            // The loader answers asynchronously, so the activity may be finishing
                            // by then. A dialog needs a live window, so none is built for a
                            // finishing activity.
                            if (isFinishing()) {
                                return;
                            }


                            AlertDialog.Builder builder = new AlertDialog.Builder(EasyPlexMainPlayer.this, R.style.MyAlertDialogTheme);
                            String dialogTitle = EasyPlexMainPlayer.this.getString(R.string.select_qualities);
                            AlertDialog.Builder params = builder;
                            params.setTitle(dialogTitle);
                            params.setCancelable(true);

                            SeriesQualityListener helper = new SeriesQualityListener(
                                    EasyPlexMainPlayer.this,
                                    mediaUrl,
                                    "1",
                                    mediaTitle,
                                    episodeItems,
                                    thumb,
                                    resume_position,
                                    castMediaInfo,
                                    position,
                                    title, movie_size, movie_id, season_id
                            );

                            params.setItems(charSequence, helper);

                            builder.show();
                        } else {
                            Toast.makeText(EasyPlexMainPlayer.this, "NULL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Same rule as the anime path: the first item's url is used, so an empty
                        // list would fail at get(0), and the vote average must parse as a float.
                        mediaModel = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                                  null, mediaUrl, "1", mediaTitle, episodeItems.get(0).url, thumb, null, resume_position,
                                                  ((PlayerState) getController()).getSeasonNumber(), String.valueOf(castMediaInfo
                                                                                                     .getEpisodes().get(position).getId()),
                                                  title, castMediaInfo.getEpisodes().get(position).getName(),
                                                  ((PlayerState) getController()).getSeasonNumber(),
                                                  position, String.valueOf(castMediaInfo.getEpisodes().get(position).getId()),
                                                  ((PlayerState) getController()).getAccessType(),
                                                  movie_size, null, ((PlayerState) getController()).getBackdrop(),
                                                  ((PlayerState) getController()).getExternalId(), movie_id,
                                                  season_id, ((PlayerState) getController()).getGenre(), ((PlayerState) getController()).getLinkType(), Float.parseFloat(castMediaInfo.getEpisodes().get(position).getVoteAverage()));

                        startPlayback(mediaModel);

                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };


            qualityLoader.load(embedLink);
        } else {

            // Direct play of the embed link with the same series fields as the resolved path.
            mediaModel = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                          null, mediaUrl, "1", mediaTitle, embedLink, thumb, null, resume_position,
                                          ((PlayerState) getController()).getSeasonNumber(), String.valueOf(castMediaInfo
                                                                                             .getEpisodes().get(position).getId()),
                                          title, castMediaInfo.getEpisodes().get(position).getName(),
                                          ((PlayerState) getController()).getSeasonNumber(),
                                          position, String.valueOf(castMediaInfo.getEpisodes().get(position).getId()),
                                          ((PlayerState) getController()).getAccessType(),
                                          movie_size, null, ((PlayerState) getController()).getBackdrop(),
                                          ((PlayerState) getController()).getExternalId(), movie_id,
                                          season_id, ((PlayerState) getController()).getGenre(), ((PlayerState) getController()).getLinkType(), Float.parseFloat(castMediaInfo.getEpisodes().get(position).getVoteAverage()));

            startPlayback(mediaModel);


        }
    }

    /**
     * Writes an initial history entry for the media in play, before playMedia replaces it. Each
     * known type builds a History from PlayerState and queues its own PlayerSaveTask on the io
     * scheduler: code 5 for "0", 6 for "1" and 7 for "anime". Any other type writes nothing.
     */
    public void saveInitialHistory() {
        String media_id = ((PlayerState) getController()).getMediaType();
        if ("0".equals(media_id)) {
            // String.valueOf turns a null poster path into the text "null", and that text is
            // stored.
            history = new History(((PlayerState) getController()).getMediaId(),
                                  ((PlayerState) getController()).getMediaId(), ((PlayerState) getController()).getExternalId(),
                                  ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), null);

            history.link = String.valueOf(((PlayerState) getController()).getVideoUrl());
            history.type = "0";
            // The poster path is then set to the external id, replacing the value given to the
            // constructor.
            history.setPosterPath(((PlayerState) getController()).getExternalId());
            history.backdrop = ((PlayerState) getController()).getBackdrop();
            history.setAccessType(((PlayerState) getController()).getAccessType());


            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 5);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);

        } else if ("1".equals(media_id)) {
            history = new History(((PlayerState) getController()).getMediaId(),
                                  String.valueOf(((PlayerState) getController()).getEpisodeId()),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()),
                                  String.valueOf(((PlayerState) getController()).getVideoUrl()));

            // seasonId first gets the series name and later the season number; the entry keeps the
            // later value.
            history.episodeNumber = ((PlayerState) getController()).getEpisodeIndex();
            history.seasonId = ((PlayerState) getController()).getSeriesName();
            history.position = ((PlayerState) getController()).episodePosition.mValue;
            history.type = "1";
            history.setPosterPath(((PlayerState) getController()).getExternalId());
            history.currentEpisodeTmdb = ((PlayerState) getController()).getEpisodeIndex();
            history.episodeName = ((PlayerState) getController()).getEpisodeName();
            history.episodeTmdb = ((PlayerState) getController()).getEpisodeId();
            history.serieTmdb = ((PlayerState) getController()).getMediaId();
            history.seriesId = ((PlayerState) getController()).getSeriesId();
            history.seasonId = ((PlayerState) getController()).getSeasonNumber();
            history.seriesName = ((PlayerState) getController()).getSeriesName();
            history.setBackdropPath(((PlayerState) getController()).getBackdrop());
            history.setAccessType(((PlayerState) getController()).getAccessType());


            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 6);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);


        } else if ("anime".equals(media_id)) {
            history = new History(((PlayerState) getController()).getMediaId(),
                                  String.valueOf(((PlayerState) getController()).getEpisodeId()),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()),
                                  String.valueOf(((PlayerState) getController()).getVideoUrl()));

            history.episodeNumber = ((PlayerState) getController()).getEpisodeIndex();
            history.seasonId = ((PlayerState) getController()).getSeriesName();
            history.position = ((PlayerState) getController()).episodePosition.mValue;
            history.type = "anime";
            history.setPosterPath(((PlayerState) getController()).getExternalId());
            // Unlike the "1" branch, the current-episode and episode ids are wrapped in
            // String.valueOf here, so a null becomes "null".
            history.currentEpisodeTmdb = String.valueOf(((PlayerState) getController()).getEpisodeIndex());
            history.episodeName = ((PlayerState) getController()).getEpisodeName();
            history.episodeTmdb = String.valueOf(((PlayerState) getController()).getEpisodeId());
            history.serieTmdb = ((PlayerState) getController()).getMediaId();
            history.seriesId = ((PlayerState) getController()).getSeriesId();
            history.seasonId = ((PlayerState) getController()).getSeasonNumber();
            history.seriesName = ((PlayerState) getController()).getSeriesName();
            history.setBackdropPath(((PlayerState) getController()).getBackdrop());
            history.setAccessType(((PlayerState) getController()).getAccessType());


            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 7);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);


        }
    }

    /**
     * Shows the AdMob interstitial as soon as it loads. On load failure the field is cleared and
     * the movie plays directly.
     */
    public final void loadAdMobInterstitial(Media media) {
        // The unit id comes from the user settings. The dismiss callback is attached right after
        // show, with the media it has to play.
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, userSettings.getSettings().getAdmobInterstitialUnitId(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    adMobInterstitial = null;
                                    playMediaDirect(media);
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    adMobInterstitial = interstitialAd;
                                    interstitialAd.show(EasyPlexMainPlayer.this);
                                    interstitialAd.setFullScreenContentCallback(
                                            new MediaAdDismissCallback(EasyPlexMainPlayer.this, media));
                                }
                            });
    }

    public final void loadAdMobInterstitialForEpisode(CastMediaInfo castMediaInfo, int position) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // On a load failure the episode callback's dismiss handler runs directly, so a missing ad
        // leads to the same episode switch as a dismissed one.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, userSettings.getSettings().getAdmobInterstitialUnitId(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    adMobInterstitial = null;
                                    new EpisodeAdDismissCallback(EasyPlexMainPlayer.this, castMediaInfo, position).onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                    adMobInterstitial = interstitialAd;
                                    interstitialAd.show(EasyPlexMainPlayer.this);
                                    interstitialAd.setFullScreenContentCallback(new EpisodeAdDismissCallback(EasyPlexMainPlayer.this, castMediaInfo, position));
                                }
                            });
    }

    /**
     * Looks up the resume point of the anime episode in play. Both branches start the same fetch
     * by episode id and API token; the offline setting only decides which resume observer, code 6
     * or code 7, handles resumeLiveData.
     */
    public final void playAnimeFromState() {
        if (userSettings.getSettings().getResumeOffline() == 1) {
            viewModel.fetchResume(((PlayerState) getController()).getEpisodeId(), userSettings.getSettings().apiToken);
            LiveDataBinder.observeLiveData(this, 6, viewModel.resumeLiveData, this);
        } else {
            viewModel.fetchResume(((PlayerState) getController()).getEpisodeId(), userSettings.getSettings().apiToken);
            LiveDataBinder.observeLiveData(this, 7, viewModel.resumeLiveData, this);
        }
    }

    /**
     * Plays the movie directly once the Facebook interstitial is dismissed, or when it fails to
     * load.
     */
    public final void loadFacebookInterstitial(Media media) {
        // The instance lives only in this local and its listener, so onBackPressed's destroy of
        // facebookInterstitial does not reach it.
        InterstitialAd interstitialAd = new InterstitialAd(this, userSettings.getSettings().getFacebookInterstitialId());
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                playMediaDirect(media);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                playMediaDirect(media);
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Stores the ad in facebookInterstitial, which the listener shows and onBackPressed destroys.
     * A load error is routed to onInterstitialDismissed, so the episode plays with or without an
     * ad. Type "1" plays a series episode, and any other type plays an anime episode.
     */
    public final void loadFacebookInterstitialForEpisode(CastMediaInfo castMediaInfo, int position) {
        InterstitialAd interstitialAd = new InterstitialAd(this, userSettings.getSettings().getFacebookInterstitialId());
        facebookInterstitial = interstitialAd;
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                onInterstitialDismissed(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (((PlayerState) getController()).getMediaType().equals("1")) {
                    playSeriesEpisode(castMediaInfo, position);
                } else {
                    playAnimeEpisode(castMediaInfo, position);
                }
            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                        .withAdListener(adListener)
                                        .build());
    }

    /**
     * Writes the full history entry for the media in play. startPlayback calls it after
     * setMediaModel on each switch, and saveResumeState calls it for media not opened from
     * downloads. Types "0", "1" and "anime" queue PlayerSaveTask codes 2, 3 and 4; other types
     * write nothing.
     */
    public final void saveHistory() {
        String media_id = ((PlayerState) getController()).getMediaType();
        if ("0".equals(media_id)) {
            // The entry for type "0" gets an empty link, whereas saveInitialHistory stores the
            // video url.
            history = new History(((PlayerState) getController()).getMediaId(),
                                  ((PlayerState) getController()).getMediaId(), String.valueOf(((PlayerState) getController()).getPosterPath()),
                                  ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), "");
            history.setMediaId(((PlayerState) getController()).getMediaId());
            history.type = "0";
            history.setPosterPath(String.valueOf(((PlayerState) getController()).getPosterPath()));
            history.backdrop = ((PlayerState) getController()).getBackdrop();
            history.setAccessType(((PlayerState) getController()).getAccessType());
            history.setAutoPlay(((PlayerState) getController()).autoPlayState.mValue);
            history.setStreamType(((PlayerState) getController()).streamTypeState.mValue);
            history.genreName = ((PlayerState) getController()).getGenre();
            history.setVoteAverage(((PlayerState) getController()).voteAverage.mValue);
            history.genreName = ((PlayerState) getController()).getGenre();


            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 2);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);


        } else if ("1".equals(media_id)) {


            history = new History(((PlayerState) getController()).getMediaId(),
                                  String.valueOf(((PlayerState) getController()).getEpisodeId()),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()),
                                  String.valueOf(((PlayerState) getController()).getVideoUrl()));

            // Series entries also carry the link type, genre and vote average, which the initial
            // entry does not set.
            history.linkType = ((PlayerState) getController()).getLinkType();
            history.episodeNumber = ((PlayerState) getController()).getEpisodeIndex();
            // Overwritten below by the season number.
            history.seasonId = ((PlayerState) getController()).getSeriesName();
            history.position = ((PlayerState) getController()).episodePosition.mValue;
            history.type = "1";
            history.setMediaId(((PlayerState) getController()).getMediaId());
            history.setPosterPath(String.valueOf(((PlayerState) getController()).getPosterPath()));
            history.currentEpisodeTmdb = ((PlayerState) getController()).getEpisodeId();
            history.episodeName = ((PlayerState) getController()).getEpisodeName();
            history.episodeTmdb = ((PlayerState) getController()).getEpisodeId();
            history.serieTmdb = ((PlayerState) getController()).getMediaId();
            history.seriesId = ((PlayerState) getController()).getSeriesId();
            history.seasonId = ((PlayerState) getController()).getSeasonNumber();
            history.seriesName = ((PlayerState) getController()).getSeriesName();
            history.setBackdropPath(((PlayerState) getController()).getBackdrop());
            history.setAccessType(((PlayerState) getController()).getAccessType());
            history.genreName = ((PlayerState) getController()).getGenre();
            history.setVoteAverage(((PlayerState) getController()).voteAverage.mValue);


            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 3);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);


        } else if ("anime".equals(media_id)) {
            history = new History(((PlayerState) getController()).getMediaId(),
                                  String.valueOf(((PlayerState) getController()).getEpisodeId()),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()), ((PlayerState) getController()).getTitle(),
                                  String.valueOf(((PlayerState) getController()).getPosterPath()),
                                  String.valueOf(((PlayerState) getController()).getVideoUrl()));

            // Same fields as the series branch, with type "anime".
            history.linkType = ((PlayerState) getController()).getLinkType();
            history.episodeNumber = ((PlayerState) getController()).getEpisodeIndex();
            history.seasonId = ((PlayerState) getController()).getSeriesName();
            history.position = ((PlayerState) getController()).episodePosition.mValue;
            history.type = "anime";
            history.setMediaId(((PlayerState) getController()).getMediaId());
            history.setPosterPath(String.valueOf(((PlayerState) getController()).getPosterPath()));
            history.currentEpisodeTmdb = ((PlayerState) getController()).getEpisodeId();
            history.episodeName = ((PlayerState) getController()).getEpisodeName();
            history.episodeTmdb = ((PlayerState) getController()).getEpisodeId();
            history.serieTmdb = ((PlayerState) getController()).getMediaId();
            history.seriesId = ((PlayerState) getController()).getSeriesId();
            history.seasonId = ((PlayerState) getController()).getSeasonNumber();
            history.seriesName = ((PlayerState) getController()).getSeriesName();
            history.setBackdropPath(((PlayerState) getController()).getBackdrop());
            history.setAccessType(((PlayerState) getController()).getAccessType());
            history.genreName = ((PlayerState) getController()).getGenre();
            history.setVoteAverage(((PlayerState) getController()).voteAverage.mValue);
            CompositeDisposable bag = this.disposables;
            PlayerSaveTask task = new PlayerSaveTask(this, 4);
            SubscribeUtil.subscribe(new CompletableFromAction(task), Schedulers.io(), bag);


        }
    }

    /**
     * Seeks the type "0" media to its saved point. With offline resume, a local LiveData keyed by
     * the media id parsed as an int is observed with code 8, so a non-numeric id throws
     * NumberFormatException. Otherwise the server's record is fetched, and every outcome ends in a
     * seek: an error or a record without tmdb starts from 0.
     */
    public final void observeResume() {
        if (userSettings.getSettings().getResumeOffline() == 1) {
            mediaHelper.getResumeLocal((Integer.parseInt(((PlayerState) getController()).getMediaId()))).observe(this, new PlayerResumeObserver(this, 8));
        } else {
            mediaHelper.getResume(((PlayerState) getController()).getMediaId(), userSettings.getSettings().apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(@NotNull Disposable disposable) {

                }

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onError(@NotNull Throwable throwable) {
                    player.seekTo(0L);
                }


                @Override
                public void onNext(@NotNull Object t) {
                    Resume resume = (Resume) t;
                    if (resume.getTmdb() != null) {
                        // With a known user and an interval setting of 0, the record counts only
                        // when it names this media and came from this device. A saved 120000 ms on
                        // a 5400000 ms media seeks to 120000; a saved position equal to the
                        // duration restarts at 0.
                        if (remoteConfigHolder.getUser().getId() != null && ConfigReader.getIntervalSetting(remoteConfigHolder) == 0) {
                            if (resume.getTmdb().equals(((PlayerState) getController()).getMediaId()) &&
                                    DrawableUtil.getDeviceId(EasyPlexMainPlayer.this).equals(resume.getDeviceId())) {
                                if (resume.getResumePosition().intValue() == player.getDuration()) {
                                    player.seekTo(0L);
                                } else {
                                    player.seekTo(resume.getResumePosition().intValue());
                                }
                            } else {
                                player.seekTo(0L);
                            }
                        } else {
                            // Otherwise the record must match the media id, and its user id must
                            // equal the interval setting. A saved position equal to the current
                            // position restarts at 0, and any other value is sought to.
                            if (remoteConfigHolder.getUser().getId() != null && ConfigReader.getIntervalSetting(remoteConfigHolder) == resume.getUserId() && resume.getTmdb().equals(((PlayerState) getController()).getMediaId())) {
                                if (resume.getResumePosition().intValue() == player.getCurrentPosition()) {
                                    player.seekTo(0L);
                                } else {
                                    player.seekTo(resume.getResumePosition().intValue());
                                }
                            } else {
                                player.seekTo(0L);
                            }
                        }
                    } else {
                        player.seekTo(0L);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Plays a single-video media built from its first video and its tmdb id. It skips the resume
     * and initial-history saves that playMedia does first, but startPlayback still writes history
     * for the new media. The ad flows call it once their interstitial is dismissed or fails.
     */
    public final void playMediaDirect(Media media) {
        if (binding.episodesLayout.getVisibility() == View.VISIBLE) {
            binding.episodesLayout.setVisibility(View.GONE);
        }


        for (Genre genre : media.getGenres()) {
            genreName = genre.getName();
        }

        String artwork = media.getPosterPath();


        mediaModel = MediaModel.create(media.getTmdbId(),
                                      null, media.getVideos().get(0).getServer(), "0", media
                                              .getTitle(),
                                      media.getVideos().get(0).getLink(),
                                      artwork, null, null, null,
                                      null, null, null, null, null, null, null,
                                      media.getVideos().get(0).getHls(), null, media.getBackdropPath(), null,
                                      ((PlayerState) getController()).autoPlayState.mValue,
                                      ((PlayerState) getController()).streamTypeState.mValue,
                                      genreName, null, media.getVoteAverage());


        startPlayback(mediaModel);


    }

    /**
     * Opens the episodes panel for the anime season in play. The panel fades in from alpha 0 to 1
     * over 500 ms, showing the spinner while the list and empty view stay hidden until the season
     * arrives. The fetch is bound to the view model's own disposable bag, not this screen's. Its
     * result lands in episodesLiveData, which observer code 14 renders.
     */
    public final void showPlayerOverlay() {
        binding.episodesLayout.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        binding.episodesLayout.startAnimation(fadeIn);

        // The close button gets handler code 11.
        binding.episodesClose.setOnClickListener(new PlayerClickHandler(this, 11));

        binding.episodesProgress.setVisibility(View.VISIBLE);
        binding.episodesList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        PlayerViewModel viewModel = this.viewModel;
        String seasonId = ((PlayerState) getController()).seasonId.mValue;
        String apiToken = userSettings.getSettings().apiToken;
        CompositeDisposable bag = viewModel.compositeDisposable;
        Observable episodesSource = SchedulerUtils.applySchedulers(viewModel.repository.api.fetchAnimeSeason(seasonId, apiToken).subscribeOn(Schedulers.io()));
        MutableLiveData<CastMediaInfo> episodesData = viewModel.episodesLiveData;
        // The fetched season reaches episodesLiveData through a state provider built with code 19.
        PlayerViewModelBinder.subscribePlayer(viewModel, 11, episodesSource, LifecycleStateFactory.createStateProvider(episodesData, episodesData, 19), bag);

        LiveDataBinder.observeLiveData(this, 14, viewModel.episodesLiveData, this);
    }

    /**
     * Series variant of showPlayerOverlay: the same panel and fade, fetchSeriesSeason instead of
     * fetchAnimeSeason, and codes 10, 18 and 15 in the matching places.
     */
    public final void showPlayerOverlayAlt() {
        binding.episodesLayout.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(500);
        binding.episodesLayout.startAnimation(fadeIn);

        binding.episodesClose.setOnClickListener(new PlayerClickHandler(this, 10));

        binding.episodesProgress.setVisibility(View.VISIBLE);
        binding.episodesList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        PlayerViewModel viewModel = this.viewModel;
        String seasonId = ((PlayerState) getController()).seasonId.mValue;
        String apiToken = userSettings.getSettings().apiToken;
        CompositeDisposable bag = viewModel.compositeDisposable;
        Observable episodesSource = SchedulerUtils.applySchedulers(viewModel.repository.api.fetchSeriesSeason(seasonId,
                                                               apiToken)
                                                 .subscribeOn(Schedulers.io()));
        MutableLiveData<CastMediaInfo> episodesData = viewModel.episodesLiveData;
        PlayerViewModelBinder.subscribePlayer(viewModel, 10, episodesSource, LifecycleStateFactory.createStateProvider(episodesData, episodesData, 18), bag);

        LiveDataBinder.observeLiveData(this, 15, viewModel.episodesLiveData, this);
    }

    /**
     * Seeks an episode to its saved point, keyed by the episode id. The offline path parses that
     * id as an int and observes with code 5. A remote record counts only when it names this
     * episode and came from this device; unlike observeResume there is no user check. On an error,
     * a mismatch or a saved position equal to the duration, playback starts from 0.
     */
    public final void observeSeriesResume() {
        if (userSettings.getSettings().getResumeOffline() == 1) {
            mediaHelper.getResumeLocal((Integer.parseInt(((PlayerState) getController()).getEpisodeId())))
                    .observe(this, new PlayerResumeObserver(this, 5));
        } else {
            mediaHelper.getResume(((PlayerState) getController()).getEpisodeId(), userSettings.getSettings().apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(@NotNull Disposable disposable) {
                }

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public void onError(@NotNull Throwable t) {
                    player.seekTo(0L);
                }

                @Override
                public void onNext(@NotNull Object t) {
                    Resume resume = (Resume) t;
                    if (resume.getTmdb() != null && resume.getTmdb().equals(((PlayerState) getController()).getEpisodeId())
                            && DrawableUtil.getDeviceId(EasyPlexMainPlayer.this).equals(resume.getDeviceId())) {
                        if (resume.getResumePosition().intValue() == player.getDuration()) {
                            player.seekTo(0L);
                        } else {
                            player.seekTo(resume.getResumePosition().intValue());
                        }
                    } else {
                        player.seekTo(0L);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Offers to unlock an episode by watching an ad or going pro. Appodeal starts with the
     * settings key and type mask 3, the mask that onBackPressed destroys. It starts before the
     * finishing check, so it runs even when no dialog is shown. The dialog is not cancelable, so
     * only its buttons close it, and the watch button carries the episode info and position for
     * the switch after the ad.
     */
    public final void showWatchToUnlockDialog(CastMediaInfo castMediaInfo, int position) {
        Appodeal.initialize(this, userSettings.getSettings().getAppodealKey(),
                            3);

        if (isFinishing()) {
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = com.google.android.exoplayer2.ui.i_2.a(
                0, dialog.getWindow());
        m_2.a(dialog, layoutParams);
        // Anchored to the bottom edge and sized to its content.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.view_watch_ads_to_play)
                .setOnClickListener(new AdWatchClickListener(this, castMediaInfo, position, dialog));

        // The go-pro text gets SettingsClickListener with this dialog and code 0.
        dialog.findViewById(R.id.text_view_go_pro)
                .setOnClickListener(new SettingsClickListener(this, dialog, 0));

        DialogShowHelper2.showDialogWithClick(dialog, 24, dialog.findViewById(R.id.bt_close),
                            layoutParams);

    }

    public void hideBanner(boolean startApp) {
        binding.bannerView.setVisibility(View.GONE);
    }

    /**
     * Hides the interstitial view only for true; false leaves it as it is.
     */
    public void hideInterstitial(boolean show) {
        if (show) {
            binding.interstitialView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the subtitle view only for true.
     */
    public void hideSubtitle(boolean show) {
        if (show) {
            binding.subtitleView.setVisibility(View.GONE);
            new Dialog(this).dismiss();

        }
    }

    /**
     * Builds and shows the track picker when at least one renderer can be configured; with no
     * mapped track info, or no supported renderer, nothing is shown. Each supported renderer gets
     * a tab keyed by its index, carrying its current disabled flag and override.
     * TrackSelectionApplier gets the parameters, mapping, dialog and selector to apply a confirmed
     * choice, and this activity handles the dismiss.
     */
    public void setupTrackSelection() {
        MappingTrackSelector mappingSelector = trackSelector;
        int dialogStyle = TrackSelectionDialog.dialogStyle;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = mappingSelector.getCurrentMappedTrackInfo();

        // The dialog is offered only when at least one renderer can be configured
        boolean shouldEnable = false;
        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                if (TrackSelectionDialog.isRendererSupported(mappedTrackInfo, rendererIndex)) {
                    shouldEnable = true;
                    // One supported renderer is enough, so the scan stops at the first.
                    break;
                }
            }
        }

        if (shouldEnable) {
            DefaultTrackSelector selector = trackSelector;
            // Read again for the dialog; checkNotNull throws if the mapping has gone since the
            // scan.
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo1 = Assertions.checkNotNull(selector.getCurrentMappedTrackInfo());

            TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();

            DefaultTrackSelector.Parameters currentParameters = selector.getParameters();

            TrackSelectionApplier applier = new TrackSelectionApplier(
                    currentParameters,
                    mappedTrackInfo1,
                    trackSelectionDialog,
                    selector
            );

            trackSelectionDialog.titleId = R.string.track_selection_title;
            trackSelectionDialog.onClickListener = applier;
            trackSelectionDialog.onDismissListener = this;

            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo1.getRendererCount(); ++rendererIndex) {
                if (TrackSelectionDialog.isRendererSupported(mappedTrackInfo1, rendererIndex)) {

                    int rendererType = mappedTrackInfo1.getRendererType(rendererIndex);

                    TrackGroupArray trackGroups = mappedTrackInfo1.getTrackGroups(rendererIndex);
                    TrackSelectionDialog.TrackTab tab = new TrackSelectionDialog.TrackTab();
                    boolean isDisabled = currentParameters.getRendererDisabled(rendererIndex);
                    DefaultTrackSelector.SelectionOverride override = currentParameters.getSelectionOverride(rendererIndex, trackGroups);


                    tab.mappedTrackInfo = mappedTrackInfo1;
                    tab.rendererIndex = rendererIndex;
                    tab.isDisabled = isDisabled;
                    // At most one override per renderer: none gives an empty list, and one gives a
                    // single-item list.
                    tab.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                    // Adaptive selections are allowed, but only one override per renderer, which
                    // matches the list above.
                    tab.allowAdaptiveSelections = true;
                    tab.allowMultipleOverrides = false;

                    trackSelectionDialog.tabs.put(rendererIndex, tab);
                    // rendererTypes grows in the same renderer order as the tabs, so the n-th type
                    // belongs to the n-th supported renderer.
                    trackSelectionDialog.rendererTypes.add(rendererType);
                }
            }
            trackSelectionDialog.show(getSupportFragmentManager(),
                                      null);
        }
    }

    /** Set by the player's lists while one of their ads is on screen. */
    public void setAdShowing(boolean adShowing) {
        isAdShowing = adShowing;
    }

    /** A media chosen inside the player (a next title, an episode, a server) plays in its place. */
    @Override
    public void loadMedia(MediaModel media) {
        startPlayback(media);
    }

    /**
     * Switches the player to a new model, and the order matters. The source is built before the
     * model is stored on the controller and in PlayerState. The old playback is then stopped and
     * paused, and the controller's state and start position are reset so nothing carries over from
     * the old media. prepare with both reset flags true starts at the beginning with fresh state,
     * and INITIALIZE then restarts the state flow. The labels are reset, the resume lookup for the
     * media type seeks to the saved point, and history for the new media is written last.
     */
    public void startPlayback(MediaModel model) {
        model.mediaSource = buildMediaSource(model);
        PlaybackController controller = playbackController;
        controller.media = model;
        ((PlayerState) getController()).setMediaModel(model);
        controller.playerHolder.exoPlayer.stop();
        SimpleExoPlayer exoPlayer = controller.playerHolder.exoPlayer;
        exoPlayer.setPlayWhenReady(false);
        controller.currentState = null;
        PlayerHolder holder = controller.playerHolder;
        // The sentinel start position, so the saved point of the previous media is not applied to
        // this one.
        holder.startPosition = -9223372036854775807L;

        holder.exoPlayer.prepare(controller.media.mediaSource, true, true);
        controller.dispatch(PlayerEvent.INITIALIZE);
        // The recorded end of the previous media goes back to idle.
        playbackStateHolder.state.set(Player.STATE_IDLE);

        ((PlayerState) getController()).playerReady.set(Boolean.TRUE);

        PlayerViewModel2 controllerState = getController();
        // The speed label returns to the normal-speed text for each new media. The field is set
        // and notified only when it does not already hold that same string object.
        String qualityNormal = EasyPlexApp.c.getString(R.string.speed_normal);
        ObservableField<String> speedField = ((PlayerState) controllerState).speedLabel;
        if (qualityNormal != speedField.get()) {
            speedField.set(qualityNormal);
            speedField.notifyChange();
        }

        // The subtitles label is set only when the media has subtitles; otherwise it keeps its
        // previous text.
        if (((PlayerState) getController()).hasSubtitles.mValue) {
            ((PlayerState) getController()).setSubtitlesLabel(getString(R.string.player_substitles));
        }
        String type = ((PlayerState) getController()).getMediaType();
        if ("0".equals(type)) {
            observeResume();
        } else if ("1".equals(type)) {
            observeSeriesResume();
        } else if ("anime".equals(type)) {
            playAnimeFromState();
        }
        // An auto-play value of 1 means true; 0 or any other value means false.
        boolean isAutoPlay = ((PlayerState) getController()).autoPlayState.mValue == 1;
        ((PlayerState) getController()).setAutoPlay(isAutoPlay);
        saveHistory();

    }

    /**
     * Rebuilds the model's source and re-prepares the player; onResume uses it after PlayerState
     * asks for a reload. Unlike startPlayback, prepare gets resetPosition false, so the player
     * keeps its position. PlayerState's model, the labels, the resume lookup and history are left
     * alone. Clearing needsReload keeps the next onResume from rebuilding again.
     */
    public void restartPlayback(MediaModel model) {
        model.mediaSource = buildMediaSource(model);
        PlaybackController controller = playbackController;
        controller.media = model;
        controller.playerHolder.exoPlayer.stop();
        controller.playerHolder.exoPlayer.setPlayWhenReady(false);
        controller.currentState = null;
        controller.playerHolder.exoPlayer.prepare(controller.media.mediaSource, false, true);
        controller.dispatch(PlayerEvent.INITIALIZE);
        ((PlayerState) getController()).needsReload.set(false);
    }


    /**
     * Tears the screen down after the platform handles the back press. Helpers, listeners, ad
     * objects, the events holder and player references are released, and disposables.clear stops
     * the pending work in the bag. With a web ad page on screen, the web view also steps back one
     * page. When the page before is "about:blank", the back press is passed on again and the
     * container clearing and Appodeal.destroy at the end are skipped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Release helper references
        playerState = null;
        rewardedAdsHelper = null;
        interstitialAdsHelper = null;
        adManager = null;
        castHelper = null;
        trackHelper = null;
        subtitleHelper = null;
        audioHelper = null;
        videoHelper = null;
        qualityHelper = null;
        downloadHelper = null;

        // Release listener references
        eventListener = null;

        // UI references
        bottomSheetBehavior = null;

        final PlaybackController pbc = playbackController;
        pbc.lifecycle = null;
        pbc.playbackListener = null;
        pbc.seasonAdapter = null;

        pbc.eventsHolder = null;
        pbc.media = null;


        // Disposes of the save tasks, season fetches and other subscriptions held in the bag.
        disposables.clear();

        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }

        adMobInterstitial = null;


        // The web view's back history is dropped along with the other references.
        binding.webView.clearHistory();

        // The IMA ads loader is stopped, released and set to null, so the later checks find it
        // null.
        if (adsLoader != null) {
            adsLoader.stop();
            adsLoader.release();
            adsLoader = null;
        }
        // A running countdown is cancelled so it does not fire after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Unbind adapters and view holders
        viewEventsHolder.adEventListener = null;
        viewEventsHolder.uiCallback = null;
        viewEventsHolder.listenerHelper = null;
        viewEventsHolder.adapterHelper = null;
        viewEventsHolder.viewHolder = null;
        viewEventsHolder = null;
        adapterHelper = null;
        // Clear playback state and engine references
        playbackState.adContainer = null;
        playbackState.exoPlayer = null;
        playbackState.webView = null;
        playbackState.adPlayer = null;

        speedHandler = null;
        if (adsLoader != null) {
            adsLoader.stop();
            adsLoader.release();
            adsLoader = null;
        }
        // media is cleared here. onPlayerCreated and initPlayerComponents read it without a
        // null check.
        media.mediaSource = null;
        media = null;

        // Navigate back inside the web ad page when possible
        if (playbackController != null && playbackController.currentState instanceof WebAdState) {
            WebView webView = binding.webView;
            if (webView != null && webView.canGoBack()) {
                boolean isBlankPage = false;
                if (binding.webView != null) {
                    WebBackForwardList mWebBackForwardList = binding.webView.copyBackForwardList();
                    if (mWebBackForwardList != null) {

                        // The entry before the current one; canGoBack means the current index is
                        // at least 1.
                        WebHistoryItem currentItem = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
                        if (currentItem != null) {
                            String backUrl = currentItem.getUrl();
                            if (null != backUrl && backUrl.equalsIgnoreCase("about:blank")) {
                                isBlankPage = true;
                            }
                        }
                    }
                }
                // A blank previous page means there is nothing to go back to inside the ad, so the
                // back press is handed on and this method returns.
                if (isBlankPage) {
                    super.onBackPressed();
                    return;
                }
                binding.webView.goBack();
            }
        }
        // The ad views are removed from the container.
        binding.adContainer.removeAllViews();
        binding.adContainer.removeAllViewsInLayout();

        if (adsLoader != null) {
            adsLoader.stop();
            adsLoader.release();
        }

        // Destroys the Appodeal ad types of mask 3, the mask that showWatchToUnlockDialog starts.
        Appodeal.destroy(3);

    }

    /**
     * Sets up the screen. Injection runs before super.onCreate and before the reads below, so
     * injected members are in place. When the stored purchase-code value equals its default,
     * finishAffinity finishes this activity and those below it in the task, yet the rest of
     * onCreate still runs. The view model is then taken from, or put into, this activity's
     * ViewModelStore.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInitializer.inject(this);
        // The purchase-code state that the screen's checks read.
        prefKey = IntegrityKeys.getPreferenceKey();
        prefDefault = IntegrityKeys.getDefaultValue();

        super.onCreate(savedInstanceState);

        // An auto-next setting of 1 turns auto-next on; 0 or any other value turns it off.
        boolean autoPlayEnabled = userSettings.getSettings().getAutoNext() == 1;
        ((PlayerState) getController()).autoNextEnabled.set(autoPlayEnabled);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        boolean shouldEnableController = !isStreaming;
        ((PlayerState) getController()).controllerEnabled.set(shouldEnableController);

        // The torrent flag is copied into PlayerState as it stands.
        boolean streamTorrent = this.streamTorrent;
        ((PlayerState) getController()).torrentEnabled.set(streamTorrent);

        if (prefs.getString(prefKey, prefDefault).equals(prefDefault)) {
            finishAffinity();
        }

        // Gives the same result as new ViewModelProvider(store,
        // factory).get(PlayerViewModel.class). The key is the canonical class name after the
        // DefaultKey prefix. An existing PlayerViewModel under that key is reused, after onRequery
        // for a requery factory; otherwise the factory makes one and it is stored, so a recreated
        // activity gets the same instance.
        ViewModelProvider.Factory factory = this.viewModelFactory;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = PlayerViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = viewModelStore.get(key);
        if (PlayerViewModel.class.isInstance(viewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(PlayerViewModel.class);
            viewModelStore.put(key, viewModel);
        }
        this.viewModel = (PlayerViewModel) viewModel;

        // Null when the intent has no "from_download" extra, which keeps saveResumeState from
        // writing history.
        fromDownload = getIntent().getStringExtra("from_download");

    }

    @Override
    public boolean isPlayerActivity() {
        return true;
    }

    /**
     * Dismisses the dialog that reported the dismissal, such as the track picker.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent resets the start position to the sentinel, so the position stored from the
        // previous media is not kept.
        super.onNewIntent(intent);
        if (playbackState != null) {
            playbackState.startPosition = -9223372036854775807L;
        }
    }

    /**
     * Rebuilds and re-prepares the media only when PlayerState's needsReload is set. Type "0" uses
     * the media id, tmdb id, server, title, url, poster, subtitle uri, access type and stored
     * flags. Episodes also use the episode index parsed as an int, the ids, the names and the
     * season number. The result replaces the inherited media field and goes to restartPlayback,
     * which keeps the position; other types do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (((PlayerState) getController()).needsReload.mValue) {
            if (((PlayerState) getController()).getMediaType().equals("0")) {
                media = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                              ((PlayerState) getController()).getTmdbId(),
                                              ((PlayerState) getController()).getServerName(), ((PlayerState) getController()).getMediaType(),
                                              ((PlayerState) getController()).getTitle(),
                                              String.valueOf(((PlayerState) getController()).getVideoUrl()),
                                              String.valueOf(((PlayerState) getController()).getPosterPath()),
                                              ((PlayerState) getController()).subtitleUri.mValue,
                                              null, null, null, null, null, null, null, null,
                                              ((PlayerState) getController()).getAccessType(), 0, null,
                                              ((PlayerState) getController()).getBackdrop(), ((PlayerState) getController()).getExternalId(),
                                              ((PlayerState) getController()).autoPlayState.mValue,
                                              ((PlayerState) getController()).streamTypeState.mValue,
                                              ((PlayerState) getController()).getGenre(), null,
                                              ((PlayerState) getController()).voteAverage.mValue);

                restartPlayback(media);


            } else if (((PlayerState) getController()).getMediaType().equals("1") ||
                    ((PlayerState) getController()).getMediaType().equals("anime")) {
                // Integer.parseInt throws on a null or non-numeric episode index.
                media = MediaModel.create(((PlayerState) getController()).getMediaId(),
                                              ((PlayerState) getController()).getTmdbId(),
                                              ((PlayerState) getController()).getServerName(), ((PlayerState) getController()).getMediaType(),
                                              ((PlayerState) getController()).getTitle(),
                                              String.valueOf(((PlayerState) getController()).getVideoUrl()),
                                              String.valueOf(((PlayerState) getController()).getPosterPath()),
                                              ((PlayerState) getController()).subtitleUri.mValue,
                                              Integer.parseInt(((PlayerState) getController()).getEpisodeIndex()),
                                              null, ((PlayerState) getController()).getEpisodeId(),
                                              ((PlayerState) getController()).getSeasonNumber(), ((PlayerState) getController()).getEpisodeName(),
                                              ((PlayerState) getController()).getSeasonNumber(), ((PlayerState) getController()).episodePosition.mValue,
                                              ((PlayerState) getController()).getEpisodeId(), ((PlayerState) getController()).getAccessType(),
                                              0, null,
                                              ((PlayerState) getController()).getBackdrop(), ((PlayerState) getController()).getExternalId(),
                                              ((PlayerState) getController()).autoPlayState.mValue,
                                              ((PlayerState) getController()).streamTypeState.mValue,
                                              ((PlayerState) getController()).getGenre(),
                                              ((PlayerState) getController()).getLinkType(),
                                              ((PlayerState) getController()).voteAverage.mValue);

                restartPlayback(media);


            }
        }

    }

    /**
     * The screen's controller: the player state that createControllerView hands to the controller
     * view, which the player view then hands out as getPlayerController.
     */
    public PlayerViewModel2 getController() {
        return playerState;
    }

    /**
     * Builds the player controls view bound to PlayerState. The stored purchase-code value is
     * checked again here, and no view is returned when it equals its default. With the default
     * playerMode "1", isStreaming becomes false. A null controller, as after onBackPressed, also
     * gives no view.
     */
    @Override
    public View createControllerView() {
        if (this.prefs.getString(prefKey, prefDefault)
                .equals(prefDefault)) {
            finishAffinity();
            return null;
        } else {

            isStreaming = !playerMode.equals("1");

            // The controls view is built on the base context and gets PlayerState both as its
            // field and in its UI binding.
            PlayerControllerView parent = new PlayerControllerView(this.getBaseContext());
            PlayerViewModel2 viewModel = getController();
            if (viewModel != null) {
                PlayerState vm = (PlayerState) viewModel;
                parent.playerState = vm;
                PlayerUiBinding uiBinding = parent.binding;
                if (uiBinding != null) {
                    uiBinding.setController(vm);
                }
            } else {
                return null;
            }
            return parent;
        }
    }

    /**
     * Runs after the base class creates the player. The inherited media gets its source, and then
     * the resume lookup for the media type and the auto-play flag follow, as in startPlayback but
     * without writing history.
     */
    @Override
    public void onPlayerCreated() {
        super.onPlayerCreated();
        prepareMedia(media);
        String type = ((PlayerState) getController()).getMediaType();
        if ("0".equals(type)) {
            observeResume();
        } else if ("1".equals(type)) {
            observeSeriesResume();
        } else if ("anime".equals(type)) {
            playAnimeFromState();
        }
        boolean isAutoPlay = ((PlayerState) getController()).autoPlayState.mValue == 1;
        ((PlayerState) getController()).setAutoPlay(isAutoPlay);

    }

    /**
     * Wires the player pieces together before playback. The shared PlayerHolder gets the
     * ExoPlayer, no ad player, the ad container and the web view. The controller gets that holder,
     * the inherited media, the adapters, the controls helper and the ad retriever, then the events
     * holder and the lifecycle. A resuming controller re-enters its current state; otherwise
     * INITIALIZE starts the flow.
     */
    @Override
    public void initPlayerComponents() {
        PlayerHolder holder = playbackState;
        holder.exoPlayer = player;
        holder.adPlayer = null;
        ActivityEasyplexPlayerBinding activityBinding = binding;
        holder.adContainer = activityBinding.adContainer;
        holder.webView = activityBinding.webView;
        PlaybackController controller = playbackController;
        controller.playerHolder = holder;
        MediaModel data = controller.media = media;
        controller.episodeAdapter = episodeAdapter;
        controller.seasonAdapter = seasonAdapter;
        controller.controlsHelper = controlsHelper;
        controller.adRetriever = adRetriever;

        activityBinding.mediaTitle.setText(data.title);

        PlayerEventsHolder eventsHolder = viewEventsHolder;
        eventsHolder.adapterHelper = adapterHelper;
        eventsHolder.uiCallback = this;
        eventsHolder.adEventListener = this;
        eventsHolder.listenerHelper = listenerHelper;
        eventsHolder.viewHolder = this.viewHolder;

        playbackController.eventsHolder = eventsHolder;
        playbackController.lifecycle = getLifecycle();
        // The scheduler starts with two empty window arrays and an AdController over this
        // controller and the user settings.
        adScheduler = new AdScheduler(new long[0], new long[0], new AdController(playbackController, userSettings));


        // The speed handler gets the live player and this activity before its speed option is
        // built.
        SpeedHandler handler = speedHandler;
        handler.player = player;
        handler.context = this;

        List<SpeedHandler.SpeedOption> speedsList = new ArrayList<>();
        speedsList.add(new SpeedHandler.SpeedOption(handler.context
                                             .getString(R.string.playback_setting_speed_title),
                                         new SpeedClickListener(handler)));
        PlaybackController currentController = playbackController;
        // On resume the current state handler is entered again, so the controller continues where
        // it was, and DrawableUtil hides the system UI with the arguments shown.
        if (currentController.isResuming) { // RESUME
            PlayerStateHandler playBehavior = currentController.currentState;
            if (playBehavior != null) {
                playBehavior.enter(currentController);
            }
            DrawableUtil.hideSystemUi(this, true, 5000);
        } else { // PLAY
            // Fresh start: INITIALIZE begins the controller's flow.
            currentController.dispatch(PlayerEvent.INITIALIZE);
        }

    }

    /**
     * When the player stops, a web view not used by an active web ad is blanked with "about:blank"
     * and its history cleared, so its page stops loading content; then the resume point is saved.
     */
    @Override
    public void onPlayerStop() {
        super.onPlayerStop();

        if (!AdWebState.isActive()) {
            WebView webView = binding.webView;
            if (webView != null) {
                webView.loadUrl("about:blank");
                binding.webView.clearHistory();
            }
        }

        // Saved after the base class's stop handling, while PlayerState still describes the media.
        saveResumeState();

    }

    /** The screen's player mode: "1" is the app's own player with its controls; no caller sets another. */
    public String playerMode = "1";

    /** Whether the media plays from a torrent: no caller starts one. */
    public boolean streamTorrent;

    /** The ad SDKs of the end-of-media offer are started once per screen. */
    public boolean adsInitialized;

    /** Start over: the media in play plays again from its beginning. */
    public void startOver() {
        player.seekTo(0L);
        player.setPlayWhenReady(true);
    }

    /** The media in play stops, before the player's lists start another one. */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    /** A fresh player is built for the media that the player's lists start next. */
    public void resetPlayer() {
        // releasePlayer is followed by the inherited no-argument startPlayback, not
        // startPlayback(MediaModel).
        releasePlayer();
        startPlayback();
    }

    /** The controls step aside while a panel of the screen shows. */
    public void prepareControls() {
        binding.playerView.hideController();
    }

    /** The next button: the next episode of the season in play, of a serie or of an anime. */
    public void handleOnNextPressed() {
        // Type "0" media have no next episode, so the button does nothing for them.
        String type = ((PlayerState) getController()).getMediaType();
        if ("1".equals(type)) {
            loadStreamingEpisode();
        } else if ("anime".equals(type)) {
            loadAnimeEpisode();
        }
    }

    /** The episode after the one in play of the serie's season plays; after the last one, none. */
    public void loadStreamingEpisode() {
        String seasonId = ((PlayerState) getController()).seasonId.mValue;
        // true sends the fetched season to playSeriesEpisode.
        playNextEpisode(viewModel.repository.api.fetchSeriesSeason(seasonId, userSettings.getSettings().apiToken), true);
    }

    /** The episode after the one in play of the anime's season plays; after the last one, none. */
    public void loadAnimeEpisode() {
        String seasonId = ((PlayerState) getController()).seasonId.mValue;
        // false sends the fetched season to playAnimeEpisode.
        playNextEpisode(viewModel.repository.api.fetchAnimeSeason(seasonId, userSettings.getSettings().apiToken), false);
    }

    /**
     * Fetches the season and plays the episode after the one in play. The target index is fixed
     * before the fetch: position 3 targets index 4, and a null position targets 0. The episode
     * plays only if the season's list holds that index, so with 5 episodes, position 4 targets 5,
     * which is out of range, and nothing happens. The subscription is kept in disposables, and
     * errors go to PlayerErrorHandler with code 11.
     */
    private void playNextEpisode(Observable<CastMediaInfo> season, boolean serie) {
        Integer current = ((PlayerState) getController()).episodePosition.mValue;
        int next = current == null ? 0 : current + 1;
        disposables.add(season.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
            if (info.getEpisodes() != null && next < info.getEpisodes().size()) {
                if (serie) {
                    playSeriesEpisode(info, next);
                } else {
                    playAnimeEpisode(info, next);
                }
            }
        }, new PlayerErrorHandler(viewModel, 11)));
    }

    /** The end of the media in play once PlayerState has handled it; startPlayback clears it. */
    public final PlaybackStateHolder playbackStateHolder = new PlaybackStateHolder();

    /**
     * A list of the player (its servers, episodes, qualities or live streams) changed the media in
     * play: the panels it was chosen in close.
     */
    public void setMediaChanged(boolean changed) {
        if (changed) {
            binding.episodesLayout.setVisibility(View.GONE);
            binding.streamsLayout.setVisibility(View.GONE);
        }
    }

    /** A server chosen in the servers panel plays: the media in play changed. */
    public void setServerSelected(boolean selected) {
        setMediaChanged(selected);
    }

    /** A subtitle chosen in the player's lists: the subtitles show once it is loaded. */
    public void setSubtitleSelected(boolean selected) {
        ((PlayerState) getController()).setSubtitlesVisible(selected);
    }
}
