/*
 * Checks that the message centre loads two notices from the server and clears the new-message flag
 * once they arrive. Each row must show its title, text and time, and only the notice with a link
 * opens a page.
 */
package com.lanleria.android.ui.activity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * The message centre.
 */
public class MessageCenterActivityTest extends AppTestBase {

    @Test
    public void listsTheNoticesAndOpensTheLinkOfOne() {
        logIn("13800000161");
        // The flag is set first, so the assertFalse below shows that loading the notices reset it.
        Constants.IS_NEW_MESSAGE = true;
        MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.lv_list_messages);
        waitFor("notices", new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        assertFalse(Constants.IS_NEW_MESSAGE);
        assertEquals("|行李代运上线|广州、深圳两地已开通行李代运。|2016-06-01 10:00:00", texts(list.getChildAt(0)));
        assertEquals("|保价说明|每件行李均享免费保价。|2016-06-15 09:00:00", texts(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        // Tapping the second notice starts nothing, while the first opens its page in
        // WebViewActivity.
        assertNull(shadowOf(a).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "pages/banner1.html", page.getStringExtra(Constants.PARAM_WEBVIEW_URL));
    }
}
