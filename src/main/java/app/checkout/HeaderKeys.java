package app.checkout;

public class HeaderKeys {
    public static final String headerKeyA = EpisodeClickListenerF.decode("");
    public static final String headerKeyB = EpisodeClickListenerF.decode("");
    public static final String headerKeyC = EpisodeClickListenerF.decode("");
    public static final String headerKeyD = EpisodeClickListenerF.decode("");
    public static final String headerKeyE = EpisodeClickListenerF.decode("");
    public static final String headerKeyF = EpisodeClickListenerF.decode("");

    public static final String headerKeyG = EpisodeClickListenerF.decode("");
    public static final String headerKeyH = EpisodeClickListenerF.decode("");
    public static final String headerKeyI = EpisodeClickListenerF.decode("");
    public static final String headerKeyJ = EpisodeClickListenerF.decode("");
    public static final String headerKeyK = EpisodeClickListenerF.decode("");
    public static final String headerKeyL = EpisodeClickListenerF.decode("");

}
