/*
 * Static accessors over Config for a first-open flag and the last recorded version code.
 */
package com.lanleria.android;

import io.ganguo.library.Config;

public class Settings {

    private static final String SETTING_FIRST_OPEN = "setting_first_open";

    private static final String SETTING_LAST_VERSION = "setting_last_version";

    public static boolean isFirstOpen() {
        // This defaults to true, so it reads as first open until setFirstOpen(false) is stored.
        return Config.getBoolean(SETTING_FIRST_OPEN, true);
    }

    public static void setFirstOpen(boolean isFirstOpen) {
        Config.putBoolean(SETTING_FIRST_OPEN, isFirstOpen);
    }

    public static int getLastVersion() {
        // Until setLastVersion is called, this returns the running build's VERSION_CODE.
        return Config.getInt(SETTING_LAST_VERSION, BuildConfig.VERSION_CODE);
    }

    public static void setLastVersion(int version) {
        Config.putInt(SETTING_LAST_VERSION, version);
    }


}
