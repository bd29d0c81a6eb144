package statemachine;

/**
 * What the player screen tells its playback controller: INITIALIZE starts the media the
 * controller holds.
 */
public enum PlayerEvent {
    INITIALIZE
}
