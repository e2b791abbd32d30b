/*
 * Exercises the settings screen against the test server that AppTestBase provides. The first test
 * sets up a logged-in user, a push alias and a stored city, and lets MainActivity replace that
 * city from the server's list. It then checks the version label, checks that the about and legal
 * rows open WebViewActivity with the expected URLs, and checks that confirming log out clears the
 * user, the city and the alias and finishes both screens in favour of LoginActivity. The second
 * test taps the version label twice: once while the server's newest version matches, and once
 * after the server is told of a newer one.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.ui.dialog.UpdateDialog;

import cn.jpush.android.api.JPushInterface;

import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Settings: version label, about and legal pages, update check and log out.
 */
public class SettingActivityTest extends AppTestBase {

    /**
     * Clicks the row, asserts that the next started activity is WebViewActivity and returns its
     * URL extra. getNextStartedActivity consumes the intent, so each call sees only what this
     * click started.
     */
    private static String page(SettingActivity a, int row) {
        a.findViewById(row).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra(Constants.PARAM_WEBVIEW_URL);
    }

    @Test
    public void showsVersionOpensPagesAndLogsOut() {
        // The push alias is the user's id, as the login screen sets it.
        JPushInterface.setAlias(AppContext.me(), "" + logIn("13800000191").getId(), null);
        // The city is set before MainActivity starts, so the wait below can pass only once the
        // main screen has replaced it with a city from the server's list.
        AppContext.me().setCityInfo(GsonUtils.fromJson("{\"cityId\":1,\"cityName\":\"深圳\"}", CityRes.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen takes the server's first city once its list comes.
        waitFor("city list", new Callable<Boolean>() {
            public Boolean call() {
                return "广州".equals(AppContext.me().getCity().getCityName());
            }
        });
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.4", ((TextView) a.findViewById(R.id.tv_update)).getText().toString());
        assertTrue(page(a, R.id.rly_about_us).endsWith("/info/about.html"));
        // The legal page path is compared in its percent-encoded form, exactly as it appears in
        // the extra.
        assertTrue(page(a, R.id.rly_law).endsWith("/webapp/%E6%B3%95%E5%BE%8B%E6%9D%A1%E6%AC%BE1.html"));

        a.findViewById(R.id.lly_commit_order).performClick();
        // Log out waits for confirmation. Pressing the dialog's positive button triggers it, and
        // idle lets the posted work run before the state is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(AppContext.me().getUserInfo());
        assertNull(AppContext.me().getCity());
        assertEquals("", JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The MainActivity started earlier is finished as well, not just the settings screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersNewerVersion() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_update).performClick();
        waitFor("answer", new Callable<Boolean>() {
            public Boolean call() {
                return "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Raising the server's newest version makes the same tap show an UpdateDialog instead of
        // the up-to-date toast.
        server.setNewestVersion(6, "1.0.5", false);
        a.findViewById(R.id.tv_update).performClick();
        waitFor("update dialog", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateDialog;
            }
        });
    }
}
