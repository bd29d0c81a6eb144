/*
 * Holds the backend's settings JSON as Gson fills it. Each key named by @SerializedName lands in a
 * public field: whole-number switches as int, everything else as String or a nested object. A key
 * the JSON leaves out keeps the Java default, 0 or null, so an absent switch reads as off and an
 * absent text as null. Getters return the fields unchanged, with no defaults put in. A few setters
 * let the app overwrite values after parsing, and since every field is public, any code can change
 * them.
 */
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
    /**
     * Mapped from app_name; its getter, getAppName, sits near the end of the class.
     */
    @SerializedName("app_name")
    public String appName;
    /**
     * For every int switch here, a JSON null leaves 0 just as a missing key does. A quoted number
     * such as "1" still reads as 1. A value that is not a whole number, such as 1.5 or "yes",
     * fails the whole parse with a JsonSyntaxException.
     */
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

    /**
     * Like every getter here, this passes the field through unchanged, so a caller sees 0 both for
     * a switch turned off and for one never sent.
     */
    public int getLoginEnabled() {
        return loginEnabled;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    /**
     * Only the stored number is kept; a value other than 0 or 1 stays as sent.
     */
    public int getNotificationSeparated() {
        return notificationSeparated;
    }

    /**
     * Null when the key is absent, but an empty string in the JSON comes back empty, not null, so
     * a test for an unset key has to handle both.
     */
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    /** 1: the favourites are kept on the server for the signed-in account; else in the local database. */
    @SerializedName("enable_server_watchlist")
    public int enableServerWatchlist;

    /**
     * Parsed separately from favorite_online further down; this class does not relate the two.
     */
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
    /**
     * Each network's interstitial unit has its own field. Nothing here checks that a unit belongs
     * to the network interstitialNetwork names, so a unit may be set for a network that is not
     * chosen.
     */
    @SerializedName("admob_interstitial_unit_id")
    public String admobInterstitialUnitId;
    @SerializedName("applovin_interstitial_unit_id")
    public String applovinInterstitialUnitId;
    /** The series screen's interstitial (1: on) and its full-screen ad: on, network and unit. */
    @SerializedName("interstitial_enabled")
    public int interstitialEnabled;
    @SerializedName("fullscreen_ad_enabled")
    public int fullscreenAdEnabled;
    /**
     * Kept as free text, like interstitialNetwork; it is not checked against any network names
     * while parsing.
     */
    @SerializedName("fullscreen_ad_option")
    public String fullscreenAdOption;
    @SerializedName("fullscreen_ad_unit_id")
    public String fullscreenAdUnitId;

    public int getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public int getFullscreenAdEnabled() {
        return fullscreenAdEnabled;
    }

    public String getFullscreenAdOption() {
        return fullscreenAdOption;
    }

    public String getFullscreenAdUnitId() {
        return fullscreenAdUnitId;
    }

    /**
     * Read separately from watch_ads_to_unlock_player: setting one leaves the other as sent.
     */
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
    /**
     * The networks name their ids differently (unit id, placement id, placement name), but each is
     * a plain String read by its own getter.
     */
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

    /**
     * Null when not sent; this AdMob unit is separate from admobInterstitialUnitId and from
     * bannerUnitId.
     */
    public String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    /** 1: a web page shows for ten seconds before a free episode plays; webview_url names it. */
    @SerializedName("enable_webview")
    public int enableWebview;
    /**
     * Parsed separately from enable_webview, so a link may be present while the switch is 0.
     */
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
    /**
     * Unity, ironSource and AppLovin each pair a switch with an id, while Appodeal has only its
     * switch here; its app key is appodealKey further down.
     */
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

    /**
     * The three about texts are null when not sent; this class puts in no default.
     */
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

    /**
     * A String placement name, separate from ironsourcePlacementName above; each key is read on
     * its own.
     */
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

    /**
     * animeTab and networksTab come from their own keys, and both are 0 when the backend leaves
     * them out.
     */
    public int getAnimeTab() {
        return animeTab;
    }

    /** 1: the browse page has a networks tab. */
    @SerializedName("networks_tab")
    public int networksTab;

    public int getNetworksTab() {
        return networksTab;
    }

    /** The newer version of the app that the backend offers; null when there is none. */
    @SerializedName("update")
    public model.UpdateInfo update;

    /**
     * Gson builds this nested object from the update key; an absent key or a JSON null gives null,
     * so its members can only be read after a null check.
     */
    public model.UpdateInfo getUpdate() {
        return update;
    }

    /** 1: the login screen first asks for the app's access code (checked by the backend), once. */
    @SerializedName("code_access_enable")
    public int codeAccessEnable;

    public int getCodeAccessEnable() {
        return codeAccessEnable;
    }

    /** 1: an account whose e-mail is not verified is asked to verify it (the home page's notice). */
    @SerializedName("email_verify")
    public int emailVerify;
    /** 1: the e-mail notice is never shown, whatever emailVerify says. */
    @SerializedName("email_verify_bypass")
    public int emailVerifyBypass;

    public int getEmailVerify() {
        return emailVerify;
    }

    /**
     * This class only stores the two e-mail switches; it does not combine them.
     */
    public int getEmailVerifyBypass() {
        return emailVerifyBypass;
    }

    /** 1: a suggestion can only be sent by a signed-in account. */
    @SerializedName("suggest_auth")
    public int suggestAuth;

    public int getSuggestAuth() {
        return suggestAuth;
    }

    /** The drawer's links: the website, an outside link and the support channels. */
    @SerializedName("website_link")
    public String websiteLink;
    /**
     * Each link is a String from its own key, null when not sent; no link is checked for form.
     */
    @SerializedName("external_link")
    public String externalLink;
    @SerializedName("contact_link")
    public String contactLink;
    @SerializedName("community_link")
    public String communityLink;
    @SerializedName("channel_link")
    public String channelLink;
    @SerializedName("group_link")
    public String groupLink;

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getContactLink() {
        return contactLink;
    }

    public String getCommunityLink() {
        return communityLink;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public String getGroupLink() {
        return groupLink;
    }

    /** The values the purchase-code check overwrites when the code belongs to another item. */
    @SerializedName("config_key")
    public String configKey;
    /**
     * The config fields have no getters: they are read through the public fields and written by
     * the setters below.
     */
    @SerializedName("config_id")
    public String configId;
    @SerializedName("config_token")
    public String configToken;

    /**
     * This setter and the two after it change only the field in this object.
     */
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConfigToken(String configToken) {
        this.configToken = configToken;
    }

    /**
     * The ad switches and units of the details screens, shown to a free account: banners, natives and
     * interstitials of each network (1: on), and after how many opened screens an interstitial shows.
     */
    @SerializedName("banner_enabled")
    public int bannerEnabled;
    /**
     * Each banner or native pairs an int switch with a String id; an id is kept even when its
     * switch is 0.
     */
    @SerializedName("banner_unit_id")
    public String bannerUnitId;
    @SerializedName("facebook_banner_enabled")
    public int facebookBannerEnabled;
    @SerializedName("facebook_banner_id")
    public String facebookBannerId;
    @SerializedName("facebook_native_enabled")
    public int facebookNativeEnabled;
    @SerializedName("facebook_native_id")
    public String facebookNativeId;
    @SerializedName("admob_native_enabled")
    public int admobNativeEnabled;
    @SerializedName("admob_native_id")
    public String admobNativeId;
    @SerializedName("appodeal_interstitial_enabled")
    public int appodealInterstitialEnabled;
    @SerializedName("startapp_banner_enabled")
    public int startAppBannerEnabled;
    @SerializedName("startapp_interstitial_enabled")
    public int startAppInterstitialEnabled;
    @SerializedName("unity_game_id")
    public String unityGameId;
    @SerializedName("unity_interstitial_enabled")
    public int unityInterstitialEnabled;
    @SerializedName("unity_interstitial_id")
    public String unityInterstitialId;
    /**
     * The show counts are plain ints read like the switches: absent means 0, and the class sets no
     * lower limit.
     */
    @SerializedName("ironsource_interstitial_enabled")
    public int ironSourceInterstitialEnabled;
    @SerializedName("ironsource_interstitial_show_count")
    public int ironSourceInterstitialShowCount;
    @SerializedName("appnext_banner_enabled")
    public int appnextBannerEnabled;
    @SerializedName("appnext_interstitial_enabled")
    public int appnextInterstitialEnabled;
    @SerializedName("appnext_interstitial_show_count")
    public int appnextInterstitialShowCount;
    @SerializedName("vungle_banner_enabled")
    public int vungleBannerEnabled;
    @SerializedName("vungle_banner_placement_id")
    public String vungleBannerPlacementId;
    @SerializedName("vungle_interstitial_enabled")
    public int vungleInterstitialEnabled;
    @SerializedName("vungle_interstitial_placement_id")
    public String vungleInterstitialPlacementId;
    @SerializedName("vungle_interstitial_show_count")
    public int vungleInterstitialShowCount;
    /**
     * AppLovin has a general switch and an interstitial switch of its own, and both are stored as
     * sent.
     */
    @SerializedName("applovin_enabled")
    public int applovinEnabled;
    @SerializedName("applovin_interstitial_enabled")
    public int applovinInterstitialEnabled;
    @SerializedName("applovin_interstitial_show_count")
    public int applovinInterstitialShowCount;
    /**
     * The custom banner's image is a String whose form is not checked.
     */
    @SerializedName("custom_banner_enabled")
    public int customBannerEnabled;
    @SerializedName("custom_banner_image")
    public String customBannerImage;

    public int getBannerEnabled() {
        return bannerEnabled;
    }

    public String getBannerUnitId() {
        return bannerUnitId;
    }

    public int getFacebookBannerEnabled() {
        return facebookBannerEnabled;
    }

    public String getFacebookBannerId() {
        return facebookBannerId;
    }

    public int getFacebookNativeEnabled() {
        return facebookNativeEnabled;
    }

    public String getFacebookNativeId() {
        return facebookNativeId;
    }

    public int getAdmobNativeEnabled() {
        return admobNativeEnabled;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public int getAppodealInterstitialEnabled() {
        return appodealInterstitialEnabled;
    }

    public int getStartAppBannerEnabled() {
        return startAppBannerEnabled;
    }

    public int getStartAppInterstitialEnabled() {
        return startAppInterstitialEnabled;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public int getUnityInterstitialEnabled() {
        return unityInterstitialEnabled;
    }

    public String getUnityInterstitialId() {
        return unityInterstitialId;
    }

    public int getIronSourceInterstitialEnabled() {
        return ironSourceInterstitialEnabled;
    }

    public int getIronSourceInterstitialShowCount() {
        return ironSourceInterstitialShowCount;
    }

    public int getAppnextBannerEnabled() {
        return appnextBannerEnabled;
    }

    public int getAppnextInterstitialEnabled() {
        return appnextInterstitialEnabled;
    }

    public int getAppnextInterstitialShowCount() {
        return appnextInterstitialShowCount;
    }

    public int getVungleBannerEnabled() {
        return vungleBannerEnabled;
    }

    public String getVungleBannerPlacementId() {
        return vungleBannerPlacementId;
    }

    public int getVungleInterstitialEnabled() {
        return vungleInterstitialEnabled;
    }

    public String getVungleInterstitialPlacementId() {
        return vungleInterstitialPlacementId;
    }

    public int getVungleInterstitialShowCount() {
        return vungleInterstitialShowCount;
    }

    public int getApplovinEnabled() {
        return applovinEnabled;
    }

    public int getApplovinInterstitialEnabled() {
        return applovinInterstitialEnabled;
    }

    public int getApplovinInterstitialShowCount() {
        return applovinInterstitialShowCount;
    }

    public int getCustomBannerEnabled() {
        return customBannerEnabled;
    }

    public String getCustomBannerImage() {
        return customBannerImage;
    }

    /** 1: a live stream from the search rows plays its link; else its stream link. */
    @SerializedName("streaming_link_mode")
    public int streamingLinkMode;

    public int getStreamingLinkMode() {
        return streamingLinkMode;
    }

    /** 1: the player keeps resume points on the device; else on the account, on the backend. */
    @SerializedName("resume_offline")
    public int resumeOffline;
    /** 1: the next episode plays by itself once one ends. */
    @SerializedName("autonext")
    public int autoNext;
    /** 1: the next title or episode is fetched and played at the end; else the related panel opens. */
    @SerializedName("autoplay_mode")
    public int autoplayMode;
    /** Not 0: the player shows the IMA ads of the ads' tag. */
    @SerializedName("ima_ads")
    public int imaAds;

    public int getResumeOffline() {
        return resumeOffline;
    }

    public int getAutoNext() {
        return autoNext;
    }

    public int getAutoplayMode() {
        return autoplayMode;
    }

    public int getImaAds() {
        return imaAds;
    }

    /** The link resolver's address; null or empty keeps the one set before. */
    @SerializedName("base_url")
    public String baseUrl;

    /**
     * Returns null or an empty string exactly as sent; the getter does not filter them, so keeping
     * the earlier address in those cases is the caller's job.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** 1: a resolved link opens the in-app player chooser; else the outside player. */
    @SerializedName("player_chooser")
    public int playerChooser;

    public int getPlayerChooser() {
        return playerChooser;
    }

    /** 1: the details screens block screenshots (FLAG_SECURE). */
    @SerializedName("secure_screen")
    public int secureScreen;

    /**
     * secure_screen, vpn_check and root_check are each stored on their own; a missing key leaves
     * 0, not 1.
     */
    public int getSecureScreen() {
        return secureScreen;
    }

    /** 1: the details screens refuse to play while a VPN is on. */
    @SerializedName("vpn_check")
    public int vpnCheck;

    public int getVpnCheck() {
        return vpnCheck;
    }

    /** 1: the details screens close on a rooted device. */
    @SerializedName("root_check")
    public int rootCheck;

    public int getRootCheck() {
        return rootCheck;
    }

    /** 1: a movie's download list shows its episode items, else its episodes. */
    @SerializedName("list_mode")
    public int listMode;

    public int getListMode() {
        return listMode;
    }

    /** 1: play lists every link of a movie by title and quality to pick from. */
    @SerializedName("quality_mode")
    public int qualityMode;

    public int getQualityMode() {
        return qualityMode;
    }

    /** 1: a live stream plays from its list of servers; else from its one link. */
    @SerializedName("multi_servers")
    public int multiServers;

    /**
     * multi_servers and server_selection come from separate keys, and each is stored as sent
     * whatever the other holds.
     */
    public int getMultiServers() {
        return multiServers;
    }

    /** 1: the servers of a live stream are listed to pick from; else the first plays. */
    @SerializedName("server_selection")
    public int serverSelection;

    public int getServerSelection() {
        return serverSelection;
    }

    /** The referer header the player sends, as the chosen stream sets it. */
    public String header;

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Overwrites the value parsed from user_agent, so getUserAgent returns this value from then
     * on.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** 0: the details screens offer no downloads. */
    @SerializedName("enable_download")
    public int enableDownload;

    /**
     * A missing key also gives 0, so a response without enable_download reads the same as
     * downloads switched off.
     */
    public int getEnableDownload() {
        return enableDownload;
    }

    /** The ironSource app key the player's media lists start the network with. */
    @SerializedName("ironsource_app_key")
    public String ironsourceAppKey;

    /**
     * The network keys and ids (ironSource, StartApp, Appodeal) are Strings, null when not sent.
     */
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

    /**
     * A String, null when the backend does not send it.
     */
    public String getResolverKey() {
        return resolverKey;
    }

    /** The Appodeal app key the screens start the network with. */
    @SerializedName("appodeal_key")
    public String appodealKey;

    public String getAppodealKey() {
        return appodealKey;
    }

    /** "IMDB": the details screens ask the movie database for a title's cast; else it comes with the title. */
    @SerializedName("cast_provider")
    public String castProvider;

    /**
     * A String rather than a switch, stored as sent; an absent key gives null.
     */
    public String getCastProvider() {
        return castProvider;
    }

    /** The movie database's API key of those cast requests. */
    @SerializedName("cast_api_key")
    public String castApiKey;

    /**
     * Null when not sent, whatever castProvider holds.
     */
    public String getCastApiKey() {
        return castApiKey;
    }

    /** 1: the player's servers panel lists a live stream's servers too. */
    @SerializedName("streaming_enabled")
    public int streamingEnabled;

    public int getStreamingEnabled() {
        return streamingEnabled;
    }

    /** The VAST ad tag of the player's IMA ads (ima_ads 1). */
    @SerializedName("ima_ad_tag")
    public String imaAdTag;

    /**
     * Stored whether or not ima_ads is on, because the two keys are parsed separately.
     */
    public String getImaAdTag() {
        return imaAdTag;
    }

    /** The payment screen a chosen plan opens: "All", "Paypal" or "Stripe". */
    @SerializedName("payment_method")
    public String paymentMethod;

    /**
     * Stored as the backend sends it; nothing limits it to the three names in the field comment.
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /** The PayPal client id; without it a plan offers no PayPal payment. */
    @SerializedName("paypal_client_id")
    public String paypalClientId;

    /**
     * Null when not sent; an empty string comes back empty.
     */
    public String getPaypalClientId() {
        return paypalClientId;
    }

    /** 1: a signed-in user's favourites go to the backend; else to the local watchlist. */
    @SerializedName("favorite_online")
    public int favoriteOnline;

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    /** 1: the watching history goes with the signed-in account; else it stays on the device. */
    @SerializedName("history_sync")
    public int historySync;

    /**
     * history_sync is an int switch read like the others; an absent key gives 0.
     */
    public int getHistorySync() {
        return historySync;
    }

    /** The referer header (header) that the outside players get with a link. */
    public String getReferer() {
        // Reads the header field, the same value that setHeader stores.
        return header;
    }

    /** The app's name, as its share text names it. */
    public String getAppName() {
        // Null when app_name is not sent.
        return appName;
    }

    /** Where the app is installed from, as its share text gives it. */
    @SerializedName("app_url")
    public String appUrl;

    /**
     * Null when app_url is not sent.
     */
    public String getAppUrl() {
        return appUrl;
    }

    // ui/search/ActionClickListener: the key a movie's removal from the history is handed
    @SerializedName("access_key")
    public String accessKey;
}
