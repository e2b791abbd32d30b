/*
 * Immutable message with one nickname string, set once in the constructor and passed through
 * unchecked, so it may be null or empty.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

/**
 * Event carrying the user's new nickname.
 */
public class setNickNameEvent implements Event {

    private String nickname;

    public setNickNameEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
