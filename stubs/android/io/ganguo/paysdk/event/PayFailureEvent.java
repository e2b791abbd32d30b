package io.ganguo.paysdk.event;

import io.ganguo.library.core.event.Event;

/**
 * Stand-in for the pay SDK's failure event, posted on EventHub by PayManager.
 */
public class PayFailureEvent implements Event {
}
