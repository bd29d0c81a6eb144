// Stand-in for Google Cast's CastStateListener: told of each change of CastState.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
