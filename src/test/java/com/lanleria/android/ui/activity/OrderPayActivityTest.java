/*
 * Exercises OrderPayActivity: opening it for an order, picking WeChat, Alipay or UnionPay by radio
 * button, committing, and checking what reached the payment side and the server. The pay helper
 * returns the last PayManager log line, which records what a way was asked to pay and whether it
 * came back paid. The server's "payments" records show what the app registered before paying.
 * UnionPay starts its plugin activity for a result, and that result is fed back by hand. The
 * countdown, the late-fee totals and LanleRiaUtil.calTime's split of seconds are checked
 * alongside.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.databinding.ActivityOrderPayBinding;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.util.LanleRiaUtil;
import com.unionpay.uppay.PayActivity;

import io.ganguo.paysdk.PayManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Paying an order or its late fee through the WeChat, Alipay and UnionPay stand-ins.
 */
public class OrderPayActivityTest extends AppTestBase {

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the binding holds an order. DataBindingUtil.findBinding also searches the view's
     * parents, so any view inside the layout leads to the root binding.
     */
    private static OrderPayActivity open(OrderDetailRes order) {
        final OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("order_id", order.getOrderId())).setup().get();
        // The total shows "￥0.0" before the order comes, so its binding's order is awaited.
        waitFor("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any view in the layout would do; the total's view is used because it is always
                // present.
                ActivityOrderPayBinding binding = DataBindingUtil.findBinding(a.findViewById(R.id.tv_pay_total_price));
                return binding.getOrder() != null;
            }
        });
        return a;
    }

    /** Pays by the way checked and waits for the stand-in's answer toast. */
    private static String pay(Activity a, int way) {
        ((RadioButton) a.findViewById(way)).setChecked(true);
        // Toasts are cleared first, so a toast left by an earlier payment cannot end this wait.
        ShadowToast.reset();
        a.findViewById(R.id.tv_commit_order).performClick();
        waitFor("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // Throws IndexOutOfBoundsException if PayManager logged nothing.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PayManager");
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * Takes the newest "payments" record and throws if there are none.
     */
    private static JsonObject lastPayment() {
        List<JsonObject> payments = server.records("payments");
        return payments.get(payments.size() - 1);
    }

    @Test
    public void eachWayReachesItsStandInAndTheOrderStaysUnpaid() {
        OrderDetailRes order = placeOrder(logIn("13800000301"));
        final OrderPayActivity a = open(order);
        // The first tick may land on either side of a full second after the order was placed, so
        // both 29 and 30 minutes are accepted.
        assertTrue(text(a, R.id.tv_count_down_time).matches("0:(29|30):\\d+"));

        // WeChat is asked with the prepayId the server recorded for this payment. An unpaid answer
        // toasts "支付失败" and leaves the screen open.
        String asked = pay(a, R.id.rb_wechatpay);
        assertEquals("wxpay prepayId=" + lastPayment().get("prepayId").getAsString() + " unpaid", asked);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Alipay is asked with the order number and actual pay from the placed order.
        assertEquals("alipay order=" + order.getOrderNum() + " price=" + order.getActualPay() + " unpaid", pay(a, R.id.rb_alipay));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        ((RadioButton) a.findViewById(R.id.rb_unionpay)).setChecked(true);
        // UnionPay starts its plugin for a result only after the trade number has arrived, hence
        // the wait.
        a.findViewById(R.id.tv_commit_order).performClick();
        waitFor("the UnionPay plugin", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivityForResult() != null;
            }
        });
        Intent plugin = shadowOf(a).getNextStartedActivityForResult().intent;
        // The plugin gets the server's tradeNo as "tn" and mode "00".
        assertEquals(lastPayment().get("tradeNo").getAsString(), plugin.getStringExtra("tn"));
        assertEquals("00", plugin.getStringExtra("mode"));
        // The plugin activity is built from the same intent, and its result code and intent are
        // handed back through receiveResult as if it had returned.
        PayActivity answer = Robolectric.buildActivity(PayActivity.class, plugin).setup().get();
        shadowOf(a).receiveResult(plugin, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        // A cancel from the user is shown in an alert dialog; the order keeps status 1 and the
        // screen stays open.
        assertEquals("用户取消了支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, server.order(order.getOrderNum()).get("orderStatus").getAsInt());
        assertFalse(a.isFinishing());

        // After thirty-one minutes the countdown stops at "0:0:0", without padding, and the screen
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("0:0:0", text(a, R.id.tv_count_down_time));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payWaitsForTheOrderAndUnionPayStopsWaitingWhenItsNumberCannotCome() {
        final OrderDetailRes order = placeOrder(logIn("13800000304"));
        OrderPayActivity offline = unreachable(new Callable<OrderPayActivity>() {
            public OrderPayActivity call() {
                return Robolectric.buildActivity(OrderPayActivity.class,
                        new Intent().putExtra("order_id", order.getOrderId())).setup().get();
            }
        });
        // With no order loaded, committing starts no plugin.
        offline.findViewById(R.id.tv_commit_order).performClick();
        assertNull(shadowOf(offline).getNextStartedActivityForResult());

        final OrderPayActivity a = open(order);
        ((RadioButton) a.findViewById(R.id.rb_unionpay)).setChecked(true);
        // Here the order is loaded but the request for the UnionPay number fails, and the progress
        // dialog must be dismissed rather than left showing.
        unreachable(new Callable<Void>() {
            public Void call() {
                a.findViewById(R.id.tv_commit_order).performClick();
                return null;
            }
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The countdown's split of the seconds left, also on a whole minute or hour. */
    @Test
    public void secondsLeftSplitIntoHoursMinutesAndSeconds() {
        // Worked: 3725 = 3600 + 2×60 + 5 gives [1, 2, 5]; 3600 and 3660 check that whole hours and
        // minutes carry no stray seconds; 59 stays in seconds.
        assertEquals("[1, 2, 5] [1, 0, 0] [1, 1, 0] [0, 1, 0] [0, 0, 59]", Arrays.toString(LanleRiaUtil.calTime(3725))
                + " " + Arrays.toString(LanleRiaUtil.calTime(3600)) + " " + Arrays.toString(LanleRiaUtil.calTime(3660))
                + " " + Arrays.toString(LanleRiaUtil.calTime(60)) + " " + Arrays.toString(LanleRiaUtil.calTime(59)));
    }

    @Test
    public void paidOrderOpensDetailAndRefreshesTheList() {
        OrderDetailRes order = placeOrder(logIn("13800000302"));
        // The order list is opened and shown unpaid first, so its later change proves the payment
        // refreshed it.
        OrderSearchActivity orders = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vp_order);
        final RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)
                .getView().findViewById(R.id.rv_order);
        // A one-element array lets the anonymous callable read the status as it changes.
        final String[] status = {"订单状态：待支付"};
        Callable<Boolean> shown = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = list.getChildAt(0);
                return row != null && status[0].equals(((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
            }
        };
        waitFor("the unpaid order", shown);

        final OrderPayActivity a = open(order);
        // The next payment comes back paid. The server is marked paid right after the click, so
        // the detail and the list reload the order as paid.
        PayManager.setNextPaymentPaid(true);
        ((RadioButton) a.findViewById(R.id.rb_alipay)).setChecked(true);
        a.findViewById(R.id.tv_commit_order).performClick();
        server.markPaid(order.getOrderNum());
        waitFor("the detail screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // A paid payment finishes the screen and opens the detail for the same order id. The list
        // then shows it paid without a manual refresh.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getOrderId(), detail.getIntExtra("order_id", 0));
        status[0] = "订单状态：已支付";
        waitFor("the list to show it paid", shown);
    }

    @Test
    public void lateFeesArePaidTogetherUnderTheLastNumber() {
        OrderDetailRes order = placeOrder(logIn("13800000303"));
        server.setOrderStatus(order.getOrderNum(), 7);
        // Two fees, 12 and 4.5, make the 16.5 total; fee holds the second fee's number.
        server.addLateFee(order.getOrderNum(), 12);
        String fee = server.addLateFee(order.getOrderNum(), 4.5);
        OrderPayActivity a = open(order);
        assertEquals("补费总额：￥16.5", text(a, R.id.tv_pay_total_price));
        assertEquals("￥16.5", text(a, R.id.tv_latefee_total_price));
        // A late-fee payment shows no countdown.
        assertEquals(View.GONE, a.findViewById(R.id.icd_order_count_down).getVisibility());
        // Both fees are paid in one payment under the last fee's number: Alipay is asked for 16.5
        // on that number, and WeChat registers the same number and amount.
        assertEquals("alipay order=" + fee + " price=16.5 unpaid", pay(a, R.id.rb_alipay));
        pay(a, R.id.rb_wechatpay);
        assertEquals(fee, lastPayment().get("orderNum").getAsString());
        assertEquals(16.5, lastPayment().get("amount").getAsDouble(), 0);
        // Paying under the last number clears the whole late fee, while the order keeps status 7.
        server.markPaid(fee);
        JsonObject paid = server.order(order.getOrderNum());
        assertEquals(7, paid.get("orderStatus").getAsInt());
        assertEquals(0, paid.get("lateFee").getAsDouble(), 0);
    }
}
