package io.ganguo.paysdk.event;

import io.ganguo.library.core.event.Event;

/**
 * Stand-in for the pay SDK's success event, posted on EventHub by PayManager.
 */
public class PaySuccessEvent implements Event {
}
