package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

/**
 * Posted when an order is paid; carries the order's position in the list it was opened from.
 */
public class PaidEvent implements Event {

    private int position;

    public PaidEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
