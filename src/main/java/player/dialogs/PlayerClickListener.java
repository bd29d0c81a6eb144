/*
 * Routes clicks on the main player screen to one of many actions chosen by a fixed action id, so
 * one listener class serves many views. Each case works on the activity held in the player field.
 * It either forwards the click to another binding button, shows or hides a binding layout, acts on
 * playback, or opens a dialog. The episodes action also starts an RxJava request through the
 * activity's view model, feeds the result into a LiveData and observes it with the activity as
 * lifecycle owner. Cases 4 to 8 finish by hiding the activity's bottom sheet dialog.
 */
package player.dialogs;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.e_2;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.player.activities.EasyPlexMainPlayer;
import com.pritania.ui.viewmodels.PlayerViewModel;

import io.reactivex.functions.Action;
import app.callbacks.DetailLiveDataPoster;
import app.callbacks.PlayerErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import episodes.EpisodeData;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import app.player.PlayerState;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Activity that every action works on; the constructor assigns it for any id.
     */
    public final EasyPlexMainPlayer player;
    /**
     * Chooses the case in onClick and never changes, so one instance always does the same thing;
     * ids 0 to 18 have their own case.
     */
    public final int actionId;

    @Override
    public final void onClick(View view) {
        EasyPlexMainPlayer activity;
        // Every case returns on its own, so the code after the switch runs only for ids outside 0
        // to 18.
        switch (actionId) {
            case 0: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Forwards the click to the back button so that button's own listener does the
                // work; the forward, resolution and reload cases use the same pattern.
                activity.binding.backButton.performClick();
                return;
            }
            case 1: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // 8 is View.GONE, which hides the panel; the 0 used in case 4 is View.VISIBLE.
                activity.binding.leftPanel.setVisibility(8);
                return;
            }
            case 2: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.rightPanel.setVisibility(8);
                return;
            }
            case 3: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.forwardButton.performClick();
                return;
            }
            case 4: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.episodesLayout.setVisibility(0);
                // The close button gets a new listener with id 18, which hides this layout again.
                activity.binding.episodesClose.setOnClickListener(new PlayerClickListener(activity, 18));
                // Load the episodes or details that match the current media type
                String type = ((PlayerState) activity.getPlayerController()).getMediaType();
                // Each test calls equals on the literal, so a null media type matches no branch
                // and the click only hides the bottom sheet.
                if ("0".equals(type)) {
                    // The detail is requested by media id, and the result is read through
                    // mediaLiveData, which is observed on the next line with the activity as
                    // lifecycle owner.
                    activity.viewModel.fetchMediaDetail(((PlayerState) activity.getPlayerController()).getMediaId(), activity.userSettings.getSettings().apiToken);
                    activity.viewModel.mediaLiveData.observe(activity, new PlayerStateObserver(activity, 9));
                } else if ("1".equals(type)) {
                    PlayerViewModel playerViewModel = activity.viewModel;
                    String mediaId = ((PlayerState) activity.getPlayerController()).getSeriesId();
                    String string = activity.userSettings.getSettings().apiToken;
                    CompositeDisposable compositeDisposable = playerViewModel.compositeDisposable;
                    // The request runs on the io scheduler and delivers on the main thread;
                    // cache() lets any later subscriber replay the same response instead of
                    // calling the API again.
                    Observable chainedObservable = playerViewModel.repository.api.fetchSeriesEpisode(mediaId, string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<EpisodeData> liveData = playerViewModel.episodeLiveData;
                    Objects.requireNonNull(liveData);
                    DetailLiveDataPoster consumer = new DetailLiveDataPoster(liveData, 17);
                    PlayerErrorHandler playerErrorHandler = new PlayerErrorHandler(playerViewModel, 9);
                    Action completionAction = Functions.EMPTY_ACTION;
                    // The consumer handles each item and the error handler handles failure; the
                    // completion action and the subscription consumer do nothing.
                    LambdaObserver callbackObserver = new LambdaObserver<>(consumer, playerErrorHandler, completionAction, Functions.emptyConsumer());
                    chainedObservable.subscribe(callbackObserver);
                    // Adding the observer to the view model's CompositeDisposable means disposing
                    // that container also cancels this request if it is still pending.
                    compositeDisposable.add(callbackObserver);
                    // The observer is registered with the activity as lifecycle owner, so it stops
                    // receiving values once the activity is destroyed; observers this activity
                    // added earlier are removed first, so only one stays registered.
                    activity.viewModel.episodeLiveData.removeObservers(activity);
                    activity.viewModel.episodeLiveData.observe(activity, new PlayerStateObserver(activity, 10));
                } else if ("anime".equals(type)) {
                    // Same flow as the branch above, but it calls fetchAnimeEpisode and passes
                    // other ids to the consumer, the error handler and the LiveData observer.
                    PlayerViewModel playerViewModel = activity.viewModel;
                    String mediaId = ((PlayerState) activity.getPlayerController()).getSeriesId();
                    String string = activity.userSettings.getSettings().apiToken;
                    CompositeDisposable compositeDisposable = playerViewModel.compositeDisposable;
                    Observable chainedObservable = playerViewModel.repository.api.fetchAnimeEpisode(mediaId, string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<EpisodeData> liveData = playerViewModel.episodeLiveData;
                    Objects.requireNonNull(liveData);
                    DetailLiveDataPoster consumer = new DetailLiveDataPoster(liveData, 16);
                    PlayerErrorHandler playerErrorHandler = new PlayerErrorHandler(playerViewModel, 8);
                    Action completionAction = Functions.EMPTY_ACTION;
                    LambdaObserver callbackObserver = new LambdaObserver<>(consumer, playerErrorHandler, completionAction, Functions.emptyConsumer());
                    chainedObservable.subscribe(callbackObserver);
                    compositeDisposable.add(callbackObserver);
                    activity.viewModel.episodeLiveData.removeObservers(activity);
                    activity.viewModel.episodeLiveData.observe(activity, new PlayerStateObserver(activity, 11));
                } else if ("streaming".equals(type) && activity.userSettings.getSettings().getStreamingEnabled() == 1) {
                    PlayerViewModel playerViewModel = activity.viewModel;
                    String mediaId = ((PlayerState) activity.getPlayerController()).getMediaId();
                    String string = activity.userSettings.getSettings().apiToken;
                    CompositeDisposable compositeDisposable = playerViewModel.compositeDisposable;
                    // Looks up the show by media id rather than by series id, and posts into
                    // mediaLiveData instead of episodeLiveData.
                    Observable chainedObservable = playerViewModel.repository.api.fetchStreamShow(mediaId, string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
                    MutableLiveData<Media> liveData = playerViewModel.mediaLiveData;
                    Objects.requireNonNull(liveData);
                    DetailLiveDataPoster consumer = new DetailLiveDataPoster(liveData, 15);
                    PlayerErrorHandler playerErrorHandler = new PlayerErrorHandler(playerViewModel, 7);
                    Action completionAction = Functions.EMPTY_ACTION;
                    LambdaObserver callbackObserver = new LambdaObserver<>(consumer, playerErrorHandler, completionAction, Functions.emptyConsumer());
                    chainedObservable.subscribe(callbackObserver);
                    compositeDisposable.add(callbackObserver);
                    activity.viewModel.mediaLiveData.observe(activity, new PlayerStateObserver(activity, 12));
                }
                // Runs for every media type, including when no branch matched.
                activity.bottomSheetDialog.hide();
                return;
            }
            case 5: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Delegates the restart to the activity, then closes the menu sheet.
                activity.startOver();
                activity.bottomSheetDialog.hide();
                return;
            }
            case 6: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                // Holds the three external player names; players2 is also passed to the item
                // listener, and params keeps the same order, so each dialog row lines up with the
                // list entry at the same index.
                ArrayList players2 = new ArrayList<>();
                players2.add("VLC");
                players2.add("MX PLAYER");
                players2.add("Web Video Caster");
                // setItems takes an array, so the list is copied; String.valueOf turns each
                // raw-typed element into text.
                String[] params = new String[players2.size()];
                for (int i = 0; i < players2.size(); ++i) {
                    params[i] = String.valueOf(players2.get(i));
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                String string2 = activity.getString(R.string.choose_your_launch_player);
                alert.setTitle(string2);
                alert.setCancelable(true);
                e_2 listener = new e_2(activity, players2);
                alert.setItems(params, listener);
                alert.show();
                // The sheet is hidden while the chooser dialog stays on screen.
                activity.bottomSheetDialog.hide();
                return;
            }
            case 7: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Seeks the activity's player to position 0 ms, which is the start of the current
                // item.
                activity.player.seekTo(0L);
                activity.bottomSheetDialog.hide();
                return;
            }
            case 8: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                ((PlayerState) activity.getPlayerController()).setPlayWhenReady(true);
                activity.bottomSheetDialog.hide();
                return;
            }
            case 9: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.upNextLayout.setVisibility(8);
                return;
            }
            case 10: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Hides the countdown layout; if no timer is running, nothing else happens.
                activity.binding.nextEpisodeCountdownLayout.setVisibility(8);
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    // Clearing the field after cancel means later null checks see that no timer is
                    // running.
                    activity.countDownTimer = null;
                    return;
                } else return;
            }
            case 11: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.nextEpisodeCountdownLayout.setVisibility(8);
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    activity.countDownTimer = null;
                    return;
                } else return;
            }
            case 12: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // Forwards the click to the resolution button, so that button's listener does the
                // work.
                activity.binding.resolutionButton.performClick();
                return;
            }
            case 13: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.seekPreviewLayout.setVisibility(8);
                return;
            }
            case 14: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.reloadButton.performClick();
                return;
            }
            case 15: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.mediaInfoLayout.setVisibility(8);
                return;
            }
            case 16: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.reloadButton.performClick();
                return;
            }
            case 17: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                activity.binding.mediaInfoLayout.setVisibility(8);
                return;
            }
            case 18: {
                activity = this.player;
                int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
                // This is the id that case 4 gives to the episodes close button.
                activity.binding.episodesLayout.setVisibility(8);
                return;
            }
        }
        activity = this.player;
        int defaultIndex = EasyPlexMainPlayer.DEFAULT_INDEX;
        // Default path for any unlisted id: it hides the next-episode countdown and stops its
        // timer the same way as cases 10 and 11.
        activity.binding.nextEpisodeCountdownLayout.setVisibility(8);
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            activity.countDownTimer = null;
            return;
        } else return;
    }

    /**
     * Stores the id and the activity; the switch has only a default branch, so the activity is
     * assigned whatever the id.
     */
    public PlayerClickListener(EasyPlexMainPlayer easyPlexMainPlayer, int actionId) {
        this.actionId = actionId;
        switch (actionId) {
            default: {
                this.player = easyPlexMainPlayer;
            }
        }
    }
}
