package io.ganguo.opensdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ganguo open SDK set-up (no sign-in or share services here): only logged.
 */
public class OpenSDK {

    public static void initProduct(Context context) {
        Log.d("OpenSDK", "init " + context.getPackageName());
    }
}
