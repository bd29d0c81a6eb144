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

    /** 1: a free account may watch an ad to play a title that is not premium-only. */
    @SerializedName("watch_ads_to_unlock")
    public int watchAdsToUnlock;
    /** The network (as the ad network strings name it) whose rewarded ad unlocks a title. */
    @SerializedName("rewarded_network")
    public String rewardedNetwork;
    /** The network whose interstitial shows between screens and before playback; unset: none. */
    @SerializedName("interstitial_network")
    public String interstitialNetwork;
    @SerializedName("admob_interstitial_unit_id")
    public String admobInterstitialUnitId;
    @SerializedName("applovin_interstitial_unit_id")
    public String applovinInterstitialUnitId;

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public String getRewardedNetwork() {
        return rewardedNetwork;
    }

    public String getInterstitialNetwork() {
        return interstitialNetwork;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    /** The User-Agent the external players send with a link. */
    @SerializedName("user_agent")
    public String userAgent;

    public String getUserAgent() {
        return userAgent;
    }

    /** The rewarded and interstitial units of the networks the settings may name. */
    @SerializedName("applovin_reward_unit_id")
    public String applovinRewardUnitId;
    @SerializedName("vungle_placement_id")
    public String vunglePlacementId;
    @SerializedName("appnext_placement_id")
    public String appNextPlacementId;
    @SerializedName("ironsource_placement_name")
    public String ironsourcePlacementName;
    @SerializedName("unity_ads_placement_id")
    public String unityAdsPlacementId;
    @SerializedName("facebook_interstitial_id")
    public String facebookInterstitialId;

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public String getIronsourcePlacementName() {
        return ironsourcePlacementName;
    }

    public String getUnityAdsPlacementId() {
        return unityAdsPlacementId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    /** The AdMob rewarded unit of the watch-an-ad offer. */
    @SerializedName("ad_unit_id_rewarded")
    public String adUnitIdRewarded;

    public String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    /** 1: a web page shows for ten seconds before a free episode plays; webview_url names it. */
    @SerializedName("enable_webview")
    public int enableWebview;
    @SerializedName("webview_url")
    public String webviewUrl;

    public int getEnableWebview() {
        return enableWebview;
    }

    public String getWebviewUrl() {
        return webviewUrl;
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

    /** 1: in the player, a free account may watch an ad to play an episode that is not premium-only. */
    @SerializedName("watch_ads_to_unlock_player")
    public int watchAdsToUnlockPlayer;

    public int getWatchAdsToUnlockPlayer() {
        return watchAdsToUnlockPlayer;
    }

    /** The privacy (GDPR) text the settings screen shows. */
    @SerializedName("gdpr_message")
    public String gdprMessage;
    /** The app version the about dialog names. */
    @SerializedName("app_version")
    public String appVersion;
    /** The support link of the about dialog; unset: the fixed channel link. */
    @SerializedName("support_url")
    public String supportUrl;

    public String getGdprMessage() {
        return gdprMessage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    /** 1: downloads run in the app's download manager; else the link goes to an outside app. */
    @SerializedName("download_mode")
    public int downloadMode;

    public int getDownloadMode() {
        return downloadMode;
    }

    /** The ironSource interstitial placement shown before an episode of the player's lists. */
    @SerializedName("interstitial_placement")
    public String interstitialPlacement;

    public String getInterstitialPlacement() {
        return interstitialPlacement;
    }

    /** The start of the name the app's update file is saved under. */
    @SerializedName("apk_prefix")
    public String apkPrefix;

    public String getApkPrefix() {
        return apkPrefix;
    }

    /** 1: the browse page has an animes tab. */
    @SerializedName("anime_tab")
    public int animeTab;

    public int getAnimeTab() {
        return animeTab;
    }

    /** 1: the browse page has a networks tab. */
    @SerializedName("networks_tab")
    public int networksTab;

    public int getNetworksTab() {
        return networksTab;
    }

    /** The ironSource app key the player's media lists start the network with. */
    @SerializedName("ironsource_app_key")
    public String ironsourceAppKey;

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    /** The StartApp app id the player's media lists start the network with. */
    @SerializedName("startapp_id")
    public String startappId;

    public String getStartappId() {
        return startappId;
    }

    /** The key of the link resolver the quality loaders use. */
    @SerializedName("resolver_key")
    public String resolverKey;

    public String getResolverKey() {
        return resolverKey;
    }
}
