/*
 * Checks that the about-us screen opens with its header title and that some view in its window
 * shows exactly the app name. The surrounding pipes keep the match to a whole text entry rather
 * than part of a longer one.
 */
package com.lanleria.android.ui.activity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The about-us screen.
 */
public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void opensWithTitleAndText() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.mid_header)).getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).contains("|" + a.getString(R.string.app_name) + "|"));
    }
}
