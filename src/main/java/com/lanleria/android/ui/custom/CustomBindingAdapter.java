/*
 * Thin static wrappers that push resource ids, click listeners and image urls from bound models
 * onto views. Each call replaces whatever the view held before, and loadImage hands the work to
 * Glide, which fills the view asynchronously.
 */
package com.lanleria.android.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanleria.android.R;

/**
 * Static binding adapters called by the binding classes (and by ImagePagerAdapter). A resource id
 * of 0 clears the background or icon.
 */
public class CustomBindingAdapter {

    public static void background(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /** The icon left of the text, at its own size. */
    public static void drawableLeft(TextView view, int resId) {
        // Sets all four compound drawables at once, so any top, right or bottom icon the TextView
        // had is cleared; a resId of 0 clears the left one too.
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Loads the image at url into the view through Glide, with the empty picture while loading and
     * the error picture when the url is null or fails. No cross-fade: CircleImageView cannot draw
     * Glide's transition drawable.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_empty_pic)
                .error(R.drawable.ic_error_pic)
                .dontAnimate()
                .into(view);
    }
}
