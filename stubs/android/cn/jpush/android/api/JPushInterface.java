package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK (no push server here): keeps the alias, readable by getAlias, and
 * reports it to the callback with code 0.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "alias: " + newAlias);
        }
        if (callback != null) {
            // Called at once with code 0, while the JPush SDK reports the result later, after its
            // server answers.
            callback.gotResult(0, newAlias, null);
        }
    }

    /**
     * The last alias set, or null when none was set.
     */
    public static String getAlias() {
        return alias;
    }
}
