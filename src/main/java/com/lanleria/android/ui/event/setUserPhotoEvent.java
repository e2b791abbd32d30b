/*
 * Carries a single photo URL string through the library's event interface; the constructor sets
 * it, and the setter can replace it.
 */
package com.lanleria.android.ui.event;

import io.ganguo.library.core.event.Event;

public class setUserPhotoEvent implements Event {

    private String photoUrl;

    public setUserPhotoEvent(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
