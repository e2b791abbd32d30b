package io.ganguo.library.core.image;

import com.bumptech.glide.Glide;

import io.ganguo.library.BaseApp;

/**
 * Replacement for the ganguo library's image loader access: hands on to Glide.
 */
public class GGlide {

    public static Glide getGlide() {
        return Glide.get(BaseApp.me());
    }
}
