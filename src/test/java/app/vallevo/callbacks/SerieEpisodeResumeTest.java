/*
 * Saves a resume point for one episode on the local backend, then opens the series screen and
 * checks its episode rows. The order matters: settings are saved first, then the login token, then
 * the device's ANDROID_ID is fixed. Only then is the resume point stored with the device id
 * derived from it. The first row's expected progress of 25 comes from a position of 1200 in a
 * length of 4800.
 */
package app.vallevo.callbacks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.vallevo.ValleVoActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;
import config.PlayerSettings;
import injection.AppInitializer;
import managers.AdsManager;
import repository.MediaHelperData;
import settings.SettingsResponse;
import util.DrawableUtil;

/** The series screen's episode rows show the account's resume point saved on this device. */
@RunWith(RobolectricTestRunner.class)
public class SerieEpisodeResumeTest {
    @Rule
    public LocalBackend backend = new LocalBackend();
    public AdsManager settingsManager;
    public PlayerSettings tokenManager;
    public MediaHelperData mediaRepository;

    @Test
    public void anEpisodeRowShowsItsResumeProgress() throws Exception {
        AppInitializer.inject(this);
        // A new settings object holds only what this screen needs: the cast source and the API
        // token, which saveResume is also given.
        SettingsResponse settings = new SettingsResponse();
        settings.castProvider = "TMDB";
        settings.apiToken = "pritania-local";
        settingsManager.saveSettings(settings);
        tokenManager.saveToken(mediaRepository.api.login("demo@pritania.local", "demo1234").execute().body());
        // ANDROID_ID is fixed before getDeviceId reads it, so the id stored with the resume point
        // is a known, repeatable value.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "this-device");
        // 1200 of 4800 is 25 percent, the value the first row's progress bar must show.
        // blockingFirst makes the save finish before the screen opens.
        mediaRepository.saveResume("pritania-local", 1, "1001", 0, 1200, 4800,
                DrawableUtil.getDeviceId(RuntimeEnvironment.getApplication())).blockingFirst();

        // ValleVoActivityTest.open("10") opens series 10, and try-with-resources closes it.
        try (ActivityController<ValleVoActivity> c = ValleVoActivityTest.open("10")) {
            RecyclerView episodes = c.get().binding.recyclerViewEpisodes;
            // The wait covers both rows and the first row's bar turning visible, because the
            // resume point arrives after the rows are bound.
            LocalBackend.await(() -> episodes.getChildCount() == 2
                    && ((DownloadHandler.EpisodeRewardCallback) episodes.getChildViewHolder(episodes.getChildAt(0))).binding.resumeProgressBar.getVisibility() == View.VISIBLE);
            DownloadHandler.EpisodeRewardCallback first = (DownloadHandler.EpisodeRewardCallback) episodes.getChildViewHolder(episodes.getChildAt(0));
            DownloadHandler.EpisodeRewardCallback second = (DownloadHandler.EpisodeRewardCallback) episodes.getChildViewHolder(episodes.getChildAt(1));
            assertEquals(25, first.binding.resumeProgressBar.getProgress());
            assertEquals(View.VISIBLE, first.binding.timeRemaining.getVisibility());
            // The second episode has no saved point, so its bar stays hidden.
            assertEquals(View.GONE, second.binding.resumeProgressBar.getVisibility());
        }
    }
}
