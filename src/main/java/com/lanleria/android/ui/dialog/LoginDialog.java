/*
 * Guards actions that need a signed-in user. If no one is logged in, it shows a prompt offering to
 * open the login screen and returns true. Otherwise it shows nothing and returns false.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanleria.android.AppContext;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.ui.activity.LoginActivity;

public class LoginDialog {
    /**
     * Callers should abandon their action on true. The result reflects only the login check, since
     * the dialog doesn't block and the user's choice arrives later.
     */
    public static boolean show(final Activity activity, final Intent target) {
        boolean needLogin = false;
        if (!AppContext.me().isLogined()) {
            needLogin = true;
            new AlertDialog.Builder(activity)
                    .setTitle("提醒")
                    .setMessage("您没有登录，请登录后再操作")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("马上登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            // The target intent reaches the login screen as an extra, null when
                            // the one-argument overload is used.
                            intent.putExtra(Constants.USER_INFO, target);
                             intent.setClass(activity, LoginActivity.class);
                            activity.startActivity(intent);
                        }
                    })
                    .create()
                    .show();
        }
        return needLogin;
    }

    public static boolean show(final Activity activity) {
        return show(activity, null);
    }
}
