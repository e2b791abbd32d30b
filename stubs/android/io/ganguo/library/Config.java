package io.ganguo.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the ganguo library's settings store: key/value pairs kept in the application's
 * SharedPreferences file "config".
 */
public class Config {

    private static SharedPreferences prefs() {
        return BaseApp.me().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * null when the key is not stored.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
