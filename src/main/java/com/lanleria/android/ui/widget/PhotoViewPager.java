/*
 * ViewPager with no added behaviour; its only constructor is the two-argument one used when
 * inflating from XML.
 */
package com.lanleria.android.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of PictureActivity's photos (pvp_album).
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
