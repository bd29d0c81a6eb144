/*
 * Holds everything the player screen's playback needs and moves it between states through
 * dispatch. dispatch swaps currentState for a new state object and calls its enter with this
 * controller. A state then reads and changes the players, adapters, listeners and playlist through
 * these public fields. The controller implements both retrieval callbacks, so it can be handed to
 * the ad retriever directly.
 */
package playback;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.Player;

import adapters.EpisodeAdapter;
import adapters.SeasonAdapter;
import controls.ControlsHelper;

import holder.PlayerEventsHolder;
import holder.PlayerHolder;
import model.MediaModel;
import playlist.MediaPlaylist;
import retrieval.AdReadyCallback;
import retrieval.AdRetriever;
import retrieval.NoAdCallback;
import statemachine.PlayerEvent;
import statemachine.PlayerStateHandler;
import states.ContentState;
import states.FetchPrerollState;

/**
 * The player screen's playback: the media to play, the players it runs on, and the state it is
 * in. INITIALIZE first asks the ad retriever (the graph's, when the screen has one) whether a
 * pre-roll plays; with none (NO_PREROLL_AD), or no retriever, it enters the content state, which
 * prepares and plays the media.
 */
public class PlaybackController implements AdReadyCallback, NoAdCallback {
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
    public AdRetriever adRetriever;
    /** The ads the retriever handed in. */
    public MediaPlaylist playlist;

    public void dispatch(PlayerEvent event) {
        // INITIALIZE goes to FetchPrerollState only when a retriever is set. NO_PREROLL_AD always
        // goes to ContentState, even with a retriever, so content starts after the pre-roll check.
        if (event == PlayerEvent.INITIALIZE && adRetriever != null) {
            currentState = new FetchPrerollState();
            isResuming = true;
            // currentState is assigned before enter, so code running inside enter already sees the
            // new state as current.
            currentState.enter(this);
        } else if (event == PlayerEvent.INITIALIZE || event == PlayerEvent.NO_PREROLL_AD) {
            currentState = new ContentState();
            isResuming = true;
            currentState.enter(this);
        }
    }

    /** Called as no pre-roll plays; nothing here reads the ad in play. */
    public void setAdMedia(MediaModel ad, boolean playing) {
    }
}
