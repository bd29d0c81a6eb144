/*
 * Walks through the app's screens, starting from its launcher activity. It starts a backend server
 * on the port of the current base URL and builds the launcher activity. Then, up to ten times, it
 * takes the next started intent and builds that screen from it. When no screen hands on within
 * about three seconds, it prints the last screen's visible view tree with ids and texts.
 */
package com.pritania;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app from its launcher under Robolectric, follows the screens it starts,
 * and prints what the last one shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server takes its port from AppSettings.baseUrl, because nothing here rewrites that
        // setting the way LocalBackend does.
        backend.BackendServer.start(java.net.URI.create(util.AppSettings.baseUrl).getPort());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.pritania");
        // The first activity that matches the launcher intent is taken as the start screen.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        // The walk is capped at ten hand-offs, so screens that keep starting each other can't loop
        // forever.
        for (int i = 0; i < 10; i++) {
            System.out.println("screen: " + screen.getClass().getName());
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            // a screen may hand on after a backend call: wait up to 3 s for it
            for (int wait = 0; wait < 300 && next == null; wait++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
                next = Shadows.shadowOf(screen).getNextStartedActivity();
            }
            // If no new screen appears within the wait, the walk ends and the current screen is
            // printed.
            if (next == null) {
                break;
            }
            // Each next screen is built from the started intent itself, so it receives that
            // intent's extras.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Prints the view tree recursively. An invisible view skips its whole subtree. Ids above zero
     * are shown by their resource entry name, and the texts of TextViews are shown in quotes.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
