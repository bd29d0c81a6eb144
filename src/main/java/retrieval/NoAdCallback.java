package retrieval;

/**
 * The playback that asked for a pre-roll (playback.PlaybackController), which the retriever tells
 * that none plays.
 */
public interface NoAdCallback {
}
