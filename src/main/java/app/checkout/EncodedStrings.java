/*
 * Holds four constants, each computed once at class load by passing a string to
 * EpisodeClickListenerF.decode.
 */
package app.checkout;

public class EncodedStrings {
    public final static String encodedStringA = EpisodeClickListenerF.decode("");
    public final static String encodedStringB = EpisodeClickListenerF.decode("");
    public final static String encodedStringC = EpisodeClickListenerF.decode("");
    public final static String encodedStringD = EpisodeClickListenerF.decode("");
}
