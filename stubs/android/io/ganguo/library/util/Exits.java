package io.ganguo.library.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import io.ganguo.library.AppManager;

/**
 * Replacement for the ganguo library's exit helper: asks before leaving the app.
 */
public class Exits {

    public static void exitByDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提醒")
                .setMessage("确定退出应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.exitApp();
                    }
                })
                .create()
                .show();
    }
}
