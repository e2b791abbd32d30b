package io.ganguo.library.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Replacement for the ganguo library's banner pager: between startAutoScroll and stopAutoScroll it
 * moves to the next page every 3 seconds, back to the first after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }
}
