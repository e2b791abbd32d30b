/*
 * Asks the user to confirm logging out. On confirmation it clears the stored user and city, resets
 * the push alias, opens the login screen, and closes both the calling activity and the main
 * screen. The optional target intent is carried to the login screen as an extra.
 */
package com.lanleria.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lanleria.android.AppContext;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.ui.activity.LoginActivity;
import com.lanleria.android.ui.activity.MainActivity;

import io.ganguo.library.AppManager;

import java.util.Set;

public class ExitDialog {

    public static void show(final Activity activity, final Intent target) {
        new AlertDialog.Builder(activity)
                .setTitle("提醒")
                .setMessage("确定退出登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // With the one-argument overload the target is null, and the null is still
                        // put as the extra.
                        intent.putExtra(Constants.USER_INFO, target);
                        intent.setClass(activity, LoginActivity.class);
                        // Session state is cleared before the login screen starts, so that screen
                        // opens with no user set.
                        AppContext.me().setUser(null);
                        AppContext.me().setCityInfo(null);
                        clearAlias(activity);
                        activity.startActivity(intent);
                        activity.finish();
                        // Also asks the app's activity manager to close the main screen, not just
                        // the activity that showed the dialog.
                        AppManager.finishActivity(MainActivity.class);
                    }
                })
                .create()
                .show();
    }

    public static void show(final Activity activity) {
        show(activity, null);
    }

    /**
     * 清除极光推送Id
     * @param activity
     */
    private static void clearAlias(final Activity activity) {
        // Replaces the push alias; the callback only logs the returned code and alias, and the
        // outcome isn't checked.
        JPushInterface.setAlias(activity, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.e("dev alias:","i: "+i+" s:"+s);
            }
        });
    }
}
