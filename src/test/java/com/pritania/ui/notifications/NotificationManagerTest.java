/*
 * Drives the app's messaging service with hand-built data messages and reads the result from
 * Robolectric's shadow of the system notification manager. Each test first saves settings that
 * name the notification channel, then delivers messages through deliver. Messages with an image
 * are posted only after the call returns, so those tests wait on the shadow's notification count.
 * opened unwraps a notification's content PendingIntent to show which screen a tap starts and with
 * what extras.
 */
package com.pritania.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pritania.data.local.entity.Media;
import com.pritania.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.LocalBackend;
import injection.AppInitializer;
import managers.AdsManager;
import settings.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled by AppInitializer.inject in settings(); nothing in this class assigns it.
     */
    public AdsManager settingsManager;

    private final android.app.NotificationManager system = (android.app.NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void settings() {
        AppInitializer.inject(this);
        SettingsResponse settings = new SettingsResponse();
        settings.notificationChannelName = "Pritania";
        settingsManager.saveSettings(settings);
    }

    /**
     * Takes alternating keys and values, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last key, and a repeated key keeps its last value; deliver("type", "custom") builds
     * {type=custom}.
     */
    private static void deliver(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Builds a fresh service for each message; create() runs its onCreate before
        // onMessageReceived is called directly.
        Robolectric.buildService(NotificationManager.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void customMessagePostsANotificationThatOpensTheApp() {
        deliver("type", "custom", "title", "New on Pritania", "message", "Ten new titles this week");

        // Read with no wait, so this test relies on the custom message being posted before
        // onMessageReceived returns.
        Notification notification = shadowOf(system).getNotification(NotificationManager.DEFAULT_ID);
        assertEquals("New on Pritania", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new titles this week", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), opened(notification).getComponent().getClassName());
        // The channel's name comes from the settings saved in settings(), not from the message.
        assertEquals("Pritania", system.getNotificationChannel("CHANNEL_ID").getName());
    }

    @Test
    public void movieMessageWithAnImageShowsItAndOpensTheMovie() throws Exception {
        File image = folder.newFile("poster.png");
        ImageIO.write(new BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB), "png", image);

        // Type "0" with a tmdb id is the movie path; the image is a real 8 by 12 PNG in the
        // temporary folder, which is deleted after the test.
        deliver("type", "0", "tmdb", "550", "title", "Fight Club", "message", "Now streaming", "image", image.getPath());

        // Reading the notification before this wait could find nothing, because the picture is
        // loaded after delivery returns.
        LocalBackend.await(() -> shadowOf(system).size() == 1);
        Notification notification = shadowOf(system).getNotification(NotificationManager.DEFAULT_ID);
        assertNotNull(notification.extras.get(NotificationCompat.EXTRA_PICTURE));
        Intent intent = opened(notification);
        assertEquals("com.pritania.ui.moviedetails.MovieNotificationLaunchActivity", intent.getComponent().getClassName());
        assertEquals("550", intent.<Media>getParcelableExtra("movie").getTmdbId());
    }

    /** With separate notifications on, two movie messages post two notifications; the first still opens its own movie. */
    @Test
    public void theFirstOfTwoSeparateMovieNotificationsOpensItsOwnMovie() throws Exception {
        SettingsResponse settings = settingsManager.getSettings();
        settings.notificationSeparated = 1;
        settingsManager.saveSettings(settings);
        File image = folder.newFile("poster.png");
        ImageIO.write(new BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB), "png", image);

        deliver("type", "0", "tmdb", "550", "title", "Fight Club", "message", "Now streaming", "image", image.getPath());
        // Waiting for the first post before the second delivery fixes their order, so the count of
        // 2 below means both are shown side by side.
        LocalBackend.await(() -> shadowOf(system).size() == 1);
        deliver("type", "0", "tmdb", "551", "title", "Heat", "message", "Now streaming", "image", image.getPath());
        LocalBackend.await(() -> shadowOf(system).size() == 2);

        // Found by title rather than by DEFAULT_ID, since two notifications are posted.
        Notification first = shadowOf(system).getAllNotifications().stream()
                .filter(n -> "Fight Club".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // Fails if posting the second movie left the first notification's intent carrying 551.
        assertEquals("550", opened(first).<Media>getParcelableExtra("movie").getTmdbId());
    }
}
