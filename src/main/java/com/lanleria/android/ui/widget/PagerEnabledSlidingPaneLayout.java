/*
 * Only interception is changed. The ACTION_DOWN position decides for the whole gesture whether the
 * pane may take it, and an open pane always defers to the normal SlidingPaneLayout handling, so it
 * can still be swiped shut.
 */
package com.lanleria.android.ui.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SlidingPaneLayout that leaves horizontal swipes to a ViewPager inside it: while the pane is
 * closed, only a drag that starts at the left edge opens it.
 */
public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {

    private final float edgeSize;
    private boolean fromEdge;

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels; at density 3 the edge strip is 60 px wide.
        edgeSize = 20 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            fromEdge = ev.getX() < edgeSize;
        }
        if (!isOpen() && !fromEdge) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
