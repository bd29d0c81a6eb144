/*
 * Events that drive the playback controller from one PlayerStateHandler to the next. The
 * controller's reaction to each event is what defines it.
 */
package statemachine;

/**
 * What the player screen and its ad retriever tell the playback controller: INITIALIZE starts the
 * media the controller holds (asking first for a pre-roll when the graph gave it a retriever);
 * NO_PREROLL_AD lets the content play; PRE_ROLL_AD_RECEIVED and AD_RECEIVED hand it an ad's playlist.
 */
public enum PlayerEvent {
    INITIALIZE,
    PRE_ROLL_AD_RECEIVED,
    AD_RECEIVED,
    NO_PREROLL_AD
}
