/*
 * Keeps the value in the public mValue: get reads it, and set writes it and notifies observers
 * only when it changes.
 */
package app.player;

import androidx.databinding.ObservableField;

/**
 * An observable value of the player's state whose value its readers also take straight from the
 * field (mValue), as the player screen does; set notifies the bound views as ObservableField does.
 */
public class StateField<T> extends ObservableField<T> {
    public T mValue;

    public StateField(T value) {
        mValue = value;
    }

    @Override
    public T get() {
        return mValue;
    }

    @Override
    public void set(T value) {
        // Compares references, so setting the same object does nothing, while an equal but
        // distinct object still notifies.
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
