/*
 * Covers what the splash screen opens next and how it treats a stored login. splash() builds
 * StartActivity, checks that nothing starts at once, advances the main looper by two seconds and
 * returns the intent started as the splash finishes. The first test expects GuideActivity on first
 * run and MainActivity once the guide has been passed. It expects GuideActivity again after the
 * stored last version code is set to "4", as after an update. The second test checks that a
 * logged-in user is refreshed from the server, kept when the server can't be reached, and dropped
 * once the server no longer knows the user.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import io.ganguo.library.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The splash, from the launcher's StartActivity.
 */
public class StartActivityTest extends AppTestBase {

    /** Runs the splash and returns what it opened after 2 s. */
    private static Intent splash() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The null shows that the hand-off waits for the looper time advanced below.
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void guideOnFirstRunAndAfterAnUpdateElseMain() {
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3);
        guide.findViewById(R.id.tv_go_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second splash goes straight to MainActivity, so finishing the guide is remembered
        // between launches.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());

        Config.putString(AppContext.LAST_APP_VERSION_CODE, "4");
        assertEquals(GuideActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void storedUserIsRefreshedKeptWhenUnreachableAndClearedWhenRefused() throws Exception {
        logIn("13800000011");
        // The nickname is changed on the server only, so the new name can reach the app only
        // through the splash's refresh.
        server.user("13800000011").addProperty("nickname", "小蓝");
        splash();
        waitFor("refreshed user", new Callable<Boolean>() {
            public Boolean call() {
                return "小蓝".equals(AppContext.me().getUserInfo().getNickname());
            }
        });

        unreachable(new Callable<Intent>() {
            public Intent call() {
                return splash();
            }
        });
        assertEquals("小蓝", AppContext.me().getUserInfo().getNickname());

        // With its record removed, the server refuses the refresh, after which the stored login is
        // expected to be cleared.
        server.records("users").remove(server.user("13800000011"));
        splash();
        waitFor("cleared user", new Callable<Boolean>() {
            public Boolean call() {
                return !AppContext.me().isLogined();
            }
        });
    }
}
