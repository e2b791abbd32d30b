package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * J9: the user's orders in three tabs, pull-to-refresh and cancelling from the in-progress tab.
 */
public class OrderSearchActivityTest extends AppTestBase {

    private static RecyclerView list(ViewPager pager, int tab) {
        return (RecyclerView) ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter)
                pager.getAdapter()).getItem(tab)).getView().findViewById(R.id.rv_order);
    }

    /** The status texts of a tab's rows, one a line. */
    private static String statuses(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_order_status)).getText()).append('\n');
        }
        return s.toString();
    }

    @Test
    public void ordersSitInTheirTabsAndCancelledOrderMovesToCancelled() {
        UserInfo user = logIn("13800000901");
        placeOrder(user);
        OrderDetailRes paid = placeOrder(user);
        server.markPaid(paid.getOrderNum());
        server.setOrderStatus(placeOrder(user).getOrderNum(), 8);

        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_order);
        waitFor("three tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(pager, 0).getChildCount() == 2 && list(pager, 1).getChildCount() == 1;
            }
        });
        assertEquals("订单状态：已支付\n订单状态：待支付\n", statuses(list(pager, 0)));
        assertEquals("订单状态：已完成\n", statuses(list(pager, 1)));
        assertEquals(0, list(pager, 2).getChildCount());

        TextView cancel = (TextView) list(pager, 0).getChildAt(0).findViewById(R.id.tv_order_operation);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        waitFor("the cancelled order to leave", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(pager, 0).getChildCount() == 1;
            }
        });
        ((SwipeRefreshLayout.OnRefreshListener) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2)).onRefresh();
        waitFor("the cancelled tab to reload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(pager, 2).getChildCount() == 1;
            }
        });
        assertEquals("订单状态：退款中\n", statuses(list(pager, 2)));
    }
}
