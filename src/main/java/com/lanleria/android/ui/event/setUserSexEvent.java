/*
 * Immutable message with one int, set in the constructor and not range-checked, so values other
 * than 1 or 2 pass through.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

/**
 * Event carrying the user's new sex: 1 male, 2 female.
 */
public class setUserSexEvent implements Event {

    private int sex;

    public setUserSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
