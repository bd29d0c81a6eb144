package playback;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.Player;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;
import controls.ControlsHelper;

import holder.PlayerEventsHolder;
import holder.PlayerHolder;
import model.MediaModel;
import statemachine.PlayerEvent;
import statemachine.PlayerStateHandler;
import states.ContentState;

/**
 * The player screen's playback: the media to play, the players it runs on, and the state it is
 * in. INITIALIZE enters the content state, which prepares and plays the media.
 */
public class PlaybackController {
    public MediaModel media;
    public PlayerHolder playerHolder;
    public PlayerStateHandler currentState;
    public PlayerEventsHolder eventsHolder;
    public Lifecycle lifecycle;
    public Player.EventListener playbackListener;
    public EpisodeAdapter episodeAdapter;
    public SeasonAdapter seasonAdapter;
    public ControlsHelper controlsHelper;
    /** True when the screen comes back to a playback that was running, which then carries on. */
    public boolean isResuming;

    public void dispatch(PlayerEvent event) {
        if (event == PlayerEvent.INITIALIZE) {
            currentState = new ContentState();
            isResuming = true;
            currentState.enter(this);
        }
    }
}
