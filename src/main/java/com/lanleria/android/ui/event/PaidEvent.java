/*
 * Adds no state of its own to RefreshEvent, because the constructor drops the position argument.
 */
package com.lanleria.android.ui.event;

/**
 * Posted when an order is paid, with the order's position in the list it was opened from (nothing
 * reads it). As a RefreshEvent it reaches OrderFragment.onRefreshEvent, which reloads the list.
 */
public class PaidEvent extends RefreshEvent {

    public PaidEvent(int position) {
    }
}
