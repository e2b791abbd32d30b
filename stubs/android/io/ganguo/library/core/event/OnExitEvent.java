package io.ganguo.library.core.event;

/**
 * Replacement for the ganguo library's exit event, posted by AppManager.exitApp.
 */
public class OnExitEvent implements Event {
}
