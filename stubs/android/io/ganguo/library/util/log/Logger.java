package io.ganguo.library.util.log;

import android.util.Log;

/**
 * Replacement for the ganguo library's logger: writes to android.util.Log under the class name.
 */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void d(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(Object msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public void e(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
