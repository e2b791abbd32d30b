package com.lanleria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.lanleria.android.entity.CityRes;
import com.lanleria.android.entity.UserInfo;

import cn.jpush.android.api.JPushInterface;

import io.ganguo.library.Config;
import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/**
 * AppContext's own rules, through the Application that Robolectric creates from the manifest.
 */
public class AppContextTest extends AppTestBase {

    /** A second AppContext on the same storage, as after a restart of the process. */
    private static AppContext restart() throws Exception {
        AppContext fresh = new AppContext();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(fresh, AppContext.me().getBaseContext());
        fresh.onCreate();
        return fresh;
    }

    @Test
    public void storedUserSurvivesRestartAndSetsPushAlias() throws Exception {
        UserInfo user = logIn("13800000001");
        AppContext after = restart();
        assertEquals(user.getId(), after.getUser_2().getId());
        assertTrue(after.isLogined());
        assertEquals("" + user.getId(), JPushInterface.getAlias());

        after.setUser(null);
        assertFalse(restart().isLogined());
        assertEquals("", JPushInterface.getAlias());
    }

    @Test
    public void cityAndLocationAreStored() throws Exception {
        CityRes city = GsonUtils.fromJson("{\"cityId\":2,\"cityName\":\"广州\"}", CityRes.class);
        AppContext.me().setCityInfo(city);
        AppContext.me().setLocationInfo("113.26,23.13");
        AppContext after = restart();
        assertEquals("广州", after.getCity().getCityName());
        assertEquals("113.26,23.13", after.getLocationInfo());

        after.setCityInfo(null);
        after.setLocationInfo(null);
        assertNull(restart().getCity());
        assertNull(restart().getLocationInfo());
    }

    @Test
    public void guideModeFollowsStoredVersion() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(AppContext.isGuideMode(activity));
        Config.putString(AppContext.LAST_APP_VERSION_CODE, "4");
        assertTrue(AppContext.isGuideMode(activity));
        Config.putString(AppContext.LAST_APP_VERSION_CODE, "5");
        assertFalse(AppContext.isGuideMode(activity));
    }
}
