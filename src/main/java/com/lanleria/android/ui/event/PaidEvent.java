package com.lanleria.android.ui.event;

/**
 * Posted when an order is paid; carries the order's position in the list it was opened from. As a
 * RefreshEvent it reaches OrderFragment.onPaidEvent, which reloads the list.
 */
public class PaidEvent extends RefreshEvent {

    private int position;

    public PaidEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
