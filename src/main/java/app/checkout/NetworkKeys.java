package app.checkout;

public class NetworkKeys {
    public static final String keyOne = EpisodeClickListenerF.decode("");
    public static final String keyTwo = EpisodeClickListenerF.decode("");
}
