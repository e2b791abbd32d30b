/*
 * Mutable holder for the single image string that the zoom screen shows; nothing here checks which
 * form the string takes.
 */
package com.lanleria.android.entity;

/**
 * The image shown on the zoom screen: a url or a file:// path.
 */
public class QRAndPic {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
