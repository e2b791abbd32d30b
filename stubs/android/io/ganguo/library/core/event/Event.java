package io.ganguo.library.core.event;

/**
 * Replacement for the ganguo library's event marker: classes posted on EventHub implement it.
 */
public interface Event {
}
