package g6;

/**
 * A list screen's state value, set on the main thread through ListLiveDataPoster's kind 0; no
 * caller reads a member of it.
 */
public class l0_2 {
}
