/*
 * Checks that PickUpLuggageActivity lists only an order whose status the tests set to 8, with a
 * button that opens its places, and shows its reminder in place of the list when the user has no
 * such order.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;
import com.lanleria.android.entity.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * The completed orders to pick up, or the reminder when there are none.
 */
public class PickUpLuggageActivityTest extends AppTestBase {

    @Test
    public void listsCompletedOrdersWithTheirPlaces() {
        // One order is moved to status 8 and one is left unpaid; only the first may be listed.
        UserInfo user = logIn("13800001201");
        OrderDetailRes done = placeOrder(user);
        server.markPaid(done.getOrderNum());
        server.setOrderStatus(done.getOrderNum(), 8);
        placeOrder(user);
        Activity activity = Robolectric.buildActivity(PickUpLuggageActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_pick_list);
        waitFor("the completed order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // Exactly one row, so the unpaid order was left out.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.tv_look_up_location).performClick();
        Intent places = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookUpLocationActivity.class.getName(), places.getComponent().getClassName());
        // The places screen gets the string "order_id" as one_place_type together with the order's
        // id.
        assertEquals("order_id", places.getStringExtra("one_place_type"));
        assertEquals(done.getOrderId(), places.getIntExtra("order_id", 0));
    }

    @Test
    public void remindsWhenNoneIsCompleted() {
        // The user's only order is unpaid, so the reminder is shown and the list is hidden.
        placeOrder(logIn("13800001202"));
        final Activity activity = Robolectric.buildActivity(PickUpLuggageActivity.class).setup().get();
        waitFor("the reminder", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.lly_reminder).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.rv_pick_list).getVisibility());
    }
}
