package requests;

/**
 * The request for a pre-roll ad that the ad retriever (ads.PrerollAdListener) answers when none is needed; no caller reads a member of it.
 */
public class PrerollQuery {
}
