package io.ganguo.library.core.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import io.ganguo.library.BaseApp;

/**
 * Replacement for the ganguo library's event hub: hands on to an Otto bus, one per application
 * instance. Events posted off the main thread are delivered on the main looper.
 */
public class EventHub {
    private static Bus bus;
    private static BaseApp owner;

    private static Bus bus() {
        if (bus == null || owner != BaseApp.me()) {
            bus = new Bus();
            owner = BaseApp.me();
        }
        return bus;
    }

    public static void register(Object object) {
        bus().register(object);
    }

    public static void unregister(Object object) {
        bus().unregister(object);
    }

    public static void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus().post(event);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus().post(event);
                }
            });
        }
    }
}
