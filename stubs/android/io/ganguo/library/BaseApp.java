package io.ganguo.library;

import android.app.Application;

import io.ganguo.library.core.event.EventHub;

/**
 * Replacement for the ganguo library's application base: keeps the running instance for me() and
 * registers it on the event bus, so subclasses receive their @Subscribe events (e.g. OnExitEvent).
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventHub.register(this);
    }

    public static BaseApp me() {
        return instance;
    }
}
