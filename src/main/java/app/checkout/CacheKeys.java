package app.checkout;

public class CacheKeys {
    public static final String primaryKey = EpisodeClickListenerF.decode("");
    public static final String secondaryKey = EpisodeClickListenerF.decode("");
}
