package com.pritania;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the one application Context that the rest of the code reads statically.
 */
public class EasyPlexApp extends Application {
    public static Context c;

    @Override
    public void onCreate() {
        super.onCreate();
        c = getApplicationContext();
    }
}
