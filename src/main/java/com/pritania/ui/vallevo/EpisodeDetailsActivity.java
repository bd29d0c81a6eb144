/*
 * Keeps the dependencies and ad state of an episode's details screen and turns a LatestEpisodes
 * entry into a player launch. onCreate injects the managers before super.onCreate and then builds
 * accessManager from the injected account repository and config holder. openEpisode sends embedded
 * episodes to EmbedActivity with their link. It packs every other episode into a MediaModel for
 * the player class named by AdManager2.PLAYER. playEpisode does the same packing for an explicit
 * URL and starts the player through DownloadUtils.playerIntent.
 */
package com.pritania.ui.vallevo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pritania.data.local.entity.History;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import app.ads.click.AdManager2;
import injection.AppInitializer;
import managers.AdsManager;
import managers.ConfigHolder;
import model.MediaModel;
import repository.MediaHelperData;

/**
 * The details screen of one episode of a serie or an anime, with its play, download and stream
 * options and the ads that may unlock it.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {
    // Read by the screen's callbacks before they use the activity
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static final int initFlag = 0;
    public static final int adClickState = 0;
    public static final int adLoadState = 0;

    // Filled by AppInitializer.inject
    public AdsManager settingsManager;
    public ConfigHolder authManager;
    public MediaHelperData mediaData;

    // "serie" or "anime": the kind of title the episode belongs to
    public String mediaType;
    public History history;
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public CountDownTimer countdownTimer;

    /**
     * Starts the player on the episode at the link (url) chosen for it.
     */
    public void playEpisode(com.pritania.data.model.episode.LatestEpisodes episode, String url) {
        // The type "serie" becomes "1" in the model and any other type passes through unchanged:
        // an episode of type "serie" plays as type "1", one of type "anime" as "anime".
        startActivity(downloads.DownloadUtils.playerIntent(this, model.MediaModel.create(episode.getMediaId(), null, null,
                "serie".equals(episode.getType()) ? "1" : episode.getType(), episode.getName(), url, null, null, null, null, null, null, episode.getEpisodeName(),
                episode.getSeasonName(), 0, null, episode.getPremium(), 0, null, null, null, 0, 0, null, null, 0f)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject must come before super.onCreate and before the checker below, which reads two of
        // the injected fields.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
        // accessManager takes accountRepository and authManager, so it can only be built after
        // inject has filled them.
        accessManager = new subscription.SubscriptionChecker(accountRepository, authManager);
    }

    /**
     * Plays the episode (once an ad that unlocks it is closed): an embedded link in the web player,
     * any other in the player screen.
     */
    public void openEpisode(LatestEpisodes episode) {
        // Embed is a string flag, and only exactly "1" goes to the web player; a null or any other
        // value falls through to the player screen.
        if ("1".equals(episode.getEmbed())) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", episode.getLink()));
            return;
        }
        // Here the episode's own link becomes the stream URL, and "serie" maps to type "1" as in
        // playEpisode.
        MediaModel model = MediaModel.create(episode.getMediaId(), null, null, "serie".equals(episode.getType()) ? "1" : episode.getType(), episode.getName(),
                episode.getLink(), null, null, null, episode.getSeasonName(), null, null, episode.getEpisodeName(),
                episode.getSeasonName(), null, null, episode.getPremium(), 0, null, null, null, 0, 0, null, null, 0f);
        // The model travels under the "easyplex_media_key" extra, so the screen named by
        // AdManager2.PLAYER has to read that key.
        startActivity(new Intent().setClassName(this, AdManager2.PLAYER)
                .putExtra("easyplex_media_key", model));
    }

    // ui/search/ActionClickListener: the account asked for again as a premium account plays a
    // premium episode (kind 1)
    public repository.StreamSettingsData accountRepository;
    public subscription.SubscriptionChecker accessManager;
}
