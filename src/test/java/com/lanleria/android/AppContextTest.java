/*
 * Checks that a second AppContext built on the running app's base context, as after a process
 * restart, reloads the user that logIn stored and sets the push alias from that user's id.
 */
package com.lanleria.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.lanleria.android.entity.UserInfo;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

import java.lang.reflect.Method;

/**
 * AppContext started again on the same storage, as after a restart of the
 * process, takes up the stored user and sets the push alias to its id.
 */
public class AppContextTest extends AppTestBase {

    @Test
    public void storedUserSurvivesRestartAndSetsPushAlias() throws Exception {
        UserInfo user = logIn("13800000001");
        AppContext after = new AppContext();
        // attachBaseContext is protected on ContextWrapper, so reflection gives the fresh instance
        // the running app's base context, and with it the same storage, before onCreate reads it.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(after, AppContext.me().getBaseContext());
        after.onCreate();
        assertEquals(user.getId(), after.getUserInfo().getId());
        assertEquals("" + user.getId(), JPushInterface.getAlias());
    }
}
