package requests;

/**
 * The request for a player ad that the ad retriever (ads.PrerollAdListener) answers; no caller reads a member of it.
 */
public class AdQuery {
}
