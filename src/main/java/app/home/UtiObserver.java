/*
 * Shared stateless LiveData observer that ignores every value it receives.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class UtiObserver
    implements Observer {

    public static final UtiObserver INSTANCE = new UtiObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
    }

}
