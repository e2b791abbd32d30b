/*
 * Drives the help screen and the feedback form against the test server. The first test waits for
 * the FAQ list to fill with three entries plus a trailing feedback row. It then checks that an FAQ
 * row opens its page in WebViewActivity and that the last row opens SuggestionActivity. The second
 * test waits for five tags and checks that the content counter counts down from 100 and caps the
 * input. It also checks that an empty form sends nothing, that a tag toggles off on a second tap,
 * and what the single sent record holds.
 */
package com.lanleria.android.ui.activity.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.bean.Constants;
import com.lanleria.android.ui.activity.WebViewActivity;
import com.lanleria.android.ui.widget.FlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Help and feedback: the FAQ list with its feedback entry, and the feedback form.
 */
public class HelpActivityTest extends AppTestBase {

    @Test
    public void listsFaqEntriesThenFeedbackEntry() {
        logIn("13800000181");
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The views are final so the anonymous Callable can read them.
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_help);
        waitFor("faq", new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == 4;
            }
        });
        // Each row's text follows a pipe, so the four rows read as one string in list order.
        assertEquals("|如何寄存行李？|行李丢失怎么办？|如何开发票？|反馈建议", texts(list));

        list.getChildAt(1).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The second row's URL is built on the server's base URL, so the page comes from the FAQ
        // data.
        assertEquals(server.url() + "pages/faq.html", page.getStringExtra(Constants.PARAM_WEBVIEW_URL));
        list.getChildAt(3).performClick();
        assertEquals(SuggestionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackFormTogglesTagsCountsDownAndSendsOnlyTagOrText() {
        logIn("13800000182");
        final SuggestionActivity a = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        final FlowLayout tags = (FlowLayout) a.findViewById(R.id.fl_tags);
        waitFor("tags", new Callable<Boolean>() {
            public Boolean call() {
                return tags.getChildCount() == 5;
            }
        });
        TextView text = (TextView) a.findViewById(R.id.et_content);
        TextView count = (TextView) a.findViewById(R.id.tv_content_count);
        text.setText("好");
        // One character typed leaves 99, so the counter shows what remains of 100.
        assertEquals("99", count.getText().toString());
        // new char[101] gives 101 NUL characters, all replaced by one character, so the input is
        // one over the limit. The field keeps 100 and the counter reads 0.
        text.setText(new String(new char[101]).replace('\0', '字'));
        assertEquals(100, text.length());
        assertEquals("0", count.getText().toString());

        text.setText("");
        a.findViewById(R.id.btn_submit).performClick();
        // With no text and no tag, submitting shows no dialog. The single record checked at the
        // end proves nothing was sent here.
        assertNull(ShadowDialog.getLatestDialog());

        tags.getChildAt(1).performClick();
        assertTrue(tags.getChildAt(1).isSelected());
        tags.getChildAt(1).performClick();
        assertFalse(tags.getChildAt(1).isSelected());
        // Indexes 0 and 2 end up selected, while index 1 was toggled back off. The labels sent for
        // them are "1,3", as asserted below.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        text.setText("很好");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor("sent", new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals("反馈信息提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> sent = server.records("feedbacks");
        assertEquals(1, sent.size());
        assertEquals("1,3|很好", sent.get(0).get("labels").getAsString() + "|" + sent.get(0).get("content").getAsString());
    }
}
