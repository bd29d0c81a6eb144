package com.pritania.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pritania.EasyPlexApp;
import com.pritania.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launcherHandsOnToTheMainScreen() {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup()) {
            assertTrue(EasyPlexApp.c instanceof EasyPlexApp);
            Intent next = Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(c.get().isFinishing());
        }
    }
}
