package app.checkout;

public class EventKeys {
    public static final String firstKey = EpisodeClickListenerF.decode("");
    public static final String secondKey = EpisodeClickListenerF.decode("");
    public static final String thirdKey = EpisodeClickListenerF.decode("");
    public static final String fourthKey = EpisodeClickListenerF.decode("");
}
