/*
 * Holds the player screen's bindable state and reacts to ExoPlayer events and seek-bar drags,
 * driving the host activity it is attached to. setMediaModel copies one media item into many
 * observable fields, which the getters and the host read back. Player callbacks refresh position,
 * duration and buffer through updatePlaybackState, which also checks ad break ranges, fades the
 * intro overlay, runs a stored-preference check and reposts a one-second ticker on the main
 * thread. When playback ends, the content type string ("0", "1", "anime" or "streaming") picks
 * what loads next. Fields host, exoPlayer, playerView and mediaModel must be set before callbacks
 * arrive, because several methods cast or read them without a null check.
 */
package app.player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.observers.LambdaObserver;

import com.appnext.base.Appnext;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.ironsource.mediationsdk.IronSource;
import com.pritania.EasyPlexApp;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.player.views.EasyPlexPlayerView;
import com.pritania.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.click.LifecycleStateFactory;
import app.ads.click.SchedulerUtils;

import app.tasks.TaggedRunnable;

import contract.PlayerHost;
import contract.PlayerViewModel2;


import adschedule.AdScheduler;
import adflow.AdState;
import adflow.AdEvent;
import adstates.AdPlayingState;
import adstates.AdDoneState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

import org.jetbrains.annotations.NotNull;

import player.dialogs.AppodealInitializer;
import player.dialogs.BasePlayerActivity;
import mainplayer.EpisodeClickListenerD;
import player.dialogs.LiveDataBinder;
import mainplayer.NextMovieObserver;
import player.dialogs.PlayerClickListener;
import player.dialogs.PlayerViewModelBinder;
import player.dialogs.SubtitleListObserver;
import mainplayer.ServerObserver;
import mainplayer.StreamInfoObserver;
import mainplayer.StreamObserver;


import util.DrawableUtil;

import repository.MediaHelperData;

import model.MediaModel;
import cast.CastMediaInfo;

import app.listeners.ProfileMatcher;
import common.SpeedChoiceListener;

import app.callbacks.PlayerErrorHandler;

import tracks.SpeedHandler;

import speedoptions.PlaybackSpeed;

import subtitles.SubtitleTrack;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * One object serves as ExoPlayer event listener, seek-bar listener and controller contract at
 * once, so a drag started on the seek bar directly gates the progress updates that player
 * callbacks trigger.
 */
public class PlayerState extends Observable implements PlayerViewModel2, Player.EventListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Cast to the host activity type wherever the activity's views, view model or preferences are
     * needed, so a PlayerHost of any other type fails those casts with ClassCastException.
     */
    public PlayerHost host;
    public static final String TAG = PlayerState.class.getSimpleName();
    /**
     * May be null: the position, seek and play methods check it, and the state-reading callbacks
     * report 1 (STATE_IDLE) when it is missing.
     */
    public SimpleExoPlayer exoPlayer;
    public app.ads.PlayerHost adManager;
    public MediaModel mediaModel;
    /**
     * True from the start to the end of a seek-bar drag; while set, updatePlaybackState leaves
     * position, duration, buffer and the time labels alone so the bound thumb is not pulled back
     * under the finger.
     */
    public boolean seeking;
    /**
     * Width over height with the pixel ratio applied, written by the video size listener below.
     */
    public float videoAspectRatio;
    public SharedPreferences prefs;
    public EasyPlexPlayerView playerView;


    public final VideoListener videoSizeListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, int dw, float pw) {
            String tag = TAG;
            // For 1920x1080 with pixel ratio 1.0 this gives 1920 / 1080 = 1.777...; a zero height
            // gives 1.0 instead of a division by zero.
            videoAspectRatio = height == 0 ? 1.0f : (width * pw) / height;
        }

        @Override
        public void onRenderedFirstFrame() {
            String tag = TAG;
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            VideoListener.super.onSurfaceSizeChanged(width, height);
        }
    };
    /**
     * Last ExoPlayer playback state, set by the state, timeline and discontinuity callbacks;
     * updatePlaybackState reposts its ticker only while this is neither STATE_IDLE nor
     * STATE_ENDED.
     */
    public final ObservableInt playbackState = new ObservableInt(Player.STATE_IDLE);

    public final ObservableBoolean playing = new ObservableBoolean(false);

    public final ObservableBoolean buffering = new ObservableBoolean(false);

    /**
     * Starting text is read from the string resources when the object is built, so those resources
     * must be reachable at construction time; the subtitle and list labels below start the same
     * way.
     */
    public final ObservableField<String> speedLabel = new ObservableField<>(EasyPlexApp.c.getString(R.string.speed_normal));

    public final ObservableBoolean errorState = new ObservableBoolean(false);

    public final ObservableFloat progressFraction = new ObservableFloat(0f);

    public final ObservableField<String> titleText = new ObservableField<>("");

    public final ObservableField<String> imageUrl = new ObservableField<>("");

    public final ObservableField<String> serverName = new ObservableField<>("");

    public final ObservableField<String> videoUri = new ObservableField<>("");

    public final ObservableField<String> playerTitle = new ObservableField<>("");

    public final ObservableField<String> sourceKind = new ObservableField<>("");

    public final ObservableField<String> mediaId = new ObservableField<>("");

    public final ObservableInt seekTarget = new ObservableInt();

    public final ObservableField<Uri> posterUri = new ObservableField<>();

    public final ObservableField<String> subtitlesLabel = new ObservableField<>(EasyPlexApp.c.getString(R.string.player_substitles));

    public final ObservableField<String> addToListLabel = new ObservableField<>(EasyPlexApp.c.getString(R.string.add_to_my_list_player));

    public final ObservableField<String> selectSubsLabel = new ObservableField<>(EasyPlexApp.c.getString(R.string.select_subs_player));

    public final ObservableField<String> referer = new ObservableField<>("");

    public final ObservableField<String> statusText = new ObservableField<>("");

    public final ObservableField<String> playerUrl = new ObservableField<>("");

    public final ObservableField<String> audioUrl = new ObservableField<>("");

    public final ObservableField<String> subtitleUrl = new ObservableField<>("");

    public final ObservableField<Boolean> fullscreenState = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> titleLabel = new ObservableField<>("");
    public final ObservableField<String> sourceType = new ObservableField<>("");
    public final ObservableField<Uri> mediaUri = new ObservableField<>();
    public final ObservableField<Long> durationMs = new ObservableField<>(0L);
    public final ObservableField<Long> positionMs = new ObservableField<>(0L);
    public final ObservableField<Long> bufferedMs = new ObservableField<>(0L);
    public final ObservableField<String> remainingLabel = new ObservableField<>("");
    public final ObservableField<String> elapsedLabel = new ObservableField<>("");
    public final ObservableField<Boolean> loadingState = new ObservableField<>(false);
    public final ObservableField<Boolean> seekingState = new ObservableField<>(false);
    public final ObservableField<String> streamUrl = new ObservableField<>("");
    public final ObservableField<Boolean> castingState = new ObservableField<>(false);
    public final ObservableField<Boolean> fullscreenFlag = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> muteState = new ObservableField<>(false);
    /**
     * Starts as "4:3" and is handed on by getAspectLabel, which loadNextContent reads.
     */
    public final ObservableField<String> aspectLabel = new ObservableField<>("4:3");
    public final ObservableField<String> mediaTitle = new ObservableField<>("");
    public final ObservableField<String> qualityLabel = new ObservableField<>("");
    public final ObservableInt seekIndex = new ObservableInt();
    public final ObservableField<Boolean> subtitleVisible = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> controlsVisible = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> speedMenuVisible = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<String> episodeLabel = new ObservableField<>("");
    public final ObservableInt repeatMode = new ObservableInt(0);
    public final ObservableField<Boolean> endedState = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> autoPlayEnabled = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> verified = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> introShown = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<String> nextUpLabel = new ObservableField<>("");
    public final ObservableField<String> secondaryLabel = new ObservableField<>("");
    public final ObservableInt trackIndex = new ObservableInt();
    /**
     * Intro end in seconds, filled by setMediaModel; updatePlaybackState multiplies it by 1000 to
     * compare with the playback position in milliseconds.
     */
    public final ObservableInt skipSeconds = new ObservableInt(0);
    public final ObservableField<Boolean> adsShown = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> lockedState = new ObservableField<>(Boolean.valueOf(false));
    public final ObservableField<Boolean> pipState = new ObservableField<>(Boolean.valueOf(false));
    /**
     * Bound to the main looper, so posts of progressTicker run on the UI thread where the bound
     * views live.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One runnable reused for every post, which lets removeCallbacks in updatePlaybackState drop
     * the pending copy before a new one is queued.
     */
    public final Runnable progressTicker = new TaggedRunnable(this);

    public PlayerState() {
        // These observables are created but not stored.
        new ObservableField<>(Boolean.TRUE);
        new ObservableField<>();
        new ObservableField<>(Long.valueOf(0L));
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
    }
    /**
     * Shows the genres panel, wires its close and action buttons, and starts the genre-list
     * request with the user's API token; the result is routed into the view model's genres
     * LiveData, which the host observes right after.
     */
    public void setupViews() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        easyPlexMainPlayer.binding.genresLayout.setVisibility(View.VISIBLE);
        easyPlexMainPlayer.binding.genresClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 2));
        easyPlexMainPlayer.binding.genresAction.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 3));
        PlayerViewModel viewModel = easyPlexMainPlayer.viewModel;
        CompositeDisposable disposables = viewModel.compositeDisposable;
        MediaHelperData repository = viewModel.repository;
        // Subscribed on the io scheduler so the network call stays off the main thread; the view
        // model's CompositeDisposable is handed to the binder with the request.
        io.reactivex.Observable request = SchedulerUtils.applySchedulers(repository.api.fetchGenresList(easyPlexMainPlayer.userSettings.getSettings().apiToken).subscribeOn(Schedulers.io()));
        MutableLiveData<GenresByID> genres = viewModel.genres;
        PlayerViewModelBinder.subscribePlayer(viewModel, 3, request, LifecycleStateFactory.createStateProvider(genres, genres, 11), disposables);
        LiveDataBinder.observeLiveData(easyPlexMainPlayer, 1, easyPlexMainPlayer.viewModel.genres, easyPlexMainPlayer);
    }
    /**
     * Reads position, duration and buffer from the player (0 each without one), pushes them into
     * the bound fields unless a drag is in progress, and then, once the host is prepared, runs the
     * per-tick checks and reschedules itself through progressTicker.
     */
    public final void updatePlaybackState() {
        long currentPosition = exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
        long duration = exoPlayer == null ? 0 : exoPlayer.getDuration();
        long buffered = exoPlayer == null ? 0 : exoPlayer.getBufferedPosition();
        if (!seeking)
        {
            positionMs.set(currentPosition);
            durationMs.set(duration);
            bufferedMs.set(buffered);
            // With duration 120000 and position 45000 both remaining labels format 75000 ms;
            // nextUpLabel puts the up-next string in front of that same text, while the elapsed
            // label formats 45000 with the other flag value.
            remainingLabel.set(DrawableUtil.formatTime(duration - currentPosition, true));
            nextUpLabel.set(playerView.getContext().getString(R.string.up_next) + DrawableUtil.formatTime(duration - currentPosition, true));
            elapsedLabel.set(DrawableUtil.formatTime(currentPosition, false));
        }
        Objects.toString(positionMs.get());
        // Per-tick work runs only for a prepared host; before that the fields still update but no
        // ticker is posted, so progress moves only on player callbacks.
        if (host != null && ((BasePlayerActivity) host).isPrepared)
        {
            MediaModel model = mediaModel;
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
            Objects.requireNonNull(easyPlexMainPlayer);
            // Precondition: once the host is prepared, mediaModel must already be set, or every
            // tick throws AssertionError.
            if (model == null) {
                throw new AssertionError();
            }
            AdScheduler adScheduler = easyPlexMainPlayer.adScheduler;
            AdState adState = adScheduler.adController.state;
            // Break boundaries are not checked while an ad is playing or done, so the pending
            // flags below keep their values during an ad.
            if (!(adState instanceof AdPlayingState) && !(adState instanceof AdDoneState))
            {
                // Edge-triggered: the midroll fires once on entering a start range and clears
                // pendingMidroll, which is re-armed only after a tick finds the position outside
                // the start ranges. Without the flag each one-second tick inside the range would
                // dispatch again.
                if (adScheduler.isInRange(adScheduler.startTimes, currentPosition) && adScheduler.pendingMidroll) {
                    adScheduler.pendingMidroll = false;
                    int adIndex = adScheduler.adIndex;
                    // A negative adIndex means no break is selected; the flag is still consumed,
                    // so nothing fires until the position leaves the range and comes back.
                    if (adIndex >= 0) {
                        long adEndMs = adScheduler.endTimes[adIndex];
                        // The ad controller is moved to the break's end time before MAKE_AD_CALL
                        // is dispatched.
                        adScheduler.adController.seekTo(adEndMs);
                        adScheduler.adController.dispatch(AdEvent.MAKE_AD_CALL);
                    }
                } else if (!adScheduler.isInRange(adScheduler.startTimes, currentPosition)) {
                    adScheduler.pendingMidroll = true;
                }
                // Same one-shot pattern on the end times, dispatching SHOW_ADS once per entry into
                // an end range.
                if (adScheduler.isInRange(adScheduler.endTimes, currentPosition) && adScheduler.pendingPostroll) {
                    adScheduler.pendingPostroll = false;
                    adScheduler.adController.dispatch(AdEvent.SHOW_ADS);
                } else if (!adScheduler.isInRange(adScheduler.endTimes, currentPosition)) {
                    adScheduler.pendingPostroll = true;
                }
            }
            // For media with a referer and a type, auto-play is switched off once playback passes
            // the intro end: with skipSeconds 90 that is any position above 90000 ms.
            if (!((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer().isEmpty() && !((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().isEmpty() && ((PlayerState) easyPlexMainPlayer.getPlayerController()).skipSeconds.get() * 1000 < currentPosition)
            {
                ((PlayerState) easyPlexMainPlayer.getPlayerController()).setAutoPlay(false);
            }
            // Past 6500 ms the intro overlay is raised and faded to alpha 0 over 500 ms; the same
            // animation is issued again on each later tick.
            if (6500 < currentPosition)
            {
                easyPlexMainPlayer.binding.introOverlay.animate().translationZ(easyPlexMainPlayer.binding.introOverlay.getHeight()).alpha(0.0f).setDuration(500);
            }
            // The session save is sent once per activity: isAllowed is set straight after
            // subscribing, so later ticks skip it whatever the request returns. The user agent,
            // extra key and package name are joined with " -//- ".
            if (!easyPlexMainPlayer.isAllowed)
            {
                easyPlexMainPlayer.mediaHelper.sessionRepository.saveSession(easyPlexMainPlayer.prefs.getString("brx", ""), easyPlexMainPlayer.userAgent + " -//- " + easyPlexMainPlayer.extraKey + " -//- " + easyPlexMainPlayer.getPackageName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamInfoObserver(easyPlexMainPlayer));
                easyPlexMainPlayer.isAllowed = true;
            }
            PlayerViewModel2 controller = easyPlexMainPlayer.getPlayerController();
            // verified is true only when the stored preference differs from its default; when the
            // two are equal the next check closes the whole task with finishAffinity.
            boolean isValid = !easyPlexMainPlayer.prefs.getString(easyPlexMainPlayer.prefKey, easyPlexMainPlayer.prefDefault).equals(easyPlexMainPlayer.prefDefault);
            ((PlayerState) controller).verified.set(isValid);
            if (easyPlexMainPlayer.prefs.getString(easyPlexMainPlayer.prefKey, easyPlexMainPlayer.prefDefault).equals(easyPlexMainPlayer.prefDefault))
            {
                easyPlexMainPlayer.finishAffinity();
            }
            // The pending tick is removed before any new post, so at most one progressTicker post
            // is queued at a time.
            mainHandler.removeCallbacks(progressTicker);
            int state = playbackState.get();
            // Reposted after 1000 ms only while playback is active and play-when-ready is on; a
            // paused, idle or ended player stops the cycle until a player callback calls this
            // method again.
            if (state != Player.STATE_IDLE && state != Player.STATE_ENDED && ((BasePlayerActivity) host).isPrepared)
            {
                if (exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
                    return;
                }
                mainHandler.postDelayed(progressTicker, 1000);
            }
        }
    }
    /**
     * Every error sets errorState. Only a fall-behind-the-live-window error on "streaming" content
     * goes further: a MediaModel is rebuilt from the controller's current referer, type, intro
     * key, video, image and poster, and the host's media is loaded again.
     */
    @Override
    public void onPlayerError(@NotNull ExoPlaybackException playbackException) {
        errorState.set(true);
        if (playbackException.getCause() instanceof BehindLiveWindowException && getSourceType().equals("streaming")) {
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
            String referer = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer();
            String type = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType();
            String introKey = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getIntroKey();
            String video = String.valueOf(((PlayerState) easyPlexMainPlayer.getPlayerController()).getVideoUri());
            String image = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getImageUrl();
            String poster = String.valueOf(((PlayerState) easyPlexMainPlayer.getPlayerController()).getPosterUri());
            Objects.requireNonNull(easyPlexMainPlayer.getPlayerController());
            // Arguments follow the positional order of MediaModel.create; every value not taken
            // from the controller is null or zero.
            easyPlexMainPlayer.mediaModel = MediaModel.create(referer, null, introKey, type, image, poster, video, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0f);
            easyPlexMainPlayer.loadMedia(easyPlexMainPlayer.media);
        }
    }
    public void onNextPressed() {
        ((EasyPlexMainPlayer) host).handleOnNextPressed();
    }
    /**
     * Offers every PlaybackSpeed option in a single-choice dialog with the player's current speed
     * checked. Labels and speeds are filled in the same loop, so index i of both lists names one
     * option when the listener applies a choice.
     */
    public void showSpeedDialog() {
        PlayerHost currentHost = host;
        // Without a host there is no speed handler to read, so nothing is shown.
        if (currentHost == null) {
            return;
        }
        SpeedHandler handler = ((EasyPlexMainPlayer) currentHost).speedHandler;
        Objects.requireNonNull(handler);
        ArrayList labels = new ArrayList<>();
        ArrayList speeds = new ArrayList<>();
        for (PlaybackSpeed option : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            labels.add(option.getText(handler.context));
            speeds.add(Float.valueOf(option.getSpeedValue()));
        }
        String[] items = (String[]) labels.toArray(new String[0]);
        // The checked row is found by looking up the player's current speed among the options.
        int checkedPosition = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(handler.player.getPlaybackParameters().speed);
        AlertDialog.Builder builder = new AlertDialog.Builder(handler.context);
        builder.setSingleChoiceItems(items, checkedPosition, new SpeedChoiceListener(handler, speeds, labels));
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        if (attributes != null) {
            // Anchors the dialog at the bottom center of the screen.
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // Not focusable while showing so the system UI visibility of the activity is kept.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // The dialog's decor view copies the activity's system UI flags after show and while the
        // window is still not focusable; clearing the flag on the next line then lets the list
        // take focus and key input.
        dialog.getWindow().getDecorView().setSystemUiVisibility(handler.context.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    /**
     * Holds the season id after setMediaModel; loadNextContent passes it to the season requests.
     */
    public String getSourceKind() {
        return sourceKind.get();
    }
    public String getMediaId() {
        return mediaId.get();
    }
    public String getTitle() {
        return mediaTitle.get();
    }
    public String getQualityLabel() {
        return qualityLabel.get();
    }
    public String getImageUrl() {
        return imageUrl.get();
    }
    public String getAspectLabel() {
        return aspectLabel.get();
    }
    public String getPlayerUrl() {
        return playerUrl.get();
    }
    public String getSecondaryLabel() {
        return secondaryLabel.get();
    }
    public String getServerName() {
        return serverName.get();
    }
    /**
     * Parsed from streamUrl, which setMediaModel fills with the same video URL as videoUri.
     */
    public Uri getVideoUri() {
        return Uri.parse(streamUrl.get());
    }
    /**
     * Reads titleLabel, which setMediaModel fills with the media title like mediaTitle and
     * playerTitle.
     */
    public String getPlayerTitle() {
        return titleLabel.get();
    }
    /**
     * The content type string; "0", "1", "anime" and "streaming" choose branches across this
     * class, and the callers compare it without a null check.
     */
    public String getSourceType() {
        return sourceType.get();
    }
    public String getAudioUrl() {
        return audioUrl.get();
    }
    /**
     * Mirrors state and play flag, refreshes progress, then handles the end of playback. The
     * host's playbackStateHolder guards the end branch: it is set to STATE_ENDED on entry, so a
     * repeated ended callback does nothing until that holder is set to another state.
     */
    @Override
    public void onPlayerStateChanged(boolean z, int state) {
        playbackState.set(state);
        playing.set(z);
        updatePlaybackState();
        if (!endedState.get() && state == Player.STATE_ENDED)
        {
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
            if (easyPlexMainPlayer.playbackStateHolder.state.get() != Player.STATE_ENDED) {
                easyPlexMainPlayer.playbackStateHolder.state.set(Player.STATE_ENDED);
                // Continuing needs the autoplay preference (on by default), a non-empty referer
                // and type, and a type of "0", "1" or "anime"; every other case, "streaming" among
                // them, leaves the screen through onBackPressed.
                if (easyPlexMainPlayer.prefs.getBoolean("autoplay_check", true) && !((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer().isEmpty() && !((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().isEmpty() && (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("0") || ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("1") || ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("anime"))) {
                    // Each side panel still showing is hidden before the next item or panel
                    // appears.
                    if (easyPlexMainPlayer.binding.episodesLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.episodesLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.mediaLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.mediaLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.streamsLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.streamsLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.mediaLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.mediaLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.genresLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.genresLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.overlayLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.overlayLayout.setVisibility(View.GONE);
                    }
                    if (easyPlexMainPlayer.binding.relatedLayout.getVisibility() == View.VISIBLE) {
                        easyPlexMainPlayer.binding.relatedLayout.setVisibility(View.GONE);
                    }
                    // The ad networks are initialized only on the first ended playback of this
                    // activity, then adsInitialized skips them; the StartApp ad object is created
                    // only when the profile name matches and a StartApp id is configured.
                    if (!easyPlexMainPlayer.adsInitialized) {
                        IronSource.init(easyPlexMainPlayer, easyPlexMainPlayer.userSettings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                        Appnext.init(easyPlexMainPlayer);
                        if (ProfileMatcher.matchesProfileName(easyPlexMainPlayer.userSettings, "StartApp") && easyPlexMainPlayer.userSettings.getSettings().getStartappId() != null) {
                            easyPlexMainPlayer.startAppAd = new StartAppAd(easyPlexMainPlayer);
                        }
                        AppodealInitializer.initAppodeal(easyPlexMainPlayer.userSettings, easyPlexMainPlayer, 3);
                        easyPlexMainPlayer.adsInitialized = true;
                    }
                    // "1" loads the next streaming episode and "anime" the next anime episode; "0"
                    // opens the next-movie panel with its loader visible and its content hidden
                    // until suggestions arrive.
                    if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("1")) {
                        easyPlexMainPlayer.loadStreamingEpisode();
                    } else if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("anime")) {
                        easyPlexMainPlayer.loadAnimeEpisode();
                    } else {
                        easyPlexMainPlayer.binding.nextMovieLayout.setVisibility(View.VISIBLE);
                        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                        fadeIn.setDuration(500);
                        easyPlexMainPlayer.binding.nextMovieLayout.startAnimation(fadeIn);
                        easyPlexMainPlayer.binding.nextMovieClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 19));
                        easyPlexMainPlayer.binding.nextMovieLoader.setVisibility(View.VISIBLE);
                        easyPlexMainPlayer.binding.nextMovieContent.setVisibility(View.GONE);
                        easyPlexMainPlayer.binding.nextMovieInfo.setVisibility(View.GONE);
                        PlayerViewModel viewModel = easyPlexMainPlayer.viewModel;
                        CompositeDisposable disposables = viewModel.compositeDisposable;
                        MediaHelperData repository = viewModel.repository;
                        // Suggested content is requested with the API token: success writes the
                        // suggested LiveData, errors go to PlayerErrorHandler, and the observer
                        // joins the view model's CompositeDisposable so it is disposed with the
                        // other requests.
                        io.reactivex.Observable request = SchedulerUtils.applySchedulers(repository.api.fetchSuggestedContent(easyPlexMainPlayer.userSettings.getSettings().apiToken).subscribeOn(Schedulers.io()));
                        MutableLiveData<CastMediaInfo> suggested = viewModel.suggestedMedia;
                        io.reactivex.functions.Consumer onSuccess = LifecycleStateFactory.createStateProvider(suggested, suggested, 20);
                        PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 12);
                        Action onComplete = Functions.EMPTY_ACTION;
                        LambdaObserver observer = new LambdaObserver<>(onSuccess, onError, onComplete, Functions.emptyConsumer());
                        request.subscribe(observer);
                        disposables.add(observer);
                        LiveDataBinder.observeLiveData(easyPlexMainPlayer, 16, easyPlexMainPlayer.viewModel.suggestedMedia, easyPlexMainPlayer);
                    }
                } else {
                    easyPlexMainPlayer.onBackPressed();
                }
            }
        }
    }
    @Override
    public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        // Re-reads the playback state (1, STATE_IDLE, without a player) and refreshes the bound
        // progress after a timeline change.
        int state = this.exoPlayer == null ? 1 : this.exoPlayer.getPlaybackState();
        playbackState.set(state);
        updatePlaybackState();
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Blocks the bound progress updates for the length of the drag.
        seeking = true;
    }
    /**
     * Converts the thumb position to milliseconds and seeks within the current window; seeking is
     * cleared even without a player, so updates resume either way.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (exoPlayer != null) {
            long duration = exoPlayer.getDuration();
            int version = DrawableUtil.version;
            // A duration under 1 ms is replaced by the unset sentinel so the target becomes 0.
            // Otherwise, duration 120000 with progress 250 of max 1000 gives 120000 * 250 / 1000 =
            // 30000 ms.
            if (duration < 1L) {
                duration = -9223372036854775807L;
            }
            long targetMs = duration == -9223372036854775807L ? 0L : duration * seekBar.getProgress() / seekBar.getMax();
            // Same precondition as updatePlaybackState: a prepared host without a mediaModel
            // throws AssertionError before the seek happens.
            if (host != null && ((BasePlayerActivity) host).isPrepared) {
                if (exoPlayer != null) {
                    exoPlayer.getCurrentPosition();
                }
                PlayerHost currentHost = host;
                MediaModel model = mediaModel;
                Objects.requireNonNull((EasyPlexMainPlayer) currentHost);
                if (model == null) {
                    throw new AssertionError();
                }
            }
            if (exoPlayer != null) {
                exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), targetMs);
            }
        }
        seeking = false;
    }
    @Override
    public void onPositionDiscontinuity(int reason) {
        // Same refresh as onTimelineChanged, run when the position jumps, such as after a seek.
        int playbackState = this.exoPlayer == null ? 1 : this.exoPlayer.getPlaybackState();
        this.playbackState.set(playbackState);
        updatePlaybackState();
    }
    /**
     * Returns the video URL string that setMediaModel stores in videoUri.
     */
    public String getStartTimeKey() {
        return videoUri.get();
    }
    public String getIntroKey() {
        return selectSubsLabel.get();
    }
    public String getReferer() {
        return referer.get();
    }
    public Uri getPosterUri() {
        return posterUri.get();
    }
    /**
     * Unboxes verified, which updatePlaybackState refreshes on each tick once the host is
     * prepared; it starts false.
     */
    public boolean isVerified() {
        return verified.get().booleanValue();
    }
    /**
     * updatePlaybackState calls this with false once playback passes the intro end.
     */
    public void setAutoPlay(boolean z) {
        autoPlayEnabled.set(z);
    }
    public Integer getSeekTarget() {
        return seekIndex.get();
    }
    /**
     * Opens the picker for the content type after saving player state and preparing controls: "0"
     * shows the streams panel fed by ServerObserver, "1" and "anime" the episodes panel fed by
     * StreamObserver or EpisodeClickListenerD. Any other type gets only the first two calls.
     * Results arrive on the main thread.
     */
    public void setupSourceButtons() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        easyPlexMainPlayer.savePlayerState();
        easyPlexMainPlayer.prepareControls();
        String sourceType = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType();
        if ("0".equals(sourceType)) {
            easyPlexMainPlayer.binding.streamsClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 12));
            easyPlexMainPlayer.binding.streamsLayout.setVisibility(View.VISIBLE);
            easyPlexMainPlayer.binding.streamsAction.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 13));
            easyPlexMainPlayer.mediaHelper.fetchStreams().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ServerObserver(easyPlexMainPlayer));
        } else if ("1".equals(sourceType)) {
            easyPlexMainPlayer.savePlayerState();
            easyPlexMainPlayer.prepareControls();
            easyPlexMainPlayer.binding.episodesClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 14));
            easyPlexMainPlayer.binding.episodesLayout.setVisibility(View.VISIBLE);
            easyPlexMainPlayer.binding.episodesAction.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 15));
            easyPlexMainPlayer.mediaHelper.fetchStreams().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamObserver(easyPlexMainPlayer));
        } else if ("anime".equals(sourceType)) {
            easyPlexMainPlayer.savePlayerState();
            easyPlexMainPlayer.prepareControls();
            easyPlexMainPlayer.binding.episodesClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 16));
            easyPlexMainPlayer.binding.episodesLayout.setVisibility(View.VISIBLE);
            easyPlexMainPlayer.binding.episodesAction.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 17));
            easyPlexMainPlayer.mediaHelper.fetchStreams().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeClickListenerD(easyPlexMainPlayer));
        }

    }
    /**
     * Closes the task when the stored preference still equals its default; otherwise loads the
     * next episode for "1" or "anime" and does nothing for other types.
     */
    public void onPlaybackEnded() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        if (easyPlexMainPlayer.prefs.getString(easyPlexMainPlayer.prefKey, easyPlexMainPlayer.prefDefault).equals(easyPlexMainPlayer.prefDefault)) {
            easyPlexMainPlayer.finishAffinity();
        } else if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("1")) {
            easyPlexMainPlayer.loadStreamingEpisode();
        } else if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("anime")) {
            easyPlexMainPlayer.loadAnimeEpisode();
        }
    }
    /**
     * Shows the media panel and requests the item's details by referer into mediaLiveData. The "1"
     * branch and the other one make the same request and differ only in the codes passed to the
     * binder, the state provider and the LiveData observer.
     */
    public void setupPlayerButtons() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        easyPlexMainPlayer.savePlayerState();
        easyPlexMainPlayer.prepareControls();
        easyPlexMainPlayer.binding.mediaClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 0));
        easyPlexMainPlayer.binding.mediaLayout.setVisibility(View.VISIBLE);
        easyPlexMainPlayer.binding.mediaAction.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 1));
        if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("1")) {
            PlayerViewModel viewModel = easyPlexMainPlayer.viewModel;
            String remoteId = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer();
            CompositeDisposable disposables = viewModel.compositeDisposable;
            io.reactivex.Observable request = SchedulerUtils.applySchedulers(viewModel.repository.getMovie(remoteId).subscribeOn(Schedulers.io()));
            MutableLiveData<Media> detail = viewModel.mediaLiveData;
            PlayerViewModelBinder.subscribePlayer(viewModel, 1, request, LifecycleStateFactory.createStateProvider(detail, detail, 9), disposables);
            LiveDataBinder.observeLiveData(easyPlexMainPlayer, 0, easyPlexMainPlayer.viewModel.mediaLiveData, easyPlexMainPlayer);
        } else {
            PlayerViewModel viewModel2 = easyPlexMainPlayer.viewModel;
            String remoteId = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer();
            CompositeDisposable disposables = viewModel2.compositeDisposable;
            io.reactivex.Observable request = SchedulerUtils.applySchedulers(viewModel2.repository.getMovie(remoteId).subscribeOn(Schedulers.io()));
            MutableLiveData<Media> detail = viewModel2.mediaLiveData;
            PlayerViewModelBinder.subscribePlayer(viewModel2, 6, request, LifecycleStateFactory.createStateProvider(detail, detail, 14), disposables);
            LiveDataBinder.observeLiveData(easyPlexMainPlayer, 13, easyPlexMainPlayer.viewModel.mediaLiveData, easyPlexMainPlayer);
        }
    }
    /**
     * Seeks the host activity's own player field to the start, not the exoPlayer field of this
     * object.
     */
    public void restartPlayback() {
        ((EasyPlexMainPlayer) host).player.seekTo(0L);
    }
    /**
     * Moves by a signed offset in milliseconds, clamped below at 0 and above at the duration.
     * Position 5000 with offset -10000 gives -5000, clamped to 0; position 115000 plus 10000 with
     * duration 120000 gives 120000.
     */
    public void seekBy(long offsetMs) {
        if (exoPlayer == null) {
            return;
        }
        long target = exoPlayer.getCurrentPosition() + offsetMs;
        long clamped = Math.min(target < 0L ? 0L : target, exoPlayer.getDuration());
        // Same mediaModel precondition as the other seek paths; it is checked before the seek.
        if (host != null && ((BasePlayerActivity) host).isPrepared) {
            MediaModel model = mediaModel;
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
            if (model == null) {
                throw new AssertionError();
            }
        }
        if (exoPlayer != null) {
            exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), clamped);
        }
    }
    public void setAspectRatio(float ratio) {
        // Does nothing until playerView is set.
        if (playerView != null) {
            playerView.setAspectRatio(ratio);
        }
    }
    public void setSubtitlesLabel(String label) {
        subtitlesLabel.set(label);
    }
    /**
     * The playing flag follows the request only when a player exists; without one neither changes,
     * and a prepared host still needs a mediaModel.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(playWhenReady);
            playing.set(playWhenReady);
        }
        if (host != null && ((BasePlayerActivity) host).isPrepared) {
            MediaModel model = mediaModel;
            Objects.requireNonNull((EasyPlexMainPlayer) host);
            if (model == null) {
                throw new AssertionError();
            }
        }
    }
    /**
     * Hidden subtitles use INVISIBLE, so the view keeps its layout space; without playerView the
     * method returns before subtitleVisible changes.
     */
    public void setSubtitlesVisible(boolean visible) {
        if (playerView == null) {
            return;
        }
        View subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (host != null && ((BasePlayerActivity) host).isPrepared) {
            Objects.requireNonNull(host);
        }
        subtitleVisible.set(visible);
    }
    /**
     * After the preference check, autoplay mode 1 plays on directly: the next movie by media id
     * for "0", or the next episode through handleOnNextPressed for every other type. Any other
     * mode opens the related panel and loads the media detail by referer for "0", or the season
     * list by sourceKind for "1" and "anime".
     */
    public void loadNextContent() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        if (easyPlexMainPlayer.prefs.getString(easyPlexMainPlayer.prefKey, easyPlexMainPlayer.prefDefault).equals(easyPlexMainPlayer.prefDefault)) {
            easyPlexMainPlayer.finishAffinity();
        } else if (easyPlexMainPlayer.userSettings.getSettings().getAutoplayMode() == 1) {
            if (((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType().equals("0")) {
                MediaHelperData helper = easyPlexMainPlayer.mediaHelper;
                String id = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getMediaId();
                // The next-movie request runs on the io scheduler and NextMovieObserver receives
                // it on the main thread.
                helper.api.getNextMovie(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NextMovieObserver(easyPlexMainPlayer));
            } else {
                MediaHelperData helper = easyPlexMainPlayer.mediaHelper;
                String aspect = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getAspectLabel();
                String id = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getMediaId();
                String audio = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getAudioUrl();
                // The next episode of the season in play, as the next button plays it.
                easyPlexMainPlayer.handleOnNextPressed();
            }
        } else {
            easyPlexMainPlayer.binding.relatedLayout.setVisibility(View.VISIBLE);
            easyPlexMainPlayer.binding.relatedClose.setOnClickListener(new PlayerClickListener(easyPlexMainPlayer, 9));
            String sourceType = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceType();
            if ("0".equals(sourceType)) {
                easyPlexMainPlayer.viewModel.fetchMediaDetail(((PlayerState) easyPlexMainPlayer.getPlayerController()).getReferer(), easyPlexMainPlayer.userSettings.getSettings().apiToken);
                LiveDataBinder.observeLiveData(easyPlexMainPlayer, 2, easyPlexMainPlayer.viewModel.mediaLiveData, easyPlexMainPlayer);
            } else if ("1".equals(sourceType)) {
                PlayerViewModel viewModel = easyPlexMainPlayer.viewModel;
                String kind = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceKind();
                String token = easyPlexMainPlayer.userSettings.getSettings().apiToken;
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable request = SchedulerUtils.applySchedulers(viewModel.repository.api.fetchSeriesSeason(kind, token).subscribeOn(Schedulers.io()));
                MutableLiveData<CastMediaInfo> seasons = viewModel.seasons;
                PlayerViewModelBinder.subscribePlayer(viewModel, 4, request, LifecycleStateFactory.createStateProvider(seasons, seasons, 12), disposables);
                LiveDataBinder.observeLiveData(easyPlexMainPlayer, 3, easyPlexMainPlayer.viewModel.seasons, easyPlexMainPlayer);
            } else if ("anime".equals(sourceType)) {
                PlayerViewModel viewModel = easyPlexMainPlayer.viewModel;
                String kind = ((PlayerState) easyPlexMainPlayer.getPlayerController()).getSourceKind();
                String token = easyPlexMainPlayer.userSettings.getSettings().apiToken;
                CompositeDisposable disposables = viewModel.compositeDisposable;
                io.reactivex.Observable request = SchedulerUtils.applySchedulers(viewModel.repository.api.fetchAnimeSeason(kind, token).subscribeOn(Schedulers.io()));
                MutableLiveData<CastMediaInfo> seasons = viewModel.seasons;
                PlayerViewModelBinder.subscribePlayer(viewModel, 2, request, LifecycleStateFactory.createStateProvider(seasons, seasons, 10), disposables);
                LiveDataBinder.observeLiveData(easyPlexMainPlayer, 4, easyPlexMainPlayer.viewModel.seasons, easyPlexMainPlayer);
            }
        }
    }
    /**
     * These callbacks keep the interface defaults or do nothing; all bound state refresh comes
     * from the state, timeline and discontinuity handlers above.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }
    @Override
    public void onLoadingChanged(boolean z) {
    }
    @Override
    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
    }
    @Override
    public void onPlaybackSuppressionReasonChanged(int i2) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(i2);
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i2, boolean z) {
    }
    @Override
    public void onRepeatModeChanged(int i2) {
    }
    @Override
    public void onSeekProcessed() {
    }
    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }
    @Override
    public void onTimelineChanged(Timeline timeline, Object obj, int i2) {
        Player.EventListener.super.onTimelineChanged(timeline, obj, i2);
    }
    @Override
    public void onTracksChanged(@NotNull TrackGroupArray trackGroupArray, @NotNull TrackSelectionArray trackSelectionArray) {
    }

    // What the screen and its lists read of the media in play, filled by setMediaModel.
    public final ObservableField<String> tmdbId = new ObservableField<>("");
    public final ObservableField<String> posterPath = new ObservableField<>("");
    public final ObservableField<String> backdrop = new ObservableField<>("");
    public final ObservableField<String> externalId = new ObservableField<>("");
    public final ObservableField<String> genre = new ObservableField<>("");
    public final ObservableField<String> linkType = new ObservableField<>("");
    public final ObservableField<String> seasonNumber = new ObservableField<>("");
    public final ObservableField<String> episodeId = new ObservableField<>("");
    public final ObservableField<String> episodeName = new ObservableField<>("");
    public final ObservableField<String> episodeIndex = new ObservableField<>("");
    public final ObservableField<Integer> accessType = new ObservableField<>();
    public final StateField<String> seasonId = new StateField<>("");
    public final StateField<String> subtitleUri = new StateField<>(null);
    public final StateField<Integer> episodePosition = new StateField<>(null);
    public final StateField<Integer> autoPlayState = new StateField<>(0);
    public final StateField<Integer> streamTypeState = new StateField<>(0);
    public final StateField<Float> voteAverage = new StateField<>(0f);
    public final StateField<Boolean> hasSubtitles = new StateField<>(false);
    public final StateField<Boolean> isLiveStream = new StateField<>(false);
    /** Set when the player is built again with media in it, so that onResume plays that media again. */
    public final StateField<Boolean> needsReload = new StateField<>(false);
    public final ObservableBoolean playerReady = new ObservableBoolean(false);
    public final ObservableBoolean autoNextEnabled = new ObservableBoolean(false);
    public final ObservableBoolean controllerEnabled = new ObservableBoolean(true);
    public final ObservableBoolean torrentEnabled = new ObservableBoolean(false);

    /**
     * Takes the media that the player is given: each field of the controller shows or hands on
     * its part of it.
     */
    public void setMediaModel(MediaModel m) {
        // A null model clears mediaModel but leaves every field at its previous value; afterwards
        // a prepared host makes updatePlaybackState and the seek and play methods throw
        // AssertionError.
        mediaModel = m;
        if (m == null) {
            return;
        }
        mediaId.set(m.id);
        // The id fills both mediaId and referer: the referer feeds detail, related and
        // error-reload requests, the media id the next-movie request.
        referer.set(m.id);
        tmdbId.set(m.tmdbId);
        serverName.set(m.server);
        sourceType.set(m.type);
        mediaTitle.set(m.title);
        playerTitle.set(m.title);
        // The title goes to three fields, read by getTitle, getSeriesName and getPlayerTitle
        // respectively.
        titleLabel.set(m.title);
        videoUri.set(m.videoUrl);
        // The video URL is stored twice: videoUri backs getVideoUrl and getStartTimeKey, streamUrl
        // backs the parsed getVideoUri.
        streamUrl.set(m.videoUrl);
        posterPath.set(m.posterPath);
        imageUrl.set(m.posterPath);
        // Parsed here so getPosterUri returns null for a missing path instead of parsing null.
        posterUri.set(m.posterPath == null ? null : Uri.parse(m.posterPath));
        subtitleUri.set(m.subtitleUrl);
        // hasSubtitles follows only whether a subtitle URL is present, so an empty string counts
        // as present.
        hasSubtitles.set(m.subtitleUrl != null);
        // Episode number 7 becomes "7"; a null number stays null rather than becoming the text
        // "null".
        episodeIndex.set(m.episodeNumber == null ? null : String.valueOf(m.episodeNumber));
        seasonNumber.set(m.seasonNumber);
        seasonId.set(m.seasonId);
        // The season id also fills sourceKind, which loadNextContent sends as the season request
        // key.
        sourceKind.set(m.seasonId);
        episodeName.set(m.episodeName);
        episodePosition.set(m.position);
        episodeId.set(m.episodeId);
        accessType.set(m.premium);
        backdrop.set(m.backdropPath);
        externalId.set(m.externalId);
        autoPlayState.set(m.introStart);
        // Intro start fills both autoPlayState and trackIndex.
        trackIndex.set(m.introStart);
        streamTypeState.set(m.introEnd);
        // Intro end fills skipSeconds, which updatePlaybackState compares, times 1000, with the
        // position to switch auto-play off.
        skipSeconds.set(m.introEnd);
        genre.set(m.genre);
        linkType.set(m.linkType);
        voteAverage.set(m.voteAverage);
        // Only the exact type "streaming" counts as live, the same test onPlayerError uses before
        // reloading.
        isLiveStream.set("streaming".equals(m.type));
    }

    public String getMediaType() {
        return sourceType.get();
    }
    public String getTmdbId() {
        return tmdbId.get();
    }
    /**
     * Returns the same tmdbId as getTmdbId, and getSeriesName returns the media title.
     */
    public String getSeriesId() {
        return tmdbId.get();
    }
    public String getSeriesName() {
        return mediaTitle.get();
    }
    public String getVideoUrl() {
        return videoUri.get();
    }
    public String getPosterPath() {
        return posterPath.get();
    }
    public String getBackdrop() {
        return backdrop.get();
    }
    public String getExternalId() {
        return externalId.get();
    }
    public String getGenre() {
        return genre.get();
    }
    public String getLinkType() {
        return linkType.get();
    }
    public String getSeasonNumber() {
        return seasonNumber.get();
    }
    public String getEpisodeId() {
        return episodeId.get();
    }
    public String getEpisodeName() {
        return episodeName.get();
    }
    public String getEpisodeIndex() {
        return episodeIndex.get();
    }
    public Integer getAccessType() {
        return accessType.get();
    }

    /**
     * The subtitles button: the subtitle search's tracks of the title in play (by its external id;
     * an episode's by its season and number too) are offered in a list, where the picked one loads.
     */
    public void searchSubtitles() {
        EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) host;
        io.reactivex.Observable<List<SubtitleTrack>> search = "0".equals(getSourceType())
                ? easyPlexMainPlayer.mediaHelper.api.searchByImdbId(getExternalId())
                : easyPlexMainPlayer.mediaHelper.api.searchEpisode(getEpisodeIndex(), getExternalId(), getSeasonNumber());
        // The chosen search runs on the io scheduler and its track list is delivered to
        // SubtitleListObserver on the main thread.
        search.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubtitleListObserver(easyPlexMainPlayer));
    }
}
