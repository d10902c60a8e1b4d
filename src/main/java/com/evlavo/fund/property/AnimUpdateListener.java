/*
 * Drives a row title's fade by copying each animator frame's value into the title's alpha.
 */
package com.evlavo.fund.property;

import android.animation.ValueAnimator;
import android.view.View;

/** A row title fading in with the animator's value. */
public class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final FragPropertyAnalysis page;
    private final View title;

    public AnimUpdateListener(FragPropertyAnalysis page, View title) {
        this.page = page;
        this.title = title;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (title != null) {
            // The cast needs a float animator; an int-valued one throws ClassCastException here.
            title.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
