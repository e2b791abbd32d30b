/*
 * Drives AuthenticationActivity through its form. A valid name and ID number end with a success
 * toast and a result intent carrying both values. The ID is also stored on the logged-in user, and
 * the name is saved on the server. Each bad field gets its own toast, and a number the server
 * refuses keeps the activity open with the user's ID unset.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The real-name check sends name and ID number, stores them on the user and hands them back.
 */
public class AuthenticationActivityTest extends AppTestBase {

    private AuthenticationActivity activity;

    /**
     * Fills both fields and taps the submit view; callers read the outcome from toasts or the
     * activity state.
     */
    private void send(String name, String number) {
        ((TextView) activity.findViewById(R.id.et_name)).setText(name);
        ((TextView) activity.findViewById(R.id.et_identify)).setText(number);
        activity.findViewById(R.id.tv_order_operation).performClick();
    }

    @Test
    public void realNameIsStoredAndHandedBack() {
        logIn("13800000201");
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        send("张三", "11010519491231002X");
        // The activity is expected to finish once the answer has been handled, so isFinishing
        // serves as the wait condition.
        waitFor("the check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.FROM_AUTHENTICATION_VALUE, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("张三", result.getStringExtra(AuthenticationActivity.IDENTITYNAME));
        assertEquals("11010519491231002X", result.getStringExtra(AuthenticationActivity.IDENTITYNUM));
        assertEquals("11010519491231002X", AppContext.me().getUserInfo().getIdCard());
        assertEquals("张三", server.user("13800000201").get("name").getAsString());
    }

    @Test
    public void eachBadFieldIsRefusedWithItsMessage() {
        logIn("13800000202");
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        String[][] cases = {
                {"", "11010519491231002X", "姓名不能为空"},
                {"张三", "", "身份证号码不能为空"},
                {"Zhang", "11010519491231002X", "姓名必须为中文"},
                {"张三", "11010519491231", "身份证号码最少15位数"}};
        // Each case leaves one field bad. The toast is checked at once, with no looper pumping,
        // because these checks happen on the screen itself.
        for (String[] c : cases) {
            send(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Eighteen characters, so the length check passes, but the last character differs from the
        // accepted number and the server refuses it.
        send("张三", "110105194912310021");
        waitFor("the server's refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "身份证号码无效".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(activity.isFinishing());
        // After the refusal the stored user's ID card is still null.
        assertNull(AppContext.me().getUserInfo().getIdCard());
    }
}
