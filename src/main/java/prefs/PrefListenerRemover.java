/*
 * Disposal action paired with PrefChangeListener: it unregisters the listener from the holder's
 * preferences when the stream ends.
 */
package prefs;

import io.reactivex.functions.Action;

/**
 * Takes the listener off the settings once its subscription ends.
 */
public class PrefListenerRemover implements Action {
    public final PrefsHolder prefsHolder;
    public final PrefChangeListener listener;

    public PrefListenerRemover(PrefsHolder prefsHolder, PrefChangeListener listener) {
        this.prefsHolder = prefsHolder;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Without this, the listener and its emitter stay registered after the subscription is
        // gone.
        prefsHolder.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
