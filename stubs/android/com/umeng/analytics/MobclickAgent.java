package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK (no analytics service here): events are logged under the
 * tag "MobclickAgent".
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "debug mode " + debug);
    }

    public static void updateOnlineConfig(Context context) {
        Log.d(TAG, "online config for " + context.getPackageName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }
}
