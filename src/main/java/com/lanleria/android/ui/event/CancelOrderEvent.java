/*
 * Immutable message holding only the id of the order to cancel; CancelDialog posts it through
 * EventHub when it is not on the order detail screen.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

/**
 * Asks the order list to cancel the order with this id.
 */
public class CancelOrderEvent implements Event {

    private int orderId;

    public CancelOrderEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
