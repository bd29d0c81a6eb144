/*
 * Turns each incoming Firebase data message into a system notification. It injects its
 * dependencies first, then reads the tmdb, type, title, message, image and link entries from the
 * message. A non-empty link always wins over the type. With an image, the work goes to a Glide
 * target. Without one, a plain notification is built here that opens the link. Otherwise the type
 * picks a target that carries a Media or LatestEpisodes argument. The "custom" type either loads
 * its image or posts a plain notification that opens SplashActivity. Settings from the injected
 * AdsManager supply the channel name and decide whether notification ids are fixed or generated.
 */
package com.pritania.ui.notifications;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.common.base.Preconditions;

import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.splash.SplashActivity;

import compat.NotificationBuilder;

import managers.AdsManager;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;


import notifier.EpisodeAnimeTarget;
import notifier.EpisodeSerieTarget;
import notifier.CustomImageTarget;
import notifier.LinkImageTarget;
import notifier.MediaType0Target;
import notifier.MediaType1Target;
import notifier.MediaType2Target;
import notifier.MediaType3Target;
import notifier.NotificationIntentFactory;
import notifier.NotificationStyler;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.Glide;

import util.DrawableUtil;

/**
 * The lint check is suppressed because this service does not override onNewToken.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class NotificationManager extends FirebaseMessagingService {

    /**
     * A fixed id used when notifications are not separated, so each new notification posted with
     * it replaces the one already shown.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Filled only by inj.inject(this) inside onMessageReceived, so it is null until the first
     * message has been injected.
     */
    @Inject
    public AdsManager settings;

    @Override
    public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {

        // Inject this service's dependencies through the application's injector
        Application app = getApplication();
        // The service cannot inject itself unless the Application provides an injector; any other
        // Application type fails every message with this exception.
        if (!(app instanceof HasAndroidInjector)) {
            throw new RuntimeException(
                    String.format("%s does not implement %s",
                            app.getClass().getCanonicalName(),
                            HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector androidInjector = (HasAndroidInjector) app;
        AndroidInjector<Object> inj = androidInjector.androidInjector();
        Preconditions.checkNotNull(inj, "%s.androidInjector() returned null", androidInjector.getClass());

        // Injection runs again on every message, which resets the fields each time; it must stay
        // before any use of settings.
        inj.inject(this);

        // An empty map ends handling here, and nothing is posted.
        if (remoteMessage.Z().size() > 0) {
            Map<String, String> argument = remoteMessage.Z();
            String tmdbId = argument.get("tmdb");
            String abstactType = argument.get("type");
            String notificationTitle = argument.get("title");
            String notificationMessage = argument.get("message");
            String imageUrl = argument.get("image");
            String puchUrl = argument.get("link");


            // When link is non-empty, the type entry is never looked at, even if it is "episode"
            // or "custom".
            if (puchUrl != null && !puchUrl.isEmpty()) {

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    // A new one-element array is made for each message and handed to the target,
                    // so concurrent loads never share a bitmap slot.
                    Bitmap[] bitmap = {null};
                    LinkImageTarget bitmapCustomImage = new LinkImageTarget(
                            NotificationManager.this, bitmap, notificationTitle, notificationMessage, puchUrl);
                    RequestBuilder httpRequestLink = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    // into() loads asynchronously, and posting the notification on this path is
                    // left to LinkImageTarget; nothing is posted here directly.
                    httpRequestLink.into(bitmapCustomImage);
                } else {

                    // ACTION_VIEW on the parsed link lets the system choose which app opens it
                    // when the notification is tapped.
                    Intent notificationIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(puchUrl));
                    PendingIntent contentIntent = NotificationIntentFactory.createPendingIntent(
                            NotificationManager.this, notificationIntent, 0, PendingIntent.FLAG_UPDATE_CURRENT);

                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // The builder and the channel created below share the id "CHANNEL_ID", so the
                    // notification lands in that channel on Android O and later.
                    NotificationBuilder notificationBuilder = new NotificationBuilder(
                            this, "CHANNEL_ID");
                    notificationBuilder.notification.icon = R.drawable.notification_smal_size;

                    NotificationStyler.applyContent(notificationBuilder, notificationTitle, notificationMessage, 16, true);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.contentIntent = contentIntent;
                    android.app.NotificationManager notificationManager =
                            (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // NotificationChannel exists only from API 26. Calling
                    // createNotificationChannel again with an existing id does not duplicate the
                    // channel, so it is safe to repeat this on every message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel =
                                new NotificationChannel("CHANNEL_ID", settings.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }
                    // A value of exactly 1 gives each notification an id from
                    // generateNotificationId(2). Any other value reuses DEFAULT_ID, so a new plain
                    // notification replaces the previous one.
                    if (settings.getSettings().getNotificationSeparated() == 1) {
                        notificationManager.notify(DrawableUtil.generateNotificationId(2), notificationBuilder.build());
                    } else {
                        notificationManager.notify(DEFAULT_ID, notificationBuilder.build());
                    }
                }

            } else {
                // Objects.equals handles a missing type, which matches no branch, so an absent or
                // unknown type posts nothing. The branches for "0" to "3" differ only in the
                // target class that receives the Media.
                if (Objects.equals(abstactType, "0")) {
                    Bitmap[] bitmap = {null};
                    Media movieDetailsNavArgs = new Media();
                    movieDetailsNavArgs.setTmdbId(tmdbId);
                    MediaType0Target bitmapCustomImage0 = new MediaType0Target(
                            NotificationManager.this, bitmap, movieDetailsNavArgs, notificationTitle, notificationMessage);
                    // The image URL is passed as received. Posting for this type is done by
                    // MediaType0Target once Glide delivers or fails.
                    RequestBuilder<Bitmap> httpRequestMovie0 = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestMovie0.into(bitmapCustomImage0);
                } else if (Objects.equals(abstactType, "1")) {
                    Bitmap[] bitmap = {null};
                    Media movieDetailsNavArgs = new Media();
                    movieDetailsNavArgs.setTmdbId(tmdbId);
                    MediaType1Target bitmapCustomImage0 = new MediaType1Target(
                            NotificationManager.this, bitmap, movieDetailsNavArgs, notificationTitle, notificationMessage);
                    RequestBuilder<Bitmap> httpRequestMovie0 = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestMovie0.into(bitmapCustomImage0);
                } else if (Objects.equals(abstactType, "2")) {
                    Bitmap[] bitmap = {null};
                    Media movieDetailsNavArgs = new Media();
                    movieDetailsNavArgs.setTmdbId(tmdbId);
                    MediaType2Target bitmapCustomImage0 = new MediaType2Target(
                            NotificationManager.this, bitmap, movieDetailsNavArgs, notificationTitle, notificationMessage);
                    RequestBuilder<Bitmap> httpRequestMovie0 = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestMovie0.into(bitmapCustomImage0);
                } else if (Objects.equals(abstactType, "3")) {
                    Bitmap[] bitmap = {null};
                    Media movieDetailsNavArgs = new Media();
                    movieDetailsNavArgs.setTmdbId(tmdbId);
                    MediaType3Target bitmapCustomImage0 = new MediaType3Target(
                            NotificationManager.this, bitmap, movieDetailsNavArgs, notificationTitle, notificationMessage);
                    RequestBuilder httpRequestMovie0 = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestMovie0.into(bitmapCustomImage0);
                } else if (Objects.equals(abstactType, "episode")) {
                    final Bitmap[] bitmap = {null};
                    LatestEpisodes episodeSerieNavArgs = new LatestEpisodes();
                    episodeSerieNavArgs.setType("serie");
                    // Integer.parseInt throws NumberFormatException when tmdb is missing or not
                    // numeric, which ends handling of this message before any load starts.
                    episodeSerieNavArgs.setSerieId(Integer.parseInt(tmdbId));
                    EpisodeSerieTarget episodeSerieBitmap = new EpisodeSerieTarget(
                            NotificationManager.this, bitmap, episodeSerieNavArgs, notificationTitle, notificationMessage);
                    RequestBuilder httpRequestEpisodeSerie = com.bumptech.glide.Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestEpisodeSerie.into(episodeSerieBitmap);

                } else if (Objects.equals(abstactType, "episode_anime")) {

                    final Bitmap[] bitmap = {null};
                    // Same as the series branch, except the type is "anime" and the parsed id is
                    // stored with setAnimeId instead of setSerieId.
                    LatestEpisodes episodeAnimeNavArgs = new LatestEpisodes();
                    episodeAnimeNavArgs.setType("anime");
                    episodeAnimeNavArgs.setAnimeId(Integer.parseInt(tmdbId));
                    EpisodeAnimeTarget episodeAnimeBitmap = new EpisodeAnimeTarget(
                            NotificationManager.this, bitmap, episodeAnimeNavArgs, notificationTitle, notificationMessage);
                    RequestBuilder httpRequestEpisodeAnime = com.bumptech.glide.Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl);
                    httpRequestEpisodeAnime.into(episodeAnimeBitmap);

                } else if (Objects.equals(abstactType, "custom")) {

                    // Only the "custom" type repeats the link path's split on image presence. Here
                    // the tap target is the app's SplashActivity instead of a URL.
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        Bitmap[] bitmap = {null};
                        CustomImageTarget bitmapCustomImage = new CustomImageTarget(
                                NotificationManager.this, bitmap, notificationTitle, notificationMessage);
                        RequestBuilder httpRequestCustom = Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(imageUrl);
                        httpRequestCustom.into(bitmapCustomImage);
                    } else {

                        Intent notificationIntent =
                                new Intent(this, SplashActivity.class);
                        PendingIntent contentIntent = NotificationIntentFactory.createPendingIntent(
                                NotificationManager.this, notificationIntent, 0, PendingIntent.FLAG_UPDATE_CURRENT);

                        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        NotificationBuilder notificationBuilder = new NotificationBuilder(
                                this, "CHANNEL_ID");
                        notificationBuilder.notification.icon = R.drawable.notification_smal_size;

                        NotificationStyler.applyContent(notificationBuilder, notificationTitle, notificationMessage, 16, true);
                        notificationBuilder.setSound(defaultSoundUri);
                        notificationBuilder.contentIntent = contentIntent;
                        android.app.NotificationManager notificationManager =
                                (android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel channel =
                                    new NotificationChannel("CHANNEL_ID", settings.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // Same id choice as the link path: 1 means generated ids, anything else
                        // means the fixed DEFAULT_ID.
                        if (settings.getSettings().getNotificationSeparated() == 1) {
                            notificationManager.notify(DrawableUtil.generateNotificationId(2), notificationBuilder.build());
                        } else {
                            notificationManager.notify(DEFAULT_ID, notificationBuilder.build());
                        }
                    }

                }
            }

        }

    }

}
