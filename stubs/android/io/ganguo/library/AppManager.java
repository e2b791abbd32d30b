package io.ganguo.library;

import android.app.Activity;

import io.ganguo.library.core.event.EventHub;
import io.ganguo.library.core.event.OnExitEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the ganguo library's activity stack: BaseActivity adds and removes itself here,
 * so activities can be finished by class or all at once on exit.
 */
public class AppManager {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Posts OnExitEvent, then finishes every open activity.
     */
    public static void exitApp() {
        EventHub.post(new OnExitEvent());
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
