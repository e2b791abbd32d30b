package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

/**
 * Event carrying a photo URL, taken from the constructor argument or the setter.
 */
public class setUserPhotoEvent implements Event {

    private String photoUrl;

    public setUserPhotoEvent(String nickname) {
        this.photoUrl = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String nickname) {
        this.photoUrl = nickname;
    }
}
