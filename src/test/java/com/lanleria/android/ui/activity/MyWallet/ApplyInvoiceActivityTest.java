/*
 * Tests the invoice request form. A logged-in user with one paid order gets a form whose amount
 * hint shows how much can be invoiced, and whose region defaults to the first province, city and
 * district. The helpers build the form, drive the region picker dialog through its view tree, fill
 * and submit all five fields in one call, and wait for a toast. Accepted requests are checked in
 * the server's invoice records and in the history list. Refused ones are checked by the toast each
 * produces.
 */
package com.lanleria.android.ui.activity.MyWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * An invoice request with the region picker and form checks, and the invoice history.
 */
public class ApplyInvoiceActivityTest extends AppTestBase {

    /** The request form of a user with one paid order of 20 yuan, once amount and regions are in. */
    private static Activity form(String mobile) {
        // Paying the placed order makes its 20 yuan invoiceable.
        server.markPaid(placeOrder(logIn(mobile)).getOrderNum());
        final Activity activity = Robolectric.buildActivity(ApplyInvoiceActivity.class).setup().get();
        waitFor("the amount and the regions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The hint and the default region both appear only after loading, so the form is
                // returned once both are present.
                return "最多可开20.0元".equals("" + ((EditText) activity.findViewById(R.id.et_amount)).getHint())
                        && "北京市 市辖区 东城区".equals(((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
            }
        });
        return activity;
    }

    /** Picks the region by its province and area indexes (first city) and confirms it; the region shown. */
    private static String pick(Activity activity, int province, int area) {
        activity.findViewById(R.id.ll_recipient_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's layout is reached by position: the content root, its first child, then the
        // panel whose first child is the button row and whose second child holds the wheels.
        ViewGroup panel = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Wheel 0 is the province and wheel 2 the area; the city wheel, 1, stays at its first
        // entry. The third view in the button row confirms the choice.
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(province);
        ((NumberPicker) wheels.getChildAt(2)).setValue(area);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick();
        return ((TextView) activity.findViewById(R.id.tv_area)).getText().toString();
    }

    private static void fill(Activity activity, String amount, String title, String recipient, String mobile, String address) {
        ((EditText) activity.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_recipient)).setText(recipient);
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_address)).setText(address);
        // Sets all five fields, then submits, so each case differs only in the values it passes.
        activity.findViewById(R.id.btn_submit).performClick();
    }

    private static void waitForToast(final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void requestWithPickedRegionLandsInHistory() {
        Activity activity = form("13800001401");
        // Hong Kong has no cities: just its name.
        assertEquals("香港特别行政区", pick(activity, 32, 0));
        // Picking again replaces the earlier region: province 10, first city, area 4 gives 浙江省 杭州市
        // 西湖区.
        assertEquals("浙江省 杭州市 西湖区", pick(activity, 10, 4));

        fill(activity, "15", "某某公司", "张三", "13800001401", "文三路90号");
        waitForToast("开票成功");
        assertTrue(activity.isFinishing());
        // The server keeps the region and the detail address joined with no space between them.
        assertEquals("浙江省 杭州市 西湖区文三路90号", server.records("invoices").get(0).get("address").getAsString());

        final ViewGroup history = (ViewGroup) Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get()
                .findViewById(R.id.lv_list_invoice_history);
        waitFor("the history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history.getChildCount() == 1;
            }
        });
        // The row's texts, each after a bar: the title, a middle part that varies, and the amount
        // 15.0.
        assertTrue(texts(history.getChildAt(0)).matches("\\|某某公司\\|.+\\|￥15.0"));
    }

    @Test
    public void formRefusesEachBadFieldAndServerMoreThanInvoiceable() {
        Activity activity = form("13800001402");
        // Each case breaks one rule and names the toast expected: an empty field, an address of
        // four characters against the minimum of five, or an amount of 9 against the minimum of
        // 10.
        String[][] cases = {
                {"", "某某公司", "张三", "13800001402", "天河路208号", "开票金额不能为空"},
                {"15", "", "张三", "13800001402", "天河路208号", "发票抬头不能为空"},
                {"15", "某某公司", "", "13800001402", "天河路208号", "收件人不能为空"},
                {"15", "某某公司", "张三", "", "天河路208号", "收件电话不能为空"},
                {"15", "某某公司", "张三", "13800001402", "天河路2", "详细地址不能小于5个字"},
                {"9", "某某公司", "张三", "13800001402", "天河路208号", "开票金额不能小于10元"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2], c[3], c[4]);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // The amount takes whole numbers, as the form reads it: a typed 12.5 comes out as 125.
        EditText amount = (EditText) activity.findViewById(R.id.et_amount);
        amount.setText("");
        // Text committed through an input connection passes through the field's input handling,
        // unlike setText, so 12.5 loses its dot and becomes 125.
        amount.onCreateInputConnection(new EditorInfo()).commitText("12.5", 1);
        assertEquals("125", amount.getText().toString());
        // 25 passes the form's own checks but exceeds the 20.0 available, so the server refuses it
        // and the form stays open.
        fill(activity, "25", "某某公司", "张三", "13800001402", "天河路208号");
        waitForToast("开票金额不能超过可开票金额20.0元");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyHistoryShowsItsLayout() {
        logIn("13800001403");
        final Activity activity = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        waitFor("the empty layout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.lly_empty_history).getVisibility() == View.VISIBLE;
            }
        });
        // With no invoices, the list is hidden and the empty layout is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.lv_list_invoice_history).getVisibility());
    }
}
