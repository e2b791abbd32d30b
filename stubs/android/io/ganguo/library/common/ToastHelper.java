package io.ganguo.library.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Replacement for the ganguo library's toast helper: shows a short toast.
 */
public class ToastHelper {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
