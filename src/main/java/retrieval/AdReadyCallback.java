package retrieval;

/**
 * The playback that asked for an ad (playback.PlaybackController), which the retriever hands the
 * ad's playlist.
 */
public interface AdReadyCallback {
}
