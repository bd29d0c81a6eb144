/*
 * Bridges shared-preference change callbacks into an RxJava Flowable. Each changed key is emitted
 * once per callback.
 */
package prefs;

import android.content.SharedPreferences;

import io.reactivex.FlowableEmitter;

/**
 * Hands each changed settings key to the emitter.
 */
public class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final FlowableEmitter emitter;

    public PrefChangeListener(FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the key is emitted; subscribers read the new value from the preferences themselves.
        emitter.onNext(key);
    }
}
