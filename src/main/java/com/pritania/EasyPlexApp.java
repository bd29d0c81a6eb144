/*
 * The application class stores its application context in a static field at creation and supplies
 * dependency injection by delegating to AppInitializer.inject.
 */
package com.pritania;

import android.app.Application;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import injection.AppInitializer;

/**
 * The application: keeps the one application Context that the rest of the code reads statically,
 * and hands out the injector of the app's graph.
 */
public class EasyPlexApp extends Application implements HasAndroidInjector {
    public static Context c;

    @Override
    public void onCreate() {
        super.onCreate();
        // c stays null until onCreate runs, so static readers must not use it before the
        // application has been created.
        c = getApplicationContext();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Every injection request the framework makes is handed to AppInitializer.inject.
        return AppInitializer::inject;
    }
}
