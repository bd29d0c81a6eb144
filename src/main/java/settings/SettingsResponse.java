package settings;

import com.google.gson.annotations.SerializedName;

/**
 * The app's settings as the backend sends them for the app's API code.
 */
public class SettingsResponse {
    /**
     * The API code these settings belong to: the {code} value of later calls.
     */
    @SerializedName("api_token")
    public String apiToken;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("login_enabled")
    public int loginEnabled;
    /** The name of the channel pushed messages are shown under. */
    @SerializedName("notification_channel_name")
    public String notificationChannelName;
    /** 1: each pushed message gets a notification of its own; else the last one replaces the one before. */
    @SerializedName("notification_separated")
    public int notificationSeparated;
    /** The Stripe key the card payment screen pays with; unset when cards are not offered. */
    @SerializedName("stripe_publishable_key")
    public String stripePublishableKey;

    public int getLoginEnabled() {
        return loginEnabled;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public int getNotificationSeparated() {
        return notificationSeparated;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    /** 1: the favourites are kept on the server for the signed-in account; else in the local database. */
    @SerializedName("enable_server_watchlist")
    public int enableServerWatchlist;

    public int getEnableServerWatchlist() {
        return enableServerWatchlist;
    }

    /** 1: the main screen shows the banner of this network to a free account. */
    @SerializedName("appodeal_banner_enabled")
    public int appodealBannerEnabled;
    @SerializedName("unity_banner_enabled")
    public int unityBannerEnabled;
    @SerializedName("unity_banner_id")
    public String unityBannerId;
    @SerializedName("ironsource_banner_enabled")
    public int ironSourceBannerEnabled;
    @SerializedName("ironsource_banner_placement")
    public String ironSourceBannerPlacement;
    @SerializedName("applovin_banner_enabled")
    public int applovinBannerEnabled;
    @SerializedName("applovin_banner_id")
    public String applovinBannerId;

    public int getAppodealBannerEnabled() {
        return appodealBannerEnabled;
    }

    public int getUnityBannerEnabled() {
        return unityBannerEnabled;
    }

    public String getUnityBannerId() {
        return unityBannerId;
    }

    public int getIronSourceBannerEnabled() {
        return ironSourceBannerEnabled;
    }

    public String getIronSourceBannerPlacement() {
        return ironSourceBannerPlacement;
    }

    public int getApplovinBannerEnabled() {
        return applovinBannerEnabled;
    }

    public String getApplovinBannerId() {
        return applovinBannerId;
    }
}
