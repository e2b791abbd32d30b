/*
 * Helpers that animate one float property of a view with ObjectAnimator and then set a visibility
 * when the animation ends. setAnimation eases in and out and applies the visibility to the
 * animated view itself, while setViewAnimation applies it to a separate view.
 */
package com.lanleria.android.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Animation {
    /**
     * propertyName must name a float property that the view has a setter for, such as alpha. The
     * animator runs from startValues to endValues over durtionTime milliseconds, and displayState
     * is a View visibility constant.
     */
    public static void setAnimation(final View view, String propertyName,
            float startValues, float endValues, int durtionTime,
            final int displayState) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                propertyName, startValues, endValues);
        animator.setDuration(durtionTime);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ObjectAnimator also calls onAnimationEnd after a cancel, so the final visibility
                // is applied whether the run completes or is cancelled.
                view.setVisibility(displayState);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * Same as setAnimation, but the end visibility goes to displayView, which may differ from the
     * animated view. No interpolator is set here.
     */
    public static void setViewAnimation(View view, String propertyName,
            float startValues, float endValues, int durtionTime,
            final View displayView, final int displayState) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                propertyName, startValues, endValues);
        animator.setDuration(durtionTime);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The visibility change goes to displayView rather than the animated view, so one
                // view can animate while another is shown or hidden at the end.
                displayView.setVisibility(displayState);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animator.start();
    }
}
