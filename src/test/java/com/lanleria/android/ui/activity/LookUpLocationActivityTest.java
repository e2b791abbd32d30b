/*
 * Opens LookUpLocationActivity with either an order id or a place id in its intent and checks the
 * place rows it lists. The open helper waits until the list holds exactly the expected number of
 * rows, because the rows come from the server. A tap on call or on map shows a confirmation
 * dialog. Its confirm button starts a dial or a map intent, which is read back from the activity.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;
import com.lanleria.android.entity.OrderDetailRes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * An order's two places, or one place, with call and map actions.
 */
public class LookUpLocationActivityTest extends AppTestBase {

    /**
     * Builds the activity from the given intent and returns its list only once the child count
     * equals rows exactly.
     */
    private static RecyclerView open(Intent intent, final int rows) {
        final RecyclerView list = (RecyclerView) Robolectric.buildActivity(LookUpLocationActivity.class, intent)
                .setup().get().findViewById(R.id.rv_location);
        waitFor("the places", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == rows;
            }
        });
        return list;
    }

    @Test
    public void orderPlacesCallAndMap() {
        // A logged-in user's new order gives two rows: the start place first and the destination
        // second.
        OrderDetailRes order = placeOrder(logIn("13800001101"));
        RecyclerView list = open(new Intent().putExtra("one_place_type", "order_id")
                .putExtra("order_id", order.getOrderId()), 2);
        assertEquals("起托点：", ((TextView) list.getChildAt(0).findViewById(R.id.tv_destination_title)).getText());
        assertEquals("目的地：", ((TextView) list.getChildAt(1).findViewById(R.id.tv_destination_title)).getText());

        list.getChildAt(1).findViewById(R.id.tv_phone_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        // The activity is reached through the list's context, because the helper returns only the
        // list.
        Intent dial = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-38880002", dial.getDataString());

        list.getChildAt(0).findViewById(R.id.tv_navigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        Intent map = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent is a geo URI of latitude then longitude, with the place name as its
        // query.
        assertEquals("geo:23.1372,113.3245?q=天河城酒店", map.getData().toString());
    }

    @Test
    public void onePlaceShowsItsDetail() {
        logIn("13800001102");
        // With place_id 2 alone, exactly one row is expected, showing that place's phone number
        // and one picture.
        RecyclerView list = open(new Intent().putExtra("one_place_type", "place_id").putExtra("place_id", 2), 1);
        assertEquals("020-38880002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone_num)).getText());
        assertEquals(1, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_pic)).getAdapter().getItemCount());
    }
}
