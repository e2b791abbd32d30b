package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics settings: the setting is only logged.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
        Log.d("MobclickAgent", "encrypt " + enable);
    }
}
