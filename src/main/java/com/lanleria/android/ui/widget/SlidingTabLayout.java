/*
 * Scrollable tab row kept in step with a ViewPager. setViewPager builds the tabs inside TabStrip
 * and registers a page listener, which feeds the scroll position to TabStrip for the indicator and
 * calls selectTab when a page settles. Tab clicks go back through setCurrentItem, which fires the
 * same listener. setCustomTabView must come before setViewPager, because tab views are built only
 * there.
 */
package com.lanleria.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page titled with the adapter's page title, spread evenly
 * over the width, with an indicator line under the current page that follows the swipe. Tapping a
 * tab selects its page; the current tab is marked selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;
    private final TabStrip tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport lets the strip stretch to the full width, so the equal-weight tabs share
        // it.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each tab is inflated from layoutResId and its title goes into the TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /**
     * Indicator colour per tab position, repeating when fewer colours than tabs are given.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // The array is stored as given. Each position uses colors[position % length], so with
        // three colours tab 4 uses colors[1].
        tabStrip.colors = colors;
        tabStrip.invalidate();
    }

    /**
     * Builds the tabs from the pager's adapter as it is now, so it must be filled first.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clearing first lets a repeated call rebuild the tabs from the current adapter.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the visible area, and positionOffset is the
                // fraction scrolled toward the next page; TabStrip interpolates between the two.
                tabStrip.position = position;
                tabStrip.offset = positionOffset;
                tabStrip.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter must already be set; pages added later get no tab until setViewPager runs
        // again.
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                // The custom layout must contain a TextView with textViewId, or the cast or
                // setText fails.
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                tabView = titleView;
            }
            titleView.setText(adapter.getPageTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip evenly: four tabs in a 1080 px strip get 270
            // px each.
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Set directly so the indicator sits under the current page before any scroll callback
        // arrives.
        tabStrip.position = viewPager.getCurrentItem();
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Guards an empty adapter, where position 0 has no tab. The scroll puts the tab's left
        // edge at the view's left, clamped by HorizontalScrollView.
        if (position < tabStrip.getChildCount()) {
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }

    /**
     * Row of tabs that draws the indicator under the tab at position, moved offset of the way to
     * the next one.
     */
    private static class TabStrip extends LinearLayout {
        int[] colors = {0xFF33B5E5};
        int position;
        float offset;
        private final Paint paint = new Paint();
        private final int thickness;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns it back on so the indicator is
            // painted.
            setWillNotDraw(false);
            thickness = (int) (2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (position >= getChildCount()) {
                return;
            }
            View tab = getChildAt(position);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (offset > 0f && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                // Linear blend toward the next tab. With tab 0 spanning 0 to 100, tab 1 spanning
                // 100 to 200 and offset 0.25, the line runs from 25 to 125.
                left = offset * next.getLeft() + (1f - offset) * left;
                right = offset * next.getRight() + (1f - offset) * right;
            }
            paint.setColor(colors[position % colors.length]);
            canvas.drawRect(left, getHeight() - thickness, right, getHeight(), paint);
        }
    }
}
