/*
 * Checks OrderSearchActivity's three tabs of orders, in progress, completed and cancelled, each a
 * fragment in a ViewPager showing its rows in a RecyclerView. Tests seed orders in several
 * statuses, wait for every tab's answer, and compare each tab with a text dump of its rows made by
 * rows. The in-progress tab's cancel button and each tab's pull-to-refresh are driven directly,
 * including when the server cannot be reached. The tall-screen qualifier lets every row be laid
 * out, so getChildCount counts them all.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.UserInfo;
import com.lanleria.android.ui.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The user's orders in three tabs, pull-to-refresh and cancelling from the in-progress tab. A
 * tall screen, so that every row of a tab is laid out.
 */
@Config(qualifiers = "h1000dp")
public class OrderSearchActivityTest extends AppTestBase {

    /**
     * getItem must hand back the fragment already attached; a fragment with no view would throw
     * here.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_order);
    }

    /** Each row of a tab as "status price", and its operation when shown, one a line. */
    private static String rows(RecyclerView list) {
        // Row texts are taken as texts joins them with "|". Field 2 is the status and field 7 the
        // price, as the expected strings show.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView operation = (TextView) list.getChildAt(i).findViewById(R.id.tv_order_operation);
            String[] texts = texts(list.getChildAt(i)).split("\\|");
            // The operation text is added only while visible, so a row without a button ends right
            // after its price.
            s.append(texts[2]).append(' ').append(texts[7])
                    .append(operation.getVisibility() == View.VISIBLE ? " " + operation.getText() : "").append('\n');
        }
        return s.toString();
    }

    @Test
    public void ordersSitInTheirTabsAndCancelledOrderMovesToCancelled() {
        UserInfo user = logIn("13800000901");
        // Four orders are seeded: unpaid, paid, completed, and paid with a late fee.
        placeOrder(user);
        OrderDetailRes paid = placeOrder(user);
        server.markPaid(paid.getOrderNum());
        server.setOrderStatus(placeOrder(user).getOrderNum(), 8);
        OrderDetailRes late = placeOrder(user);
        server.markPaid(late.getOrderNum());
        server.addLateFee(late.getOrderNum(), 12.5);

        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_order);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager_tabs)).getChildAt(0);
        // The strip has three tabs, and the third is the cancelled one, "已取消".
        assertEquals(3, tabs.getChildCount());
        assertEquals("已取消", ((TextView) tabs.getChildAt(2).findViewById(android.R.id.text1)).getText());
        // Every tab's answer, also the cancelled tab's empty one, which must not land after its refresh.
        waitForAnswers();
        // The in-progress tab lists its three orders in the reverse of the order they were placed.
        // The completed order sits alone in tab 1.
        assertEquals("订单状态：需要补费 补费总额：￥12.5\n订单状态：已支付 应付总额：￥20.0 取消\n订单状态：待支付 应付总额：￥20.0 支付\n", rows(list(pager, 0)));
        assertEquals("订单状态：已完成 应付总额：￥20.0\n", rows(list(pager, 1)));
        assertEquals(0, list(pager, 2).getChildCount());

        // Row 1 is the paid order, whose operation is "取消"; the cancel is sent only once the
        // dialog is confirmed.
        list(pager, 0).getChildAt(1).findViewById(R.id.tv_order_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        // The cancel is done when the in-progress tab drops from three rows to two.
        waitFor("the cancelled order to leave", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(pager, 0).getChildCount() == 2;
            }
        });
        // Refreshed, the cancelled tab shows the order as refund in progress.
        refreshCancelled(pager, "订单状态：退款中 应付总额：￥20.0\n");
        // The last status, under review, has its label too.
        server.setOrderStatus(paid.getOrderNum(), 14);
        refreshCancelled(pager, "订单状态：审核中 应付总额：￥20.0\n");
    }

    @Test
    public void tabsKeepTheirOrdersWhenTheScreenIsMadeAgain() {
        placeOrder(logIn("13800000902"));
        // After recreate, the fragment manager restores the tabs; its first fragment is the
        // in-progress tab and must still list the unpaid order.
        ActivityController<OrderSearchActivity> controller = Robolectric.buildActivity(OrderSearchActivity.class).setup();
        waitForAnswers();
        controller.recreate();
        waitForAnswers();
        Fragment inProgress = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("订单状态：待支付 应付总额：￥20.0 支付\n", rows((RecyclerView) inProgress.getView().findViewById(R.id.rv_order)));
    }

    @Test
    public void spinnerStopsAndCancelledOrderLeavesWhenTheListCannotCome() {
        UserInfo user = logIn("13800000903");
        server.markPaid(placeOrder(user).getOrderNum());
        // The screen opens with every list request failing, and the in-progress tab must not be
        // left spinning.
        final OrderSearchActivity activity = unreachable(new Callable<OrderSearchActivity>() {
            public OrderSearchActivity call() {
                return Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
            }
        });
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_order);
        OrderFragment inProgress = (OrderFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertFalse(((SwipeRefreshLayout) inProgress.getView().findViewById(R.id.srl_refresh)).isRefreshing());

        // The refresh is called directly once the server is back, and brings the paid order.
        inProgress.onRefresh();
        final RecyclerView list = list(pager, 0);
        waitFor("the paid order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        // Toasts are cleared so only the failed list's toast can end the wait below.
        ShadowToast.reset();
        list.getChildAt(0).findViewById(R.id.tv_order_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        // The cancel is sent; the list asked for after it cannot come.
        unreachable(new Callable<Void>() {
            public Void call() {
                waitFor("the failed list", new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // String.valueOf turns a missing toast into "null", so the check never
                        // meets a null.
                        return String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException");
                    }
                });
                return null;
            }
        });
        // Even though the reload failed, the cancelled order leaves the list after a short idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
    }

    /**
     * The cancelled tab's fragment is its own refresh listener. The helper waits until the tab's
     * dump matches exactly.
     */
    private static void refreshCancelled(final ViewPager pager, final String rows) {
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2)).onRefresh();
        waitFor("the cancelled tab to show " + rows, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.equals(rows(list(pager, 2)));
            }
        });
    }
}
