/*
 * Injects a player screen's dependencies before the activity is created.
 */
package player.dialogs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import injection.AppInitializer;

/**
 * The base of the player screen: its fields (settings, account, view-model factory) are injected
 * before it is created, so that its onCreate can read them.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before super.onCreate or the
        // subclass's onCreate can read them.
        AppInitializer.inject(this);
        super.onCreate(savedInstanceState);
    }
}
