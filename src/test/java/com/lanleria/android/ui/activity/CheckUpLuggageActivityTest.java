/*
 * Walks CheckUpLuggageActivity through a whole booking against the local server. open waits for
 * the coupon count. choose and coupon build each child activity from the intent the screen started
 * and feed its result back with receiveResult. pickTime works the time dialog, and commit waits
 * for the screen to finish and returns the next one. Each test logs in with its own mobile number,
 * so orders, coupons and identity data stay apart on the server.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanleria.android.AppContext;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.CityRes;
import com.lanleria.android.ui.activity.MyWallet.CouponActivity;

import io.ganguo.library.util.gson.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Booking a carriage from CheckUpLuggageActivity, with places from PlaceChoseActivity, a coupon
 * from CouponActivity and the identity from AuthenticationActivity.
 */
public class CheckUpLuggageActivityTest extends AppTestBase {

    @Before
    public void city() {
        // City id 1 is set before each test, so every activity opened afterwards sees the same
        // city.
        AppContext.me().setCityInfo(GsonUtils.fromJson("{\"cityId\":1,\"cityName\":\"广州\"}", CityRes.class));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CheckUpLuggageActivity open() {
        final CheckUpLuggageActivity a = Robolectric.buildActivity(CheckUpLuggageActivity.class).setup().get();
        waitFor("coupon count", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The hint is filled when the coupon count arrives, so a non-null hint means that
                // request has been answered.
                return ((TextView) a.findViewById(R.id.tv_coupon_price)).getHint() != null;
            }
        });
        return a;
    }

    /** Taps the place row, picks the n-th hotel of the first region and hands the result back. */
    private static void choose(Activity a, int row, final int n) {
        a.findViewById(row).performClick();
        // Results are delivered by hand: the child is built from the exact intent the parent
        // started, and its result code and intent are passed back to the parent as the system
        // would.
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        PlaceChoseActivity pick = Robolectric.buildActivity(PlaceChoseActivity.class, next).setup().get();
        final RecyclerView sites = (RecyclerView) pick.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.rv_site);
        waitFor("places", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For n = 2 this waits for at least four children: three places plus the footer.
                return sites.getChildCount() > n + 1; // the loading footer comes last
            }
        });
        sites.getChildAt(n).findViewById(R.id.lly_place).performClick();
        shadowOf(a).receiveResult(next, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Chooses places 1 and 3 and waits for their prices. */
    private static void route(final Activity a) {
        choose(a, R.id.tv_start_place, 0);
        choose(a, R.id.tv_end_place, 2);
        waitFor("prices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Prices are requested after both places are set; an empty price text means no
                // answer has arrived yet.
                return text(a, R.id.tv_insure_price_one).length() > 0;
            }
        });
    }

    /** Opens the coupon list for choosing and takes row n. */
    private static void coupon(Activity a, int n) {
        a.findViewById(R.id.rly_coupon).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        CouponActivity c = Robolectric.buildActivity(CouponActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) c.findViewById(R.id.lv_list_coupon);
        waitFor("coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        list.getChildAt(n).performClick();
        shadowOf(a).receiveResult(next, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /** The first view under v of the type that, when a label is given, shows it. */
    private static View find(View v, Class<?> type, String label) {
        // The TextView cast happens only when a label is given, so a label must come with a
        // TextView type such as Button.
        if (type.isInstance(v) && (label == null || label.equals(((TextView) v).getText().toString()))) return v;
        // Depth-first in child order, returning the first match, or null if there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type, label);
            if (found != null) return found;
        }
        return null;
    }

    /** Confirms the first pickup time of the second day offered, well past the lead time. */
    private static void pickTime(Activity a) {
        a.findViewById(R.id.rll_reservation_time).performClick();
        // Setting value 1 on the first NumberPicker in the dialog chooses the second offered day;
        // the time is left at its first entry.
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(panel, NumberPicker.class, null)).setValue(1);
        find(panel, Button.class, "确定").performClick();
    }

    private static Intent commit(final Activity a) {
        a.findViewById(R.id.tv_commit_order).performClick();
        waitFor("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // getNextStartedActivity removes the intent it returns, so the caller receives the screen
        // that the commit started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void bookingGoesFromPlacesToPayment() {
        logIn("13800000101");
        final CheckUpLuggageActivity a = open();
        // The hint shows how many coupons are usable; this freshly logged-in user is expected to
        // hold one.
        assertEquals("1张可用", ((TextView) a.findViewById(R.id.tv_coupon_price)).getHint().toString());
        route(a);
        assertEquals("天河城酒店", text(a, R.id.tv_start_place));
        assertEquals("珠江新城酒店", text(a, R.id.tv_end_place));
        // One item at the first tier: 22 per item times 1 gives a total of 22.0.
        assertEquals("￥22/件", text(a, R.id.tv_insure_price_one));
        assertEquals("￥22.0", text(a, R.id.tv_sum_total_price));

        pickTime(a);
        // Either relative day word is accepted, since the days offered depend on the current hour
        // and the lead time.
        assertTrue(text(a, R.id.tv_time).matches("(明天|后天) 08:00"));
        coupon(a, 0);
        // A 10.0 coupon on the 22.0 total leaves 12.0 to pay.
        assertEquals("优惠券已抵扣 ￥10.0", text(a, R.id.tv_coupon_price));
        assertEquals("应付：￥12.0", text(a, R.id.tv_pay_total_price));

        a.findViewById(R.id.tv_commit_order).performClick();
        // A commit without an identity is refused with a toast and starts nothing.
        assertEquals("身份证信息不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rly_identity).performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        final AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        ((TextView) auth.findViewById(R.id.et_name)).setText("张三");
        ((TextView) auth.findViewById(R.id.et_identify)).setText("11010519491231002X");
        auth.findViewById(R.id.tv_order_operation).performClick();
        waitFor("the real-name check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return auth.isFinishing();
            }
        });
        shadowOf(a).receiveResult(next, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("张三 1101******002X", text(a, R.id.tv_identify));

        Intent pay = commit(a);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        List<JsonObject> orders = server.records("orders");
        JsonObject order = orders.get(orders.size() - 1);
        // The last order record on the server must be the one just committed. Its id goes to the
        // payment screen, it pays 12, and it carries tier code "a". Its requireTime ends with the
        // shown time minus the day word: substring(3) of "明天 08:00" is "08:00".
        assertEquals(order.get("orderId").getAsInt(), pay.getIntExtra("order_id", 0));
        assertEquals(12, order.get("actualPay").getAsInt());
        assertEquals("a", order.get("code").getAsString());
        assertTrue(order.get("requireTime").getAsString().endsWith(text(a, R.id.tv_time).substring(3)));
    }

    @Test
    public void countStaysWithinOneToFiveAndTierAndSwapReprice() {
        logIn("13800000102");
        final CheckUpLuggageActivity a = open();
        route(a);
        // At one item, minus is refused; from 1, four taps on plus reach 5 and the fifth tap is
        // refused.
        a.findViewById(R.id.iv_minus).performClick();
        assertEquals("至少需要一件行李", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) a.findViewById(R.id.iv_add).performClick();
        assertEquals("最多可以寄五件行李", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(a, R.id.tv_package_num));
        // The fourth tier costs 42 per item, and 42 × 5 = 210.0.
        a.findViewById(R.id.lly_insure_four).performClick();
        assertEquals("￥42.0", text(a, R.id.tv_sum_per_price));
        assertEquals("￥210.0", text(a, R.id.tv_sum_total_price));

        // Swapping the places reprices: the total falls to 110.0, that is 22 × 5, so the tier goes
        // back to the first while the count stays at 5.
        a.findViewById(R.id.lly_replace).performClick();
        assertEquals("珠江新城酒店", text(a, R.id.tv_start_place));
        assertEquals("天河城酒店", text(a, R.id.tv_end_place));
        waitFor("the first tier again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.tv_sum_total_price).equals("￥110.0");
            }
        });
    }

    @Test
    public void couponCoveringTheTotalGoesToDetailAndCleanRemovesIt() {
        logIn("13800000103");
        // A coupon of 100, well over the 22 total.
        server.giveCoupon("13800000103", 100, "大额券");
        // The name and ID are set on the server's user record, and logging in again brings them
        // into the app, so the identity row is filled when the screen opens.
        JsonObject user = server.user("13800000103");
        user.addProperty("name", "张三");
        user.addProperty("idCard", "11010519491231002X");
        logIn("13800000103");
        final CheckUpLuggageActivity a = open();
        assertEquals("张三  1101******002X", text(a, R.id.tv_identify));
        route(a);
        pickTime(a);
        coupon(a, 0);
        // A coupon larger than the total brings the total and the amount to pay to 0.
        assertEquals("￥0 (优惠减免)", text(a, R.id.tv_sum_total_price));
        assertEquals("应付：￥0", text(a, R.id.tv_pay_total_price));
        // iv_clean removes the coupon and restores the full price.
        a.findViewById(R.id.iv_clean).performClick();
        assertEquals("", text(a, R.id.tv_coupon_price));
        assertEquals("￥22.0", text(a, R.id.tv_sum_total_price));

        coupon(a, 0);
        // With nothing to pay, the commit opens the order detail instead of payment.
        Intent detail = commit(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aNewOfferOfDaysReplacesTheDatesOfTheLastOne() {
        // The server's pricing settings object; changing leadMinutes affects the next offer the
        // server makes.
        JsonObject pricing = server.pricing();
        logIn("13800000104");
        JsonObject user = server.user("13800000104");
        user.addProperty("name", "张三");
        user.addProperty("idCard", "11010519491231002X");
        logIn("13800000104");
        CheckUpLuggageActivity a = open();
        route(a);
        // Offered again when the first two days are past the lead time: only the third is left.
        Calendar third = Calendar.getInstance();
        third.add(Calendar.DAY_OF_MONTH, 2);
        third.set(Calendar.HOUR_OF_DAY, 0);
        third.set(Calendar.MINUTE, 0);
        // One minute past the start of the third day. At 10:00 today that is 38 hours, or 2280
        // minutes, plus one, giving 2281, so only the third day can still be offered.
        pricing.addProperty("leadMinutes", (third.getTimeInMillis() - System.currentTimeMillis()) / 60000 + 1);
        try {
            a.findViewById(R.id.lly_replace).performClick();
            waitForAnswers();
        } finally {
            // Restored to 120 in the finally, so a failure here cannot leave the long lead time
            // for later tests.
            pricing.addProperty("leadMinutes", 120);
        }
        a.findViewById(R.id.rll_reservation_time).performClick();
        // Confirming without changing the picker takes the first day left, which must now be the
        // third.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals("后天 08:00", text(a, R.id.tv_time));
        commit(a);
        List<JsonObject> orders = server.records("orders");
        // Formatted as yyyy-MM-dd so it can be compared with the server's stored requireTime.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(third.getTime()) + " 08:00",
                orders.get(orders.size() - 1).get("requireTime").getAsString());
    }

    @Test
    public void timeNeedsBothPlacesAndCommitNeedsLogin() {
        // No logIn here, so the commit check meets a logged-out user.
        CheckUpLuggageActivity a = Robolectric.buildActivity(CheckUpLuggageActivity.class).setup().get();
        // No place has been chosen yet, so the time picker is refused.
        a.findViewById(R.id.rll_reservation_time).performClick();
        assertEquals("请先选择地点", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_commit_order).performClick();
        assertEquals("您没有登录，请登录后再操作",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
