/*
 * Event with no data: its type alone asks subscribers to reload their list.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

public class RefreshEvent implements Event {
}
