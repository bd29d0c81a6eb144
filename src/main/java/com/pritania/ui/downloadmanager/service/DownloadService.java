/*
 * Holds a partial wake lock, which setCpuDoNotSleep takes and drops and onDestroy always drops.
 * onBind gives null, so the service cannot be bound.
 */
package com.pritania.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

/**
 * The download manager's service: it keeps the CPU awake while the settings ask for it.
 */
public class DownloadService extends Service {
    public static int counter;
    /** The download manager's settings (prefs.PrefsHolder). */
    public Object prefs;
    private PowerManager.WakeLock wakeLock;

    public void setCpuDoNotSleep(boolean enable) {
        // Repeated calls with the same flag do nothing: a lock is created only when none is held
        // and released only when one is. It is acquired without a timeout, so it stays held until
        // it is released.
        if (enable && wakeLock == null) {
            wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pritania:downloads");
            wakeLock.acquire();
        } else if (!enable && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        setCpuDoNotSleep(false);
        super.onDestroy();
    }
}
