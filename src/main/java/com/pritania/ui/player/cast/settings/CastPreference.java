/*
 * Shows once, at creation, whether a connected cast session exists; the text does not update
 * afterwards.
 */
package com.pritania.ui.player.cast.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.pritania.R;

import common.CastAvailabilityChecker;

/**
 * The cast settings screen of the details screens' menu: whether this device is casting now.
 */
public class CastPreference extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_preference);
        // CastContext is used only when the checker reports Cast available. Otherwise session
        // stays null and the screen reads not connected.
        CastSession session = CastAvailabilityChecker.isAvailable(this)
                ? CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession() : null;
        ((TextView) findViewById(R.id.cast_state)).setText(session != null && session.isConnected()
                ? R.string.cast_connected : R.string.cast_not_connected);
    }
}
