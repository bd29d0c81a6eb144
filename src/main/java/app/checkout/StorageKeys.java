package app.checkout;

public class StorageKeys {
    public static final String keyOne = EpisodeClickListenerF.decode("");
    public static final String keyTwo = EpisodeClickListenerF.decode("");
}
