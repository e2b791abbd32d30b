/*
 * Drives OrderDetailActivity under Robolectric for each order status it renders: completed, paid
 * then cancelled into refund, unpaid with its countdown, and owing a late fee. Each test logs in
 * its own user, places an order, moves it to a status through the test base's server by editing
 * its stored JSON, and only then opens the screen. The open helper blocks until the order block is
 * visible, so assertions run only after the detail answer has been bound. Navigation is read
 * through click, which pops the next started intent from the activity's shadow, so each click
 * needs its own read before the next click.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.ui.activity.UserInfo.RecommendedPrizeActivity;
import com.lanleria.android.ui.activity.UserInfo.SuggestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * An order's detail by status, with its buttons, photos and places.
 */
public class OrderDetailActivityTest extends AppTestBase {

    /**
     * Builds the activity through setup, which runs create, start and resume, then waits until
     * lly_order_base turns visible; that visibility is the sign the order answer has been bound,
     * and text read before it would be empty.
     */
    private static OrderDetailActivity open(Intent intent) {
        final OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.lly_order_base).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started nothing. Reading the intent also removes it from the
     * shadow's queue.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void completedOrderShowsItsSectionPhotosAndPages() {
        // A distinct phone number per test keeps each test's orders under its own user.
        OrderDetailRes order = placeOrder(logIn("13800001001"));
        server.markPaid(order.getOrderNum());
        // The order is marked paid first and then set to status 8, which the assertions below read
        // as "已完成".
        server.setOrderStatus(order.getOrderNum(), 8);
        // The stored order is edited in place before the screen opens, so the two pictures, the
        // receiver photo and receiveType are in the detail the screen loads.
        JsonObject stored = server.order(order.getOrderNum());
        stored.getAsJsonArray("pics").add("order/a.png");
        stored.getAsJsonArray("pics").add("order/b.png");
        stored.addProperty("receiver_pic", "order/receiver.png");
        // With receiveType 2, the picture hint reads "身份证照", as asserted below.
        stored.addProperty("receiveType", 2);
        OrderDetailActivity activity = open(new Intent().putExtra("order_id", order.getOrderId()));
        assertEquals("订单状态：已完成", text(activity, R.id.tv_order_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icd_order_detail_complete).getVisibility());
        assertEquals("行李已领取，感谢使用", text(activity, R.id.tv_order_receive));
        assertEquals("身份证照", text(activity, R.id.tv_pic_hint));
        assertEquals("￥20.0", text(activity, R.id.tv_sum_per_price));
        assertEquals("张三 1101******002X", text(activity, R.id.tv_identify));
        // A completed order offers no operation button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_order_operation).getVisibility());

        // The thumbnail list is looked up inside the completed block rather than the whole screen,
        // so another rv_pic elsewhere cannot be found first.
        RecyclerView thumbs = (RecyclerView) activity.findViewById(R.id.icd_order_detail_complete).findViewById(R.id.rv_pic);
        // Clicking the second thumbnail passes the whole list as full URLs, with server.url()
        // prefixed to each stored path. The album opens on the clicked picture, so its header
        // reads "2/2".
        Intent photos = click(activity, thumbs.getChildAt(1).findViewById(R.id.iv_pic));
        assertEquals(server.url() + "order/b.png", ((List<?>) photos.getSerializableExtra("photo_list")).get(1));
        PictureActivity album = Robolectric.buildActivity(PictureActivity.class, photos).setup().get();
        assertEquals("2/2", text(album, R.id.mid_header));
        ((ViewPager) album.findViewById(R.id.pvp_album)).setCurrentItem(0);
        idle();
        assertEquals("1/2", text(album, R.id.mid_header));
        // The receiver photo opens the album with a list of its own, whose first item is that
        // photo.
        Intent receiver = click(activity, activity.findViewById(R.id.iv_identity_pic));
        assertEquals(server.url() + "order/receiver.png", ((List<?>) receiver.getSerializableExtra("photo_list")).get(0));

        // The right header opens the places screen for this order's id.
        Intent places = click(activity, activity.findViewById(R.id.right_header));
        assertEquals(LookUpLocationActivity.class.getName(), places.getComponent().getClassName());
        assertEquals(order.getOrderId(), places.getIntExtra("order_id", 0));
        // The places open by the order's id also when its detail could not come.
        final Intent byId = new Intent().putExtra("order_id", order.getOrderId());
        OrderDetailActivity offline = unreachable(new Callable<OrderDetailActivity>() {
            public OrderDetailActivity call() {
                return Robolectric.buildActivity(OrderDetailActivity.class, byId).setup().get();
            }
        });
        // The id can only come from the starting intent here, because no detail answer ever
        // arrived.
        assertEquals(order.getOrderId(), click(offline, offline.findViewById(R.id.right_header)).getIntExtra("order_id", 0));
        assertEquals(SuggestionActivity.class.getName(),
                click(activity, activity.findViewById(R.id.tv_feedback)).getComponent().getClassName());
        assertEquals(RecommendedPrizeActivity.class.getName(),
                click(activity, activity.findViewById(R.id.tv_recommend_to_friend)).getComponent().getClassName());

        // Tapping the zoom screen's content view finishes it.
        ZoomImgActivity zoom = Robolectric.buildActivity(ZoomImgActivity.class,
                new Intent().putExtra("url", server.url() + "order/a.png")).setup().get();
        ((ViewGroup) zoom.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void paidOrderCancelsIntoRefund() {
        OrderDetailRes order = placeOrder(logIn("13800001002"));
        server.markPaid(order.getOrderNum());
        // A paid order shows the paid block, and its reminder includes the order's require time.
        final OrderDetailActivity activity = open(new Intent().putExtra("order_id", order.getOrderId()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icd_order_detail_paied).getVisibility());
        assertTrue(text(activity, R.id.tv_reminder).contains(order.getRequireTime()));
        assertEquals("取消", text(activity, R.id.tv_order_operation));
        // Cancel opens a dialog, and the cancel is sent only when tv_comfirm is pressed.
        activity.findViewById(R.id.tv_order_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        // After the cancel the activity finishes; the intent it started is replayed into a fresh
        // OrderDetailActivity, which must carry the same order id.
        waitFor("the cancel", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        OrderDetailActivity again = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("订单状态：退款中", text(again, R.id.tv_order_status));
        assertEquals(View.VISIBLE, again.findViewById(R.id.icd_order_detail_refund).getVisibility());

        // Each refund step shows the time of its own status.
        server.setOrderStatus(order.getOrderNum(), 14);
        // Each status change adds a step to statusList. Stamping every step with "05:43:" plus its
        // own status shows which time lands in which slot: the expected "05:43:9 05:43:14
        // 05:43:10" means the cancel recorded step 9, then 14, then 10 fill the three slots in
        // order.
        server.setOrderStatus(order.getOrderNum(), 10);
        for (JsonElement step : server.order(order.getOrderNum()).getAsJsonArray("statusList")) {
            step.getAsJsonObject().addProperty("createTime", "05:43:" + step.getAsJsonObject().get("status"));
        }
        OrderDetailActivity refunded = open(new Intent().putExtra("order_id", order.getOrderId()));
        assertEquals("订单状态：已退款", text(refunded, R.id.tv_order_status));
        assertEquals("05:43:9 05:43:14 05:43:10", text(refunded, R.id.tv_one_time) + " "
                + text(refunded, R.id.tv_two_time) + " " + text(refunded, R.id.tv_three_time));
    }

    @Test
    public void unpaidOrderCountsDownAndOpensPay() {
        UserInfo user = logIn("13800001003");
        OrderDetailRes order = placeOrder(user);
        final OrderDetailActivity activity = open(new Intent().putExtra("order_id", order.getOrderId()));
        assertEquals("订单状态：待支付", text(activity, R.id.tv_order_status));
        String left = text(activity, R.id.tv_count_down_time);
        // The order was just placed under a thirty-minute window, so the first tick shows 0:29:xx.
        // Hours are not zero-padded.
        assertTrue(left, left.startsWith("0:29:"));
        // One second of main-looper time must change the text, so the countdown is driven by the
        // main looper.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(left, text(activity, R.id.tv_count_down_time));
        // The pay button opens OrderPayActivity for the same order id.
        Intent pay = click(activity, activity.findViewById(R.id.tv_order_operation));
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getOrderId(), pay.getIntExtra("order_id", 0));

        // Once the time is up the order reloads cancelled, without the pay button and countdown.
        JsonObject stored = server.order(order.getOrderNum());
        // createdAt is moved back thirty minutes so the server also treats the window as over.
        // Thirty-one minutes of looper time then let the countdown reach zero and reload the
        // order.
        stored.addProperty("createdAt", stored.get("createdAt").getAsLong() - TimeUnit.MINUTES.toMillis(30));
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES);
        waitFor("the cancelled order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单状态：系统取消".equals(text(activity, R.id.tv_order_status));
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.tv_order_operation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.icd_order_count_down).getVisibility());

        // Leaving an unpaid order's screen ends its countdown.
        ActivityController<OrderDetailActivity> leaving = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_id", placeOrder(user).getOrderId())).setup();
        // All answers are awaited so the countdown has started before its pending message is
        // checked.
        waitForAnswers();
        assertTrue(leaving.get().handler.hasMessages(1));
        // Pausing, stopping and destroying the screen must remove the pending message 1 from the
        // handler.
        leaving.pause().stop().destroy();
        assertFalse(leaving.get().handler.hasMessages(1));
    }

    @Test
    public void lateFeeOrderListsItsFeesForPaying() {
        OrderDetailRes order = placeOrder(logIn("13800001004"));
        server.markPaid(order.getOrderNum());
        server.setOrderStatus(order.getOrderNum(), 7);
        // addLateFee returns the fee's number, which the fee list shows as "补费单号：" followed by
        // that number.
        String fee = server.addLateFee(order.getOrderNum(), 12.5);
        OrderDetailActivity activity = open(new Intent().putExtra("order_id", order.getOrderId()));
        assertEquals("订单状态：需要补费", text(activity, R.id.tv_order_status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icd_order_detail_transporting).getVisibility());
        ViewGroup fees = (ViewGroup) activity.findViewById(R.id.lly_latefee);
        assertEquals(View.VISIBLE, fees.getVisibility());
        // The last child of the fee list holds the newest fee, with its number in its first
        // TextView.
        assertEquals("补费单号：" + fee, ((TextView) ((ViewGroup) fees.getChildAt(fees.getChildCount() - 1)).getChildAt(0)).getText());
        assertEquals("支付", text(activity, R.id.tv_order_operation));
    }
}
