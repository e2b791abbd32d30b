package io.ganguo.library.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Replacement for the ganguo library's loading helper: one shared progress dialog, shown with a
 * message and hidden again.
 */
public class LoadingHelper {
    private static ProgressDialog dialog;

    /**
     * Replaces a dialog that is still showing.
     */
    public static void showMaterLoading(Context context, String message) {
        hideMaterLoading();
        dialog = ProgressDialog.show(context, null, message, true);
    }

    public static void hideMaterLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
