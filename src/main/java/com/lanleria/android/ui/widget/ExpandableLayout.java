package com.lanleria.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanleria.android.R;

public class ExpandableLayout extends LinearLayout
{
    private Animation animationUp;
    /**
     * Content height is cached once, on the first measure pass, and never refreshed, so later
     * changes in content size are not picked up by the animations.
     */
    int mContentHeight = 0;
    private View mContentView;
    private Context mContext;
    private View mHandleView;
    private boolean isExpand;
    private ImageView mIconExpand;
    private Animation animationDown;
    int mTitleHeight = 0;

    public ExpandableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }
    
    /**
     * Animates a view's layout height between 0 and targetHeight. It also makes the view visible
     * on the first frame, because the content starts as GONE.
     */
    class DropDownAnim extends Animation{

        private int targetHeight;
        private View view;
        private boolean down;
        /**
         * 
         * @param targetview 执行动画的view
         * @param vieweight  target view height
         * @param isdown     is down animation
         */
        public DropDownAnim(View targetview,int vieweight,boolean isdown) {
            view=targetview;
            targetHeight=vieweight;
            down=isdown;
        }
        
        @Override
        protected void applyTransformation(float interpolatedTime,
                Transformation t) {
            int newHeight;
            if (down) {
                // Height scales linearly with interpolated time. For example, with targetHeight
                // 300 and interpolatedTime 0.5 the view becomes 150 pixels tall; collapsing uses 1
                // - 0.5, which also gives 150.
                newHeight=(int)(targetHeight*interpolatedTime);
            }else {
                newHeight=(int)(targetHeight*(1-interpolatedTime));
            }
            // Changing the layout params alone does not redraw; requestLayout makes the parent
            // apply the new height on each frame.
            view.getLayoutParams().height=newHeight;
            view.requestLayout();
            if (view.getVisibility() == GONE){
                view.setVisibility(VISIBLE);
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
        
        
    }

    /**
     * Requires onFinishInflate to have already found both child views, or these measure calls
     * fail. Passing 0 as the height spec means UNSPECIFIED mode, so each child reports its full
     * natural height regardless of the parent's limit.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (mContentHeight == 0)
        {
            mContentView.measure(widthMeasureSpec, 0);
            mContentHeight = mContentView.getMeasuredHeight();
        }
        if (mTitleHeight == 0)
        {
            mHandleView.measure(widthMeasureSpec, 0);
            mTitleHeight = mHandleView.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Both ids must exist among the inflated children; the click listener and onMeasure both
        // depend on these two views.
        mHandleView = findViewById(R.id.tv_view_details);
        mContentView = findViewById(R.id.icd_luggage_list);
        mHandleView.setOnClickListener(new ExpandListener());
        // The content starts hidden, and DropDownAnim reveals it on its first frame when
        // expanding.
        mContentView.setVisibility(GONE);
    }

    private class ExpandListener implements OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            // Stops any running expand or collapse before starting the opposite one, so quick
            // repeated clicks reverse direction instead of stacking animations.
            ExpandableLayout.this.clearAnimation();

            if (!ExpandableLayout.this.isExpand)
            {   
                // Built lazily on the first click and then reused. It captures mContentHeight at
                // that moment, which must already have been measured.
                if (animationDown==null) {
                    animationDown = new DropDownAnim(mContentView, mContentHeight,true);
                    animationDown.setDuration(200);
                }

                // The height animation runs on the layout itself while its transformation resizes
                // mContentView; the content also gets the animalpha resource animation.
                startAnimation(animationDown);
                mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animalpha));
                isExpand=true;
            }
            else
            {
                // After collapsing, the content height ends at 0 but its visibility is left
                // VISIBLE.
                isExpand=false;
                if (animationUp==null) {
                    animationUp=new DropDownAnim(mContentView, mContentHeight,false);
                    animationUp.setDuration(200);
                }
                startAnimation(animationUp);
            }
        }
    }
}
