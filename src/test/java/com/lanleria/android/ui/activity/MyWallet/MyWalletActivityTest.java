/*
 * Tests the wallet screens against the test server. It covers the points earned from a paid order,
 * the screens each wallet row opens, the points history, the coupon states and the invite-code
 * exchange. It also covers the refusal of a used coupon when the list is opened from booking. list
 * waits for an exact row count, because rows arrive from the server. opened returns the class name
 * of the activity that a click started.
 */
package com.lanleria.android.ui.activity.MyWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * The wallet's points and screens, the coupon list with its share code, and the points history.
 */
public class MyWalletActivityTest extends AppTestBase {

    private static RecyclerView list(Activity activity, int id, final int rows) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == rows;
            }
        });
        return list;
    }

    private static String opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void walletShowsPointsAndOpensItsScreens() {
        // A paid order of 20 yuan gives 20 points. The same phone is logged in again after the
        // payment and before the wallet is built.
        server.markPaid(placeOrder(logIn("13800001301")).getOrderNum());
        logIn("13800001301");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertTrue(texts(wallet.findViewById(android.R.id.content)).contains("|20分|我的积分"));
        assertEquals(CouponActivity.class.getName(), opened(wallet, R.id.rl_coupon));
        assertEquals(IntegralActivity.class.getName(), opened(wallet, R.id.rl_integral));
        assertEquals(InvoiceActivity.class.getName(), opened(wallet, R.id.rl_invoice));

        RecyclerView points = list(Robolectric.buildActivity(IntegralActivity.class).setup().get(), R.id.lv_list_integral, 2);
        // The first row is the current total, and the next one ends with the +20 from the order.
        assertEquals("|当前积分|20", texts(points.getChildAt(0)));
        assertTrue(texts(points.getChildAt(1)).endsWith("|+20"));

        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        assertEquals(ApplyInvoiceActivity.class.getName(), opened(invoice, R.id.rl_apply_invoice));
        assertEquals(InvoiceHistoryActivity.class.getName(), opened(invoice, R.id.rl_invoice_history));
    }

    @Test
    public void couponsShowTheirStateAndShareCodeAddsOne() {
        logIn("13800001302");
        // The first user's invite code is read before the second user logs in to redeem it.
        String code = server.user("13800001302").get("inviteCode").getAsString();
        logIn("13800001303");
        // The new user's coupon, valid until a date counted from its own day.
        JsonObject welcome = server.records("coupons").get(server.records("coupons").size() - 1);
        server.giveCoupon("13800001303", 5, "已用券");
        server.giveCoupon("13800001303", 8, "过期券");
        for (JsonObject c : server.records("coupons")) {
            // The records are changed on the server directly: status 2 marks a coupon used, and an
            // end date long past makes one expired.
            if (c.get("name").getAsString().equals("已用券")) c.addProperty("status", 2);
            if (c.get("name").getAsString().equals("过期券")) c.addProperty("endTime", "2000-01-01");
        }
        Activity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView coupons = list(activity, R.id.lv_list_coupon, 3);
        // The rows come as the expired coupon first, the used one second and the new-user coupon
        // last.
        assertTrue(texts(coupons.getChildAt(0)).endsWith("|已过期"));
        assertTrue(texts(coupons.getChildAt(1)).endsWith("|已使用"));
        assertEquals("|￥10.0|新用户优惠券|有效期至：" + welcome.get("endTime").getAsString() + "|正常",
                texts(coupons.getChildAt(2)));

        ((EditText) activity.findViewById(R.id.et_search_place)).setText(code);
        activity.findViewById(R.id.btn_submit).performClick();
        // Redeeming the code adds a fourth coupon, the 10 yuan reward, announced by a toast.
        list(activity, R.id.lv_list_coupon, 4);
        assertEquals("兑换成功，获得10元优惠券", ShadowToast.getTextOfLatestToast());
        // Submitting the same code a second time is refused by the server.
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已经使用过邀请码".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void bookingIsRefusedAUsedCoupon() {
        logIn("13800001304");
        server.giveCoupon("13800001304", 5, "已用券");
        server.records("coupons").get(server.records("coupons").size() - 1).addProperty("status", 2);
        Activity activity = Robolectric.buildActivity(CouponActivity.class,
                new Intent().putExtra("from_check_up", true)).setup().get();
        RecyclerView coupons = list(activity, R.id.lv_list_coupon, 2);
        // Choosing the used coupon shows a toast and the list stays open rather than returning a
        // choice.
        coupons.getChildAt(0).performClick();
        assertEquals("该优惠价已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
