/*
 * Builds the guide screen under Robolectric and checks that its four pages, four dots and start
 * button stay in step as the pager moves. Pages are visited out of order (0, then 3, then 2), so
 * the dots and the button are checked after moving both forward and back.
 */
package com.lanleria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanleria.android.AppTestBase;
import com.lanleria.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The guide's pages, dots and start button (the button's click: StartActivityTest).
 */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void dotsFollowPagesAndButtonShowsOnLastPageOnly() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.lly_points);
        View button = guide.findViewById(R.id.tv_go_main);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        for (int page : new int[]{0, 3, 2}) {
            pager.setCurrentItem(page);
            for (int i = 0; i < 4; i++) {
                // Each dot is compared by the drawable resource its background was made from. Only
                // the dot whose index equals the current page has the checked shape; for page 3,
                // dots 0 to 2 have the default shape.
                assertEquals(i == page ? R.drawable.shape_gray_check_point : R.drawable.shape_gray_default_point,
                        shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
            }
            // Only the last page, index 3, shows the button, so leaving it for page 2 must hide it
            // again with GONE.
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, button.getVisibility());
        }
    }
}
