/*
 * Carries a single boolean flag through the library's event interface; the constructor sets it,
 * and it can be read or replaced later.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

public class GetLuggageEvent  implements Event {

    private boolean isNeWLuggage;

    public GetLuggageEvent(boolean isNeWLuggage) {
        this.isNeWLuggage = isNeWLuggage;
    }

    public boolean isNeWLuggage() {
        return isNeWLuggage;
    }

    public void setIsNeWLuggage(boolean isNeWLuggage) {
        this.isNeWLuggage = isNeWLuggage;
    }
}
