package app.checkout;

public class DeviceKeys {
    public static final String keyOne = EpisodeClickListenerF.decode("");
    public static final String keyTwo = EpisodeClickListenerF.decode("");
    public static final String keyThree = EpisodeClickListenerF.decode("");
    public static final String keyFour = EpisodeClickListenerF.decode("");
}
