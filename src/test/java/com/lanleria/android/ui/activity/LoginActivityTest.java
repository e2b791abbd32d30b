/*
 * Drives LoginActivity under Robolectric against the test server inherited from AppTestBase. Each
 * test types a phone and a code, clicks send or login, then checks toasts, the send button's
 * countdown, the stored login, the push alias and the next screen. Steps that need a server answer
 * are awaited with waitFor on a condition. Refusals made on the screen itself are read straight
 * after the click. Each test first builds its own activity into the shared login field, because
 * the type and click helpers look their views up on it.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.ui.dialog.WelcomeDialog;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Logging in by phone and SMS code, from LoginActivity.
 */
public class LoginActivityTest extends AppTestBase {

    /**
     * Set at the start of each test; type and click find their views on it, so they fail if called
     * before it is built.
     */
    private LoginActivity login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /**
     * Polls until the newest toast has exactly this text, because toasts that follow a server
     * answer appear asynchronously.
     */
    private void waitForToast(final String text) {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void logInWithSmsCodeStoresUserAndGreetsNewUser() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = (TextView) login.findViewById(R.id.tv_send_vertify);
        type(R.id.et_phone, "13800000021");
        click(R.id.tv_send_vertify);
        waitForToast("发送验证码成功");
        // After a successful send, the button stays locked while its countdown runs.
        assertFalse(send.isClickable());
        // One second of main-looper time moves the countdown into the fifties, for example 59s,
        // which the pattern 5, digit, s matches.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(send.getText().toString().matches("5\\ds"));
        // Sixty more seconds run past the end of the countdown, so the label is reset and the
        // button is clickable again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());

        // The code that the test server recorded for this phone is typed in, so the login is
        // accepted.
        type(R.id.et_code, server.lastCode("13800000021"));
        click(R.id.tv_order_operation);
        waitFor("login", new Callable<Boolean>() {
            public Boolean call() {
                return AppContext.me().isLogined();
            }
        });
        // The user id is turned into a string by prepending an empty string, because the push
        // alias is compared as text.
        String id = "" + AppContext.me().getUserInfo().getId();
        assertEquals(id, JPushInterface.getAlias());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Starting MainActivity with the intent that the login produced is what shows the welcome
        // dialog. Its greeting hides the middle of the phone number, so 13800000021 becomes
        // 13800****21.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof WelcomeDialog && welcome.isShowing());
        assertEquals("欢迎您，13800****21", ((TextView) welcome.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone empty, the check stops before any request, so the send button stays
        // clickable.
        click(R.id.tv_send_vertify);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_send_vertify).isClickable());
        click(R.id.tv_order_operation);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000022");
        click(R.id.tv_order_operation);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the empty-field refusals has created a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        type(R.id.et_code, "12345");
        click(R.id.tv_order_operation);
        waitForToast("验证码错误");
        assertFalse(AppContext.me().isLogined());
        // A wrong code does reach the server, so a dialog has been created by now, but it is
        // closed again after the refusal. No screen follows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void skipOpensMainWithoutUserAndAgreementOpensWebPage() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.right_header);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppContext.me().isLogined());
        click(R.id.tv_login_need_know);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement page name is passed percent-encoded. Only the end of the URL is compared,
        // so the check does not depend on the server address in front of it.
        assertTrue(web.getStringExtra("webview_url").endsWith("/webapp/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE1.html"));
    }
}
